/*
 * Checks BitmapLoader on a 3 by 2 PNG made in the test: loading from a file and from a local HTTP
 * server, directly and after a redirect, with the size and pixel getters. Missing files and 404
 * responses must give null.
 */
package app.core;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.sun.net.httpserver.HttpServer;
import com.talnetix.newera.kualalumpur.main;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBitmapFactory;

@RunWith(RobolectricTestRunner.class)
public class BitmapLoaderTest {

	private main activity;
	private HttpServer server;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(main.class).setup().get();
	}

	@After
	public void stop() {
		if (server != null) {
			// stop(0) stops at once, so the next test can bind a port again; the server exists
			// only after loadsUrl.
			server.stop(0);
		}
	}

	/**
	 * Blue everywhere except the bottom-right pixel at x 2, y 1, which is red.
	 */
	private static byte[] png() {
		Bitmap b = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
		b.eraseColor(Color.BLUE);
		b.setPixel(2, 1, Color.RED);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		b.compress(Bitmap.CompressFormat.PNG, 100, out);
		return out.toByteArray();
	}

	private static void assertImage(Bitmap b) {
		assertNotNull(b);
		assertEquals(3, BitmapLoader.getBitmapWidth(b));
		assertEquals(2, BitmapLoader.getBitmapHeight(b));
		// Pixels are row-major, so the red pixel at x 2, y 1 sits at index 1 * 3 + 2 = 5, and
		// index 0 is blue.
		int[] px = BitmapLoader.getBitmapPixels(b);
		assertEquals(6, px.length);
		assertEquals(Color.BLUE, px[0]);
		assertEquals(Color.RED, px[5]);
	}

	// Guards loading an image file for the engine: size and pixels, null for a missing file.
	@Test
	public void loadsFile() throws Exception {
		File f = new File(activity.getFilesDir(), "img.png");
		try (FileOutputStream out = new FileOutputStream(f)) {
			out.write(png());
		}
		assertImage(BitmapLoader.loadFileBitmap(f.getPath()));
		ShadowBitmapFactory.setAllowInvalidImageData(false); // decode like a device: no stand-in image
		assertNull(BitmapLoader.loadFileBitmap(new File(activity.getFilesDir(), "none.png").getPath()));
	}

	// Guards loading an image URL: served image (also behind a redirect), null for a 404.
	@Test
	public void loadsUrl() throws Exception {
		byte[] data = png();
		// Port 0 lets the system pick a free port; the real port is read back through getAddress
		// below.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", ex -> {
			String p = ex.getRequestURI().getPath();
			if (p.equals("/moved")) {
				ex.getResponseHeaders().add("Location", "/img.png");
				// A 302 with length -1 sends no body; the loader must follow the Location header
				// to the image.
				ex.sendResponseHeaders(302, -1);
			} else if (p.equals("/img.png")) {
				ex.sendResponseHeaders(200, data.length);
				ex.getResponseBody().write(data);
			} else {
				// Any other path gets a 404 with no body, which the loader must turn into null.
				ex.sendResponseHeaders(404, -1);
			}
			ex.close();
		});
		server.start();
		String base = "http://127.0.0.1:" + server.getAddress().getPort();
		assertImage(BitmapLoader.loadUrlBitmap(base + "/img.png"));
		assertImage(BitmapLoader.loadUrlBitmap(base + "/moved"));
		assertNull(BitmapLoader.loadUrlBitmap(base + "/none.png"));
	}
}
