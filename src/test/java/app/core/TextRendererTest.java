/*
 * Robolectric test that compares TextRenderer's measureChar with metrics computed here from a
 * Paint of the same size and style for each of the four styles, and checks that drawChar runs
 * without replacing the renderer's bitmap.
 */
package app.core;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.talnetix.newera.kualalumpur.main;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextRendererTest {

	@Before
	public void start() {
		Robolectric.buildActivity(main.class).setup().get();
	}

	// Guards glyph service for the engine: each style (0-3) measures as packed metrics and draws into the bitmap.
	// Legacy graphics (the only mode on Linux Arm) reports zero font metrics and keeps no drawn pixels.
	@Test
	public void measuresAndDrawsEachStyle() {
		TextRenderer r = TextRenderer.create(64, 32, true);
		Bitmap b = r.getBitmap();
		assertEquals(64, b.getWidth());
		assertEquals(32, b.getHeight());
		assertEquals(Bitmap.Config.ARGB_8888, b.getConfig());
		for (int style = 0; style < 4; style++) {
			Paint p = new Paint();
			p.setTextSize(20);
			p.setTypeface(Typeface.create("", style)); // Typeface BOLD=1, ITALIC=2, BOLD_ITALIC=3
			float[] w = new float[1];
			p.getTextWidths("W", w);
			// Casts truncate toward zero and fill the int as follows: the width goes in the low 16
			// bits, the negated ascent in bits 16 to 23 and the descent from bit 24. For example,
			// ascent -18.6, descent 4.9 and width 19.3 pack as 19 | 18<<16 | 4<<24. A width of
			// 65536 or more, or an ascent of 256 or more, spills into the next field.
			int packed = ((int) -p.ascent() << 16) | ((int) p.descent() << 24) | (int) w[0];
			assertEquals(packed, r.measureChar('W', 0, 20, style));
			r.drawChar('W', 0, 20, 0x00FF00, style, 2, 24, 0, 0, 64, 32);
		}
		// Drawing must reuse the bitmap made by create, not allocate a new one.
		assertSame(b, r.getBitmap());
	}
}
