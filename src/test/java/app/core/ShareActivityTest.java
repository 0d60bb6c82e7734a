/*
 * Runs the main activity under Robolectric and drives its pieces: the engine view's drawing and
 * touch handling, the lifecycle closing billing and the Bluetooth receiver, orientation requests
 * and the single display refresh that follows each, the text-input round trip, image sharing, the
 * format text dump, and the social calls.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import app.net.ShareManager;

import com.android.vending.billing.BillingStore;
import com.talnetix.newera.kualalumpur.main;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {

	private ActivityController<main> controller;
	private main activity;
	private NativeView view;

	@Before
	public void start() {
		controller = Robolectric.buildActivity(main.class).setup();
		activity = controller.get();
		// The engine view is expected to be the first and only child of the content frame.
		view = (NativeView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	private boolean touch(int action, int x, int y) {
		// A single-pointer event at the given point; the return value tells whether the view
		// handled it.
		return view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	// Start: the NativeView is the content, the engine fills the frame it draws, and the layout main hands on is NotificationTarget's screen.
	@Test
	public void startsWithTheEngineView() {
		// The view needs a size before drawing, so it is laid out at 64 by 64 pixels first.
		view.layout(0, 0, 64, 64);
		Bitmap shot = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(shot));
		// A pixel near the corner must show the engine's fill colour, proving the engine drew the
		// frame.
		assertEquals(0xFF2E6DB4, shot.getPixel(5, 5));
		assertTrue(NativeView.getScreenWidth() > 0 && NativeView.getScreenHeight() > 0);

		NotificationTarget target = Robolectric.buildActivity(NotificationTarget.class).setup().get();
		View screen = ((ViewGroup) target.findViewById(android.R.id.content)).getChildAt(0);
		// NotificationTarget's screen must be the layout main handed on, recognised by its
		// background colour.
		assertEquals(0xFF203040, ((ColorDrawable) screen.getBackground()).getColor());
	}

	// Touch and lifecycle: touches reach the engine; destroy closes billing and unregisters the Bluetooth receiver.
	@Test
	public void touchesAndLifecycleReachTheEngine() {
		assertTrue(touch(MotionEvent.ACTION_DOWN, 10, 20));
		assertTrue(touch(MotionEvent.ACTION_MOVE, 12, 22));
		assertTrue(touch(MotionEvent.ACTION_UP, 12, 22));

		Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
		// Routes the billing bind intent to a BillingStore service, so starting a share can bind
		// during the test.
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(bind,
				new ComponentName("com.android.vending", "Store"), new BillingStore());
		ShareManager.startShare("", new String[0]);
		// Counted now so the check after destroy can expect exactly one receiver fewer.
		int receivers = shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().size();

		// Runs the full lifecycle to destroy; billing must end up with no session and the
		// Bluetooth receiver must be unregistered.
		controller.pause().resume().stop().destroy();
		assertNull(ShareManager.session);
		assertEquals(receivers - 1, shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().size());
	}

	// Orientation: each request sets the orientation, and the change that follows refreshes the display once.
	@Test
	public void orientationChangeRefreshesOnce() {
		RuntimeEnvironment.setQualifiers("w320dp-h480dp-port");
		// Requesting landscape while the qualifiers say portrait; the configuration change that
		// follows must refresh the size.
		NativeView.setLandscape();
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
		RuntimeEnvironment.setQualifiers("w480dp-h320dp-land");
		controller.configurationChange(activity.getResources().getConfiguration());
		assertTrue(NativeView.getScreenWidth() > NativeView.getScreenHeight());
		int width = NativeView.getScreenWidth();

		RuntimeEnvironment.setQualifiers("w560dp-h320dp-land");
		// A second change with no pending request must not refresh, so the width stays as before.
		activity.onConfigurationChanged(activity.getResources().getConfiguration());
		assertEquals(width, NativeView.getScreenWidth());

		NativeView.setPortrait();
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
		RuntimeEnvironment.setQualifiers("w320dp-h480dp-port");
		controller.configurationChange(activity.getResources().getConfiguration());
		assertTrue(NativeView.getScreenWidth() < NativeView.getScreenHeight());
	}

	// Text input: the first touch while waiting opens the input screen for a result; OK and cancel each end the wait.
	@Test
	public void textInputOpensTheDialogOnceAndTakesItsResult() {
		ShadowActivity shadow = shadowOf(activity);
		for (int resultCode : new int[] { Activity.RESULT_OK, Activity.RESULT_CANCELED }) {
			// Each pass first waits for text, then ends the wait once with OK and once with
			// cancel.
			NativeView.startWaiting();
			// The first touch while waiting is not passed to the engine; it opens the input dialog
			// for a result.
			assertFalse(touch(MotionEvent.ACTION_DOWN, 1, 1));
			ShadowActivity.IntentForResult opened = shadow.getNextStartedActivityForResult();
			assertEquals(InputDialogActivity.class.getName(), opened.intent.getComponent().getClassName());
			// A second touch while the dialog is open starts nothing more.
			assertFalse(touch(MotionEvent.ACTION_DOWN, 1, 1));
			assertNull(shadow.getNextStartedActivityForResult());

			// Only OK comes back with typed text; cancel returns no data.
			Intent data = resultCode == Activity.RESULT_OK ? new Intent().putExtra("", "typed text") : null;
			shadow.receiveResult(opened.intent, resultCode, data);
			// Once the result is back, touches reach the engine again.
			assertTrue(touch(MotionEvent.ACTION_DOWN, 1, 1));
		}
	}

	// Text input: the dialog's field takes the line mode the engine asks for. (Its screen then stops at the hidden input-method service name.)
	@Test
	public void inputFieldTakesTheLineModeAsked() {
		for (boolean singleLine : new boolean[] { true, false }) {
			InputDialogActivity.setInitialText("abc", singleLine);
			try {
				// create may throw before it completes, but the field already exists by then, so
				// the exception is ignored.
				Robolectric.buildActivity(InputDialogActivity.class).create();
			} catch (RuntimeException stopsAtHiddenServiceName) {
			}
			EditText field = InputDialogActivity.instance.findViewById(2);
			// A single-line field is limited to one line; a multi-line field is not.
			assertEquals(singleLine, field.getMaxLines() == 1);
		}
	}

	// Guards image sharing: the first key ("" here) opens a chooser carrying the image file's uri.
	@Test
	public void shareImageOpensChooser() {
		ShareActivity.shareImage("", "/sdcard/shot.png");
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, started.getAction());
		Intent target = started.getParcelableExtra(Intent.EXTRA_INTENT);
		// The shared intent must carry the uri built from the file path.
		assertEquals(Uri.fromFile(new File("/sdcard/shot.png")), target.getParcelableExtra(""));
	}

	// Guards the text dump of platform data: nesting, quotes on strings only, closing brackets at the caller's indent.
	@Test
	public void formatWritesNestedMapsAndLists() {
		LinkedHashMap<String, Object> inner = new LinkedHashMap<String, Object>();
		inner.put("d", true);
		LinkedHashMap<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("a", "x");
		map.put("b", 1);
		map.put("c", new ArrayList<Object>(Arrays.asList("y", 2, inner)));
		// Openers, separators, indent steps and the key's closing quote + colon are hidden strings, "" here.
		assertEquals("\t\"a\"x\"\t\"b1\t\"c\t\"y\"\t2\t\t\"dtrue\n\t}\n\t]\n\t}", ShareActivity.format("\t", map));
		ArrayList<Object> list = new ArrayList<Object>(Arrays.asList(inner, "z"));
		// A top-level list uses the same rules: the map gets one extra step of indent, and the
		// closing bracket comes at the caller's indent.
		assertEquals("\t\t\"dtrue\n\t}\t\"z\"\n\t]", ShareActivity.format("\t", list));
	}

	// Guards the social calls: they reach the stand-in platform and, for friends and user info, the engine's s/d.
	@Test
	public void socialCallsReachPlatformAndEngine() {
		// No account has been authorised in a fresh test, so this must be false.
		assertFalse(ShareActivity.isAuthorized(""));
		ShareActivity.loadFriends("");
		ShareActivity.loadUserInfo("");
		// No assertions follow: these calls pass if they reach the platform and the engine without
		// throwing.
		ShareActivity.removeAccount2("");
	}
}
