/*
 * Hosts a View that bridges the activity to native code. It measures the display, allocates a
 * screen-sized ARGB bitmap and hands sizes, densities, a language code and storage paths to the
 * native side in one call. Each draw passes the bitmap to native code and then draws it, and
 * touches are forwarded as coded actions with pixel coordinates. Static fields and the static
 * instance let the static methods reach the current view, so the constructor must run first. A
 * waiting mode sends touches to a text-input activity whose result comes back through
 * OnActivityResult.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.talnetix.newera.XorStringDecoder;

import java.io.File;
import java.util.Locale;

import support.util.FileStorage;

public class NativeView extends View {

	/**
	 * Consecutive codes from 0x100 to 0x10A passed to n; only ACTION_CANCEL, ACTION_MENU and
	 * ACTION_EXIT are used in this class.
	 */
	private static final int ACTION_NONE = 0x100;
	private static final int ACTION_BACK = 0x101;
	private static final int ACTION_CANCEL = 0x102;
	private static final int ACTION_EXIT = 0x103;
	private static final int ACTION_SELECT = 0x104;
	private static final int ACTION_MENU = 0x105;
	private static final int ACTION_PAUSE = 0x106;
	private static final int ACTION_RESUME = 0x107;
	private static final int ACTION_CONFIRM = 0x108;
	private static final int ACTION_SUBMIT = 0x109;
	private static final int ACTION_RESET = 0x10A;

	/**
	 * Screen size divided by dots per inch, set in initialize, where a worked example is given.
	 */
	private static double scaleX;
	private static double scaleY;

	/**
	 * True when width is at least height at initialize, and afterwards whatever setPortrait or
	 * setLandscape last stored.
	 */
	private static boolean landscape;

	private static int screenWidth;
	private static int screenHeight;

	private static double dpiX;
	private static double dpiY;

	/**
	 * Tags the InputDialogActivity request so OnActivityResult can tell its result from others.
	 */
	private int requestCode = 0x19A78288;

	/**
	 * Set by startWaiting and cleared in OnActivityResult; while true, touches open the input
	 * activity instead of going to t.
	 */
	private boolean waitingForResult;

	static final int[] EMPTY_INTS = new int[0];

	/**
	 * Allocated on each initialize at the measured screen size; onDraw draws it at the origin.
	 */
	private Bitmap frameBitmap;

	private AssetManager assets;

	/**
	 * Touches counted since startWaiting; only the first one launches the input activity.
	 */
	private int touchCount;

	/**
	 * Static, along with instance, so the static methods can reach the activity and view; each new
	 * NativeView replaces both.
	 */
	private static Activity activity;

	private static NativeView instance;

	/**
	 * instance and activity must be set before measureDisplay, because it calls initialize, which
	 * reads activity and writes instance.frameBitmap. Orientation is locked against the sensor
	 * only after the display has been measured.
	 */
	public NativeView(Activity activity) {
		super(activity);
		instance = this;
		NativeView.activity = activity;
		waitingForResult = false;
		FileStorage.setContext(activity);
		ConfigLoader.load(activity);
		SoundPlayer.init(activity);
		measureDisplay();
		activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
	}

	public static int getScreenHeight() {
		return screenHeight;
	}

	private void clearState() {
	}

	private static native void b();

	/**
	 * Throws NullPointerException if no NativeView has been built. Resetting touchCount makes the
	 * next touch launch the input activity.
	 */
	public static void startWaiting() {
		instance.waitingForResult = true;
		instance.touchCount = 0;
	}

	private static native void f(final String result);

	public static boolean isPortrait() {
		return landscape;
	}

	/**
	 * Used heap is totalMemory minus freeMemory: 48 MB total with 16 MB free gives 32 MB. Returns
	 * -1 if the runtime query throws.
	 */
	public static long getUsedMemorySize() {
		long freeSize = -1L;
		long totalSize = -1L;
		long usedSize = -1L;

		try {
			Runtime info = Runtime.getRuntime();
			freeSize = info.freeMemory();
			totalSize = info.totalMemory();
			usedSize = totalSize - freeSize;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return usedSize;

	}

	private static native void h(boolean isFocus);

	/**
	 * The flag is updated before the orientation request, so readers see the new value before the
	 * rotation takes effect.
	 */
	public static void setPortrait() {
		landscape = false;
		ShareActivity.setOrientationPending(false);
		activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

	public static void setLandscape() {
		landscape = true;
		ShareActivity.setOrientationPending(true);
		activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
	}

	private static native void n(final int id);

	public static native void o();

	private static native void p(final Bitmap bitmap);

	public static int getScreenWidth() {
		return screenWidth;
	}

	private static native void t(final int action, final int x, final int y);

	public static native void u(final boolean pause);

	/**
	 * Schedules invalidation for the next animation frame, which leads to onDraw;
	 * postInvalidateOnAnimation may be called off the UI thread.
	 */
	public static void redraw() {
		instance.postInvalidateOnAnimation();
	}

	private static native void v(final Context context, final AssetManager assets, final int width,
		final int height, final double scaleX, final double scaleY, final double dpiX, final double dpiY,
		final int systemCode, final String apkPath, final String filePath, final String cachePath);

	public static void onPause() {
	}

	public static native void z();

	/**
	 * Returns true only for results tagged with requestCode, so the caller can try other handlers
	 * otherwise. On RESULT_OK the returned text goes to f between n(ACTION_MENU) and
	 * n(ACTION_EXIT), in that order. On cancel only n(ACTION_CANCEL) runs. Other result codes send
	 * nothing, but waiting still ends.
	 */
	boolean OnActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == this.requestCode) {
			switch (resultCode) {
			case Activity.RESULT_OK:
				String result = data.getStringExtra(XorStringDecoder.decode(""));
				n(ACTION_MENU);
				f(result);
				n(ACTION_EXIT);
				break;
			case Activity.RESULT_CANCELED:
				n(ACTION_CANCEL);
				break;
			}
			waitingForResult = false;
			return true;
		}
		return false;
	}

	/**
	 * A screen is portrait when width is less than height, so a square one counts as landscape.
	 * scaleX and scaleY are the screen size in inches: 1080 px at 480 dpi gives 2.25. The APK path
	 * stays empty if the package lookup fails.
	 */
	public void initialize() {
		if (screenWidth < screenHeight) {
			landscape = false;
		} else {
			landscape = true;
		}
		scaleX = screenWidth / dpiX;
		scaleY = screenHeight / dpiY;
		instance.frameBitmap = Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.ARGB_8888);
		assets = activity.getAssets();
		BitmapLoader.setAssets(assets);
		Environment.getRootDirectory();
		Environment.getExternalStorageDirectory();
		String path = "";
		PackageManager pm = activity.getPackageManager();
		try {
			ApplicationInfo info = pm.getApplicationInfo(activity.getPackageName(), 0);
			path = info.sourceDir;
		} catch (NameNotFoundException e) {
		}
		// language code handed to the native side: 't' traditional, 's' simplified Chinese, 'e' otherwise
		int systemCode = 'e';
		Locale locale = Locale.getDefault();
		String language = locale.toString();
		if (locale.equals(Locale.TAIWAN) || locale.equals(Locale.TRADITIONAL_CHINESE)
			|| language == ""
			|| language == ""
			|| language == "") {
			systemCode = 't';
		} else if (locale.equals(Locale.CHINA) || locale.equals(Locale.CHINESE) || locale.equals(Locale.PRC)
			|| locale.equals(Locale.SIMPLIFIED_CHINESE)) {
			systemCode = 's';
		} else if (locale.equals(Locale.JAPAN) || locale.equals(Locale.JAPANESE)) {
			systemCode = 'e';
		}
		// getExternalCacheDir returns null when external storage is unavailable, so the internal
		// cache directory is used then.
		File cacheDir = activity.getExternalCacheDir();
		if (cacheDir == null) {
			cacheDir = activity.getCacheDir();
		}
		// This single call hands every measured value to native code, so any change to the
		// measurements must happen before it.
		v(activity, assets, screenWidth, screenHeight, scaleX, scaleY, dpiX, dpiY, systemCode, path,
			activity.getFilesDir().getPath(), cacheDir.getPath());
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The bitmap is passed to p before it is drawn, so the frame shown is what the bitmap
		// holds after that call.
		p(frameBitmap);
		canvas.drawBitmap(frameBitmap, 0, 0, null);
	}

	@Override
	public void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
		// Reports the focus change to h before the superclass handles it.
		h(gainFocus);
		super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is reported as handled; every other key returns false and is left to other
		// handlers.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Coordinates are relative to the view and truncated to whole pixels.
		int x = (int)event.getX();
		int y = (int)event.getY();
		if (waitingForResult) {
			// only the first touch while waiting opens the input screen
			if (touchCount++ == 0) {
				Intent intent = new Intent(activity, InputDialogActivity.class);
				activity.startActivityForResult(intent, requestCode);
			}
			// Returning false while waiting reports the touch as unhandled.
			return false;
		} else {
			// DOWN, UP and MOVE map to 0, 1 and 2 for t; any other action value goes to the
			// superclass.
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				t(0, x, y);
				return true;
			case MotionEvent.ACTION_UP:
				t(1, x, y);
				return true;
			case MotionEvent.ACTION_MOVE:
				t(2, x, y);
				return true;
			}
		}
		return super.onTouchEvent(event);
	}

	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		h(hasWindowFocus);
	}

	/**
	 * Stores the pixel size from getSize and the per-axis density from the metrics, then
	 * reinitializes. Calling it again after a display change rebuilds the bitmap and calls v
	 * again.
	 */
	public void measureDisplay() {
		Display display = activity.getWindowManager().getDefaultDisplay();
		Point size = new Point();

		display.getSize(size);

		DisplayMetrics metrics = new DisplayMetrics();
		display.getMetrics(metrics);
		screenWidth = size.x;
		screenHeight = size.y;
		dpiX = metrics.xdpi;
		dpiY = metrics.ydpi;
		initialize();
	}
}
