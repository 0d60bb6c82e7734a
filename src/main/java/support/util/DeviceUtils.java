/*
 * Device helpers: identity bytes built from build properties, thread naming and starting, quiet
 * sleeping, and a thread that runs native j at raised priority. A thread from newPriorityThread
 * must be started through startNamedThread. Its run method parses its own name as hex before the
 * try block, so a default thread name would throw and end the thread.
 */
package support.util;

import android.os.Build;

import com.facebook.android.R;

import java.util.UUID;

public class DeviceUtils {
	public static byte[] deviceInfoBytes() {
		// Joins manufacturer, model, product and serial with separators, then appends a random
		// UUID, so each call returns different bytes.
		String deviceInfo = new StringBuilder().insert(0, Build.MANUFACTURER).append(R.anyValidIdentifierName(""))
				.append(Build.MODEL).append(FileStorage.decodeXor("")).append(Build.PRODUCT)
				.append(R.anyValidIdentifierName("")).append(Build.SERIAL).append(FileStorage.decodeXor(""))
				.append(UUID.randomUUID().toString()).toString();

		final int len = deviceInfo.length();
		byte[] bytes = new byte[len];
		for (int i = 0, j = 0; i < len; ++j) {
			// Keeps only the low 8 bits of each char, so the array length always equals the string
			// length.
			bytes[j] = (byte) deviceInfo.charAt(i++);
		}
		return bytes;
	}

	public static void startNamedThread(Thread thread, int id) {
			// A negative id survives the round trip: -1 becomes "ffffffff", which parseLong reads
			// as 4294967295, and the int cast turns back into -1.
			thread.setName(Integer.toHexString(id));
			thread.start();
	}

	public static void sleepQuietly(int time) {
		try {
			// An interrupt is swallowed, so the sleep can end early and the thread's interrupt
			// flag stays cleared.
			Thread.sleep(time);
		} catch (InterruptedException e) {
		}
	}

	private static native void j(int id);

	public static void lowerPriority() {
		// Sets the calling thread's Linux priority to THREAD_PRIORITY_URGENT_DISPLAY.
		android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_DISPLAY);
	}

	public static Thread newPriorityThread() {
		return new Thread() {
			@Override
			public void run() {
				// the thread name carries the id in hex, see startNamedThread
				int id = (int) Long.parseLong(Thread.currentThread().getName(), 16);
				try {
					setPriority(Thread.MAX_PRIORITY);
					lowerPriority();
					j(id);
				} catch (Exception e) {
				}
			}
		};
	}
}
