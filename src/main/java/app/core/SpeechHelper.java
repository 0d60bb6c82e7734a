/*
 * Wraps the platform text-to-speech engine behind static calls. checkTtsData starts a voice-data
 * check, and OnActivityResult either creates the engine or opens an install screen. When the
 * engine reports success, onInit maps its language to a character code and passes it to s. The
 * static methods use the last constructed instance, and stop and speak also need the engine that a
 * passed check creates.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.speech.tts.TextToSpeech;

import app.net.Result;

import support.util.FileStorage;

public class SpeechHelper implements TextToSpeech.OnInitListener {

	private static SpeechHelper instance;
	private static int languageCode;

	private TextToSpeech tts;

	private Activity activity;

	/**
	 * Marks the voice-data check so OnActivityResult handles only that result.
	 */
	private static final int REQUEST_CODE = 80515;

	public SpeechHelper(Activity activity) {
		this.activity = activity;
		instance = this;
	}
	public static void stop() {
		instance.tts.stop();
	}

	private static native void s(final int languageCode);

	public static void checkTtsData() {
		Intent checkIntent = new Intent();
		checkIntent.setAction(FileStorage.decodeXor(""));
		instance.activity.startActivityForResult(checkIntent, REQUEST_CODE);
	}

	public static void speak(final String text) {
		// QUEUE_ADD appends to pending speech instead of interrupting it.
		instance.tts.speak(text, TextToSpeech.QUEUE_ADD, null);
	}

	public boolean OnActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == REQUEST_CODE) {
			if (resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {
				// Any earlier engine is shut down before it is replaced, so it does not stay
				// bound.
				if (tts != null) {
					tts.shutdown();
				}
				tts = new TextToSpeech(activity, this);
			} else {
				Intent installIntent = new Intent();
				installIntent.setAction(FileStorage.decodeXor(""));
				activity.startActivity(installIntent);
			}
			return true;
		}
		return false;
	}

	@Override
	public void onInit(int status) {
		// On failure languageCode keeps its previous value and s is not called.
		if (status == TextToSpeech.SUCCESS) {
			String langName = tts.getLanguage().toString();
			if (langName.equals("")) {
				languageCode = 'h';
			} else if (langName.equals(Result.decode(""))) {
				languageCode = 't';
			} else if (langName.equals(FileStorage.decodeXor(""))) {
				languageCode = 's';
			} else {
				languageCode = 'e';
			}
			s(languageCode);
		}
	}

}
