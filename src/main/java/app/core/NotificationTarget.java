/*
 * Shows a single layout as a whole screen; the layout id is set in a static field ahead of time
 * and read when the screen is created.
 */
package app.core;

import android.app.Activity;
import android.os.Bundle;

// The screen that the notification of ShareActivity.showNotification opens.
public class NotificationTarget extends Activity {

	/**
	 * Static, so it must be set through SetResource before this activity is created; onCreate
	 * reads whatever id was stored last.
	 */
	private static int layout;

	// Keeps the layout id that main hands on through ShareActivity.setNotificationIcon.
	static void SetResource(int resource) {
		layout = resource;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(layout);
	}
}
