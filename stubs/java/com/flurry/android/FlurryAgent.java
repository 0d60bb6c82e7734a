// Stand-in for the Flurry analytics agent: no analytics service here, so the session and events are kept in memory for tests to read.
package com.flurry.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FlurryAgent {

	public static final class Event {
		public final String name;
		public final Map<String, String> params;
		public final boolean timed;

		Event(String name, Map<String, String> params, boolean timed) {
			this.name = name;
			this.params = params == null ? null : Collections.unmodifiableMap(new HashMap<String, String>(params));
			this.timed = timed;
		}
	}

	private static final List<Event> events = new ArrayList<Event>();
	private static final List<String> endedTimedEvents = new ArrayList<String>();
	private static boolean logEvents = true;
	private static boolean sessionActive;
	private static String sessionKey;
	private static String userId;
	private static String versionName;
	private static Integer age;
	private static Byte gender;

	private FlurryAgent() {
	}

	public static synchronized void setGender(byte gender) {
		FlurryAgent.gender = gender;
	}

	public static synchronized void setAge(int age) {
		FlurryAgent.age = age;
	}

	public static synchronized void endTimedEvent(String name) {
		endedTimedEvents.add(name);
	}

	public static void logEvent(String name, boolean timed) {
		logEvent(name, null, timed);
	}

	public static synchronized void logEvent(String name, Map<String, String> params, boolean timed) {
		if (logEvents)
			events.add(new Event(name, params, timed));
	}

	public static synchronized void onEndSession(Context context) {
		sessionActive = false;
	}

	public static void setLogEnabled(boolean enabled) {
		// Console logging only: nothing to keep.
	}

	public static synchronized void setLogEvents(boolean logEvents) {
		FlurryAgent.logEvents = logEvents;
	}

	public static synchronized void setUserId(String userId) {
		FlurryAgent.userId = userId;
	}

	public static synchronized void setVersionName(String versionName) {
		FlurryAgent.versionName = versionName;
	}

	public static void init(Context context, String key) {
		// No service to connect to: the key is kept when the session starts.
	}

	public static synchronized void onStartSession(Context context, String key) {
		sessionActive = true;
		sessionKey = key;
	}

	public static synchronized boolean isSessionActive() {
		return sessionActive;
	}

	public static synchronized String getSessionKey() {
		return sessionKey;
	}

	/**
	 * A test-only reader that FlurryAgent lacks; events are static and never cleared, so they
	 * build up across tests in one process.
	 */
	public static synchronized List<Event> getEvents() {
		return new ArrayList<Event>(events);
	}

	public static synchronized List<String> getEndedTimedEvents() {
		return new ArrayList<String>(endedTimedEvents);
	}

	public static synchronized String getUserId() {
		return userId;
	}

	public static synchronized String getVersionName() {
		return versionName;
	}

	public static synchronized Integer getAge() {
		return age;
	}

	public static synchronized Byte getGender() {
		return gender;
	}
}
