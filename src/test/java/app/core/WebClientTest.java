/*
 * Robolectric test checking that WebClient.openUrl starts an activity from the launcher whose data
 * is the given URL.
 */
package app.core;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;

import com.talnetix.newera.kualalumpur.main;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebClientTest {

	// Guards opening a URL: the app starts a view of exactly that URL.
	@Test
	public void opensUrl() {
		main activity = Robolectric.buildActivity(main.class).setup().get();
		WebClient.openUrl("https://example.com/page?q=1");
		// Uri equality compares string forms, so the path and the query must arrive unchanged.
		assertEquals(Uri.parse("https://example.com/page?q=1"), shadowOf(activity).getNextStartedActivity().getData());
	}
}
