/*
 * Robolectric tests of SpeechHelper's TTS data check. checkTtsData starts an activity for result
 * from the launcher activity, and the test feeds a result back through the activity's shadow so
 * that SpeechHelper reacts to it. A failed check must lead to a plain start of the install
 * activity. A passed check must create the TextToSpeech engine that speak and stop then reach. A
 * result for any other request code must be ignored.
 */
package app.core;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.speech.tts.TextToSpeech;

import com.talnetix.newera.kualalumpur.main;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
public class SpeechHelperTest {

	private main activity;
	/**
	 * Holds the activities the launcher started; getNextStartedActivityForResult takes them one at
	 * a time in start order.
	 */
	private ShadowActivity shadow;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(main.class).setup().get();
		shadow = shadowOf(activity);
	}

	// Starts the TTS data check and hands its result back through the activity with resultCode.
	private void checkWithResult(int resultCode) {
		SpeechHelper.checkTtsData();
		ShadowActivity.IntentForResult check = shadow.getNextStartedActivityForResult();
		assertNotNull(check);
		// Passing the check's own intent returns the result under the request code the check used,
		// which is how SpeechHelper recognises it.
		shadow.receiveResult(check.intent, resultCode, null);
	}

	// Guards the TTS data check: a failed check result is taken and starts the install-data activity.
	@Test
	public void failedCheckStartsInstall() {
		checkWithResult(TextToSpeech.Engine.CHECK_VOICE_DATA_FAIL);
		// The check was already taken from the queue, so the next start is whatever SpeechHelper
		// did with the failure.
		ShadowActivity.IntentForResult install = shadow.getNextStartedActivityForResult();
		assertNotNull(install);
		assertEquals(-1, install.requestCode); // a plain start, not another check
	}

	// Guards speech: a passed check creates the speech engine with SpeechHelper as its init listener; speak and stop reach it.
	// Another request code is not taken by SpeechHelper.
	@Test
	public void passedCheckCreatesTheSpeechEngine() {
		checkWithResult(TextToSpeech.Engine.CHECK_VOICE_DATA_PASS);
		// A pass must start nothing further.
		assertNull(shadow.getNextStartedActivityForResult());
		TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
		// A listener must be set, so the engine is created with an init callback and not bare.
		assertNotNull(shadowOf(tts).getOnInitListener());
		SpeechHelper.speak("hello");
		assertEquals("hello", shadowOf(tts).getLastSpokenText());
		SpeechHelper.stop();
		assertTrue(shadowOf(tts).isStopped());

		// This works only while 5 differs from the request code checkTtsData uses.
		activity.startActivityForResult(new Intent("other"), 5);
		shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, TextToSpeech.Engine.CHECK_VOICE_DATA_FAIL, null);
		// A FAIL result that SpeechHelper took would start the install activity, so an empty queue
		// shows the result was left alone.
		assertNull(shadow.getNextStartedActivityForResult());
	}
}
