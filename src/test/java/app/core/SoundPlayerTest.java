/*
 * Robolectric tests of SoundPlayer's static slot API. Before each test the launcher activity is
 * started, every MediaPlayer shadow created from then on is recorded, capacity is set to two slots
 * and every asset is made to last 300 ms. The first test follows one sound from allocation through
 * playback to completion and then logs both slots. The second test checks the allocation limit and
 * the cases where a load is refused.
 */
package app.core;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;

import com.talnetix.newera.kualalumpur.main;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;

@RunWith(RobolectricTestRunner.class)
public class SoundPlayerTest {

	/**
	 * Filled by the create listener in creation order, so the last entry is the player made by the
	 * most recent load or play; get(size() - 1) throws if none was made.
	 */
	private final List<ShadowMediaPlayer> created = new ArrayList<>();

	@Before
	public void start() {
		Robolectric.buildActivity(main.class).setup();
		// Both tests expect allocation to start at slot 0 after this setup.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> created.add(shadow));
		SoundPlayer.setCapacity(2);
		// The sounds are the tests' assets (src/test/assets); each plays for 300 ms.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
	}

	// Guards a sound's life: slot, load, play at the scaled level, completion to the engine, slot log.
	@Test
	public void playsSoundToCompletion() {
		int slot = SoundPlayer.allocateSlot();
		assertEquals(0, slot);
		assertTrue(SoundPlayer.loadAssetSlot(slot, "sfx/hit.ogg"));
		// The base volume is fixed at 1.0 before playing, so the expected 0.5 left level comes
		// only from playSound's own arguments.
		SoundPlayer.setBaseVolume(1.0);
		SoundPlayer.playSound(slot, 7, 500, 250);
		ShadowMediaPlayer player = created.get(created.size() - 1);
		assertEquals(State.STARTED, player.getState());
		assertEquals(0.5f, player.getLeftVolume(), 1e-6);
		// 400 ms passes the 300 ms duration set in start, so the completion callback runs on the
		// main looper before the next check.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
		assertEquals(State.PLAYBACK_COMPLETED, player.getState());

		// With capacity 2 this second allocation gets slot 1, which gives the log's second line.
		assertTrue(SoundPlayer.loadAssetSlot(SoundPlayer.allocateSlot(), "sfx/bell.ogg"));
		// Cleared so the count below includes only what logAllSlots writes, not earlier startup or
		// playback logs.
		ShadowLog.clear();
		SoundPlayer.logAllSlots();
		List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
		assertEquals(2, logs.size());
		// Each line starts with the slot index followed at once by the asset path.
		assertTrue(logs.get(0).msg, logs.get(0).msg.startsWith("0sfx/hit.ogg"));
		assertTrue(logs.get(1).msg, logs.get(1).msg.startsWith("1sfx/bell.ogg"));
	}

	// Guards the slot rules: capacity limit, release frees a slot, loads refused outside a live slot or for a missing asset.
	@Test
	public void slotRules() {
		assertEquals(0, SoundPlayer.allocateSlot());
		assertEquals(1, SoundPlayer.allocateSlot());
		// A third allocation at capacity 2 gives -1 rather than growing.
		assertEquals(-1, SoundPlayer.allocateSlot());
		// Both ends are refused: -1 is below the first slot and 2 is one past the last.
		assertFalse(SoundPlayer.loadAssetSlot(-1, "sfx/hit.ogg"));
		assertFalse(SoundPlayer.loadAssetSlot(2, "sfx/hit.ogg"));
		SoundPlayer.releaseSlot(0);
		// A released slot refuses loads until it is allocated again.
		assertFalse(SoundPlayer.loadAssetSlot(0, "sfx/hit.ogg"));
		// The freed slot 0 is handed out again before any other.
		assertEquals(0, SoundPlayer.allocateSlot());
		// The asset is not in the test assets, so the load fails even on a live slot.
		assertFalse(SoundPlayer.loadAssetSlot(0, "sfx/none.ogg"));
	}
}
