/*
 * Holds one static hook that takes an activity and returns without doing anything.
 */
package app.core;

import android.app.Activity;

class ConfigLoader {

	// Called by the NativeView constructor. No line of the app reads a configuration, so this does nothing.
	static void load(Activity activity) {
	}
}
