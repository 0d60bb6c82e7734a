/*
 * Draws and measures single characters into a fixed-size ARGB_8888 bitmap through one Canvas and
 * one Paint. The current size, color and style are cached in fields, so updatePaint touches the
 * Paint only when a value changes. Four typefaces are created once, and the bold and italic bits
 * choose among them. create can register a renderer's canvas as the shared one, and isSharedCanvas
 * tests canvases against it by identity. The one-element buffers are reused by every call, so
 * calls on one instance must not overlap.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Region;
import android.graphics.Typeface;

import com.facebook.android.R;
import com.talnetix.newera.kualalumpur.StringDecoder;

public class TextRenderer {

	private Bitmap bitmap;
	
	private Canvas canvas;
	
	private Paint paint;
	
	private int lastFlags;
	
	private Typeface boldTypeface;
	
	private Typeface boldItalicTypeface;
	
	private Typeface italicTypeface;
	
	private Typeface normalTypeface;
	
    /**
     * Reused by drawChar and measureChar so that no array is allocated per character.
     */
    private char[] charBuffer = new char[1];
    
    /**
     * textSize, textColor and styleFlags must match what the constructor sets on the Paint;
     * otherwise updatePaint would skip a change that is needed.
     */
    private int textSize;
    
    private int textColor;
    
    private int styleFlags;
    
    private float[] widthBuffer = new float[1];
    
    /**
     * The last create call with isSharedCanvas true overwrites this.
     */
    private static Canvas sharedCanvas;
    
    // Decodes a string by XOR-ing its characters with two alternating keys, starting from the end.
    public static String decode(String str)
	{
		int len = str.length();
		char[] ret = new char[len];
		for (int i = len - 1; i >= 0; )
		{
			// The last character gets 0x08, the one before it 0x34, alternating toward the front.
			ret[i] = (char)(str.charAt(i) ^ 0x08);
			if (--i < 0) { break; }
			ret[i] = (char)(str.charAt(i) ^ 0x34);
			i--;
		}
		return new String(ret);
	}
	
	TextRenderer(int width, int height) {
		// The bitmap size is fixed here; drawing outside it is clipped.
		bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		canvas = new Canvas(bitmap);
		boldTypeface = Typeface.create(StringDecoder.decode(""), Typeface.BOLD);
		boldItalicTypeface = Typeface.create(R.anyValidIdentifierName(""), Typeface.BOLD_ITALIC);
		italicTypeface = Typeface.create(StringDecoder.decode(""), Typeface.ITALIC);
		normalTypeface = Typeface.create(R.anyValidIdentifierName(""), Typeface.NORMAL);
		paint = new Paint();
		paint.setAntiAlias(true);
		textSize = 12;
		paint.setTextSize(textSize);
		textColor = Color.WHITE;
		paint.setColor(textColor);
		styleFlags = 0;
		paint.setTypeface(normalTypeface);
	}
	
	/**
	 * Bits of styleFlags; updatePaint reads 0x01 and 0x02 to choose a typeface.
	 */
	private final int flagBold = 0x01;
	
	private final int flagItalic = 0x02;
	
	private final int flagUnderline = 0x04;
	
	private final int flagStrike = 0x08;
	
	private void updatePaint(int flags, int textSize, int textColor, int styleFlags) {
		if (flags != lastFlags) {
			lastFlags = flags;
		}
		if (textSize != this.textSize) {
			this.textSize = textSize;
			paint.setTextSize(textSize);
		}
		if (textColor != this.textColor) {
			this.textColor = textColor;
			// Forces the color opaque: 0x00FF0000 is drawn as 0xFFFF0000. The cache keeps the raw
			// value, so 0x00FFFFFF differs from the initial Color.WHITE and is still applied.
			paint.setColor(0xFF000000 | textColor);
		}
		if (styleFlags != this.styleFlags) {
			this.styleFlags = styleFlags;
			final Typeface typeface;
			// Bold with italic picks boldItalicTypeface, bold alone boldTypeface, italic alone
			// italicTypeface, and neither normalTypeface.
			if ((styleFlags & flagBold) != 0) {
				if ((styleFlags & flagItalic) != 0) {
					typeface = boldItalicTypeface;
				} else {
					typeface = boldTypeface;
				}
			} else if ((styleFlags & flagItalic) != 0) {
				typeface = italicTypeface;
			} else {
				typeface = normalTypeface;
			}
			paint.setTypeface(typeface);
		}
	}
	
	public static boolean isSharedCanvas(Canvas canvas) {
		return canvas == sharedCanvas;
	}
	
	public static TextRenderer create(int width, int height, boolean isSharedCanvas) {
		TextRenderer ret = new TextRenderer(width, height);
		if (isSharedCanvas) {
			sharedCanvas = ret.canvas;
		}
		return ret;
	}
	
	public void drawChar(int c, int flags, int textSize, int textColor, int styleFlags, int x, int y, int left, int top, int right, int bottom) {
		updatePaint(flags, textSize, textColor, styleFlags);
		// The clip replaces the previous one, with right and bottom used as width and height: left
		// 10 and right 8 give a clip from 10 to 17.
		canvas.clipRect(left, top, left + right - 1, top + bottom - 1, Region.Op.REPLACE);
		// Only the low 16 bits of c are kept, so a code point above 0xFFFF is not drawn as itself.
		charBuffer[0] = (char)c;
		canvas.drawText(charBuffer, 0, 1, x, y, paint);
	}
	
	// Packs ascent (bits 16+), descent (bits 24+) and advance width into one int.
	public int measureChar(int c, int flags, int textSize, int styleFlags) {
		updatePaint(flags, textSize, textColor, styleFlags);
		// Passes the cached color so that measuring never changes it. Example: ascent -11.2,
		// descent 3.1 and width 6.7 become 11<<16, 3<<24 and 6, which gives 0x030B0006.
		int ret = ((int)-paint.ascent() << 16) | ((int)paint.descent() << 24);
 		charBuffer[0] = (char)c;
 		paint.getTextWidths(charBuffer, 0, 1, widthBuffer);
 		return ret | (int)widthBuffer[0];
 	}
	
	public Bitmap getBitmap() {
		return bitmap;
	}
	
}
