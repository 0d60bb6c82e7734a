/*
 * Turns each incoming push message into a system notification that opens ShareActivity when
 * tapped. The bundle keys for the title and body, and the system service name, come from decode
 * calls at runtime.
 */
package app.push;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import cn.sharesdk.demo.R;

import com.google.android.gms.gcm.GcmListenerService;

import app.core.MediaProxyServer;
import app.core.ShareActivity;
import app.core.BitmapLoader;

public class PushMessageService extends GcmListenerService {

	private static final String EMPTY_VALUE = "";

    @Override
    public void onMessageReceived(String from, Bundle data) {
        // Bundle.getString returns null for an absent key, so a message without these entries
        // still posts a notification, just without a title or text.
        String title = data.getString(BitmapLoader.decode(""));
        String message = data.getString(MediaProxyServer.decodeXor(""));
        showNotification(title, message);
    }


	private void showNotification(String title, String message) {
    	Intent intent = new Intent(this, ShareActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// FLAG_ONE_SHOT lets this pending intent fire only once, and CLEAR_TOP brings an existing
		// ShareActivity forward by clearing activities stacked above it.
		PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);

		Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
		NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
			.setSmallIcon(R.drawable.logo)
			.setContentTitle(title)
			.setContentText(message)
			.setAutoCancel(true)
			.setSound(defaultSoundUri)
			.setContentIntent(pendingIntent);

		NotificationManager notificationManager = (NotificationManager) getSystemService(MediaProxyServer.decodeXor(""));
		// Using the fixed id 0 makes each new message replace the previous notification instead of
		// adding another.
		notificationManager.notify(0, notificationBuilder.build());
    }
}
