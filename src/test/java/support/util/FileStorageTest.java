/*
 * Robolectric test of FileStorage's write, read and delete by file name, run after the launcher
 * activity has started.
 */
package support.util;

import static org.junit.Assert.*;

import com.talnetix.newera.kualalumpur.main;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FileStorageTest {

	@Before
	public void start() {
		Robolectric.buildActivity(main.class).setup().get();
	}

	// Guards saved data: written bytes read back, a shorter rewrite replaces them, a deleted or missing file reads null.
	@Test
	public void writesReadsAndDeletes() {
		assertTrue(FileStorage.writeFile("save.dat", new byte[] {1, 2, 3, 4}));
		assertArrayEquals(new byte[] {1, 2, 3, 4}, FileStorage.readFile("save.dat"));
		// A one-byte rewrite over four bytes: without truncation the read would give 9, 2, 3, 4.
		assertTrue(FileStorage.writeFile("save.dat", new byte[] {9}));
		assertArrayEquals(new byte[] {9}, FileStorage.readFile("save.dat"));
		FileStorage.deleteFile("save.dat");
		assertNull(FileStorage.readFile("save.dat"));
		// A name never written reads as null, the same as a deleted one, not an exception.
		assertNull(FileStorage.readFile("never.dat"));
	}
}
