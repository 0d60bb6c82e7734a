/*
 * Thin static wrapper over FlurryAgent for demographics, events and sessions. Initialize must
 * store the context before startSession, because startSession passes that context to
 * FlurryAgent.init and onStartSession. endSession does nothing until startSession has set the
 * initialized flag.
 */
package analytics.flurry;

import android.content.Context;

import com.flurry.android.FlurryAgent;

import java.util.HashMap;
import java.util.Map;

public class AnalyticsTracker {

	private static String defaultText = "";
	private static boolean initialized;
	private static Context context;

	public static void Initialize(Context context) {
		AnalyticsTracker.context = context;
	}

	public static void setGender(boolean male) {
		// true maps to gender byte 1, and false to byte 0.
		if (male) {
			FlurryAgent.setGender((byte) 1);
		} else {
			FlurryAgent.setGender((byte) 0);
		}
	}

	public static void setAge(int age) {
		FlurryAgent.setAge(age);
	}

	public static void endTimedEvent(String event) {
		FlurryAgent.endTimedEvent(event);
	}

	/**
	 * A null params array logs the event with no parameters.
	 */
	public static void logEvent(String event, boolean timed, String params[], String values[]) {
		if (params == null) {
			FlurryAgent.logEvent(event, timed);
		} else {
			Map<String, String> map = new HashMap<String, String>();
			int length = params.length;
			// Pairs params[k] with values[k] by index, so values must be at least as long as
			// params or an ArrayIndexOutOfBoundsException is thrown; a repeated key keeps its last
			// value.
			for (int p = 0, i = 0; p < length;) {
				map.put(params[p++], values[i++]);
			}
			FlurryAgent.logEvent(event, map, timed);
		}
	}

	public static void endSession() {
		if (initialized)
			FlurryAgent.onEndSession(AnalyticsTracker.context);
	}

	public static void startSession(String key, String channel, String id) {
		initialized = true;
		FlurryAgent.setLogEnabled(false);
		FlurryAgent.setLogEvents(true);
		FlurryAgent.setUserId(id);
		FlurryAgent.setVersionName(channel);
		FlurryAgent.init(context, key);
		FlurryAgent.onStartSession(context, key);
	}

}
