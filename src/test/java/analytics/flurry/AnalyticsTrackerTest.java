/*
 * Runs the main activity under Robolectric and checks AnalyticsTracker against FlurryAgent's
 * recorded state: that ending an unstarted session leaves a session open, that startSession passes
 * key, version name and user id through, that events keep their names, timing flag and paired
 * parameters, and that stopping the activity ends the session.
 */
package analytics.flurry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.flurry.android.FlurryAgent;
import com.talnetix.newera.kualalumpur.main;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTrackerTest {

	private ActivityController<main> controller;

	@Before
	public void setUp() {
		// setup() takes main through create, start and resume, so the stop at the end of the test
		// follows a full start.
		controller = Robolectric.buildActivity(main.class).setup();
	}

	// Guards analytics: session and events reach Flurry, and only a started session is ended (also on activity stop).
	@Test
	public void sessionAndEventsReachAnalytics() {
		// Not started yet (the flag is static, so this must come first): endSession leaves a session open.
		FlurryAgent.onStartSession(controller.get(), "other");
		// The session was opened directly on FlurryAgent, not by the tracker, so this call must
		// leave it active.
		AnalyticsTracker.endSession();
		assertTrue(FlurryAgent.isSessionActive());

		AnalyticsTracker.startSession("key1", "channel1", "user1");
		assertTrue(FlurryAgent.isSessionActive());
		assertEquals("key1", FlurryAgent.getSessionKey());
		assertEquals("channel1", FlurryAgent.getVersionName());
		assertEquals("user1", FlurryAgent.getUserId());

		// Counted first, because events logged earlier by the activity must not shift the indexes
		// checked below.
		int before = FlurryAgent.getEvents().size();
		// Keys and values are parallel arrays, paired by index into a map, so a maps to 1 and b
		// maps to 2.
		AnalyticsTracker.logEvent("level", true, new String[] { "a", "b" }, new String[] { "1", "2" });
		AnalyticsTracker.logEvent("quit", false, null, null);
		List<FlurryAgent.Event> events = FlurryAgent.getEvents();
		assertEquals(before + 2, events.size());
		// Events are recorded in call order, so the two new ones sit at before and before + 1.
		FlurryAgent.Event withParams = events.get(before);
		Map<String, String> expected = new HashMap<String, String>();
		expected.put("a", "1");
		expected.put("b", "2");
		assertEquals("level", withParams.name);
		assertTrue(withParams.timed);
		assertEquals(expected, withParams.params);
		FlurryAgent.Event plain = events.get(before + 1);
		assertEquals("quit", plain.name);
		assertFalse(plain.timed);
		// With no arrays passed, the event carries no parameter map at all, not an empty one.
		assertNull(plain.params);

		// The stop runs only after the tracker started a session, so ending it here is expected.
		controller.pause().stop();
		assertFalse(FlurryAgent.isSessionActive());
	}
}
