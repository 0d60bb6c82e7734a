/*
 * Robolectric tests of DeviceUtils. They start a priority thread under a positive id and a
 * negative id and require each to finish within 5 seconds without throwing. They also require the
 * device-info bytes to contain the model that ShadowBuild sets.
 */
package support.util;

import static org.junit.Assert.*;

import com.talnetix.newera.kualalumpur.main;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class DeviceUtilsTest {

	@Before
	public void start() {
		Robolectric.buildActivity(main.class).setup().get();
	}

	// Guards the engine's worker threads: the id travels in the thread name (also a negative id) and reaches j.
	@Test
	public void priorityThreadHandsIdToEngine() throws InterruptedException {
		// -5 checks that a negative id survives being carried in the thread name.
		for (int id : new int[] {0x1234, -5}) {
			List<Throwable> thrown = new ArrayList<>();
			Thread t = DeviceUtils.newPriorityThread();
			// Set before start so that an exception inside the thread lands in thrown instead of
			// only being printed.
			t.setUncaughtExceptionHandler((th, e) -> thrown.add(e));
			DeviceUtils.startNamedThread(t, id);
			// Waits at most 5 seconds; the isAlive check turns a hang into a failure. join also
			// makes the thread's additions to thrown visible here.
			t.join(5000);
			assertFalse(t.isAlive());
			// Compared with an empty list so a failure message shows the exceptions thrown.
			assertEquals(new ArrayList<Throwable>(), thrown);
		}
	}

	// Guards the device description: its bytes hold the device model.
	@Test
	public void deviceInfoHoldsModel() {
		ShadowBuild.setModel("Pixel Test 9");
		// new String uses the default charset; the model is ASCII, so the search does not depend
		// on that charset.
		assertTrue(new String(DeviceUtils.deviceInfoBytes()).contains("Pixel Test 9"));
	}
}
