/*
 * Lays out the first child of the launcher activity's content view at 320x480, draws it into a
 * bitmap and prints its class, size and the colour at (10, 10). It asserts nothing, so it fails
 * only if startup or drawing throws.
 */
package example;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.talnetix.newera.kualalumpur.main;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Starts the app's launcher activity under Robolectric, the host's part, and prints what its
// window shows: mvn -q test -Dtest=StartApp
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() {
		main activity = Robolectric.buildActivity(main.class).setup().get();
		View content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
		// Gives null, and so a NullPointerException below, if the activity set no content view.
		View view = ((android.view.ViewGroup) content).getChildAt(0);
		// An explicit layout fixes the size. createBitmap throws on a zero width or height, so
		// this must come before it.
		view.layout(0, 0, 320, 480);
		Bitmap shot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(shot));
		// toHexString prints the ARGB int unpadded, for example ffffffff for opaque white.
		System.out.println("window content: " + view.getClass().getName() + " " + view.getWidth() + "x"
				+ view.getHeight() + ", drawn colour #" + Integer.toHexString(shot.getPixel(10, 10)));
	}
}
