/*
 * Loads Android bitmaps from several sources and returns null instead of throwing when loading
 * fails. The sources are a URL through HttpURLConnection, an HTTP GET through WebClient that
 * follows 302 responses itself, the asset manager given to setAssets, or a file path. It also
 * reads a bitmap's size and copies out its pixels. Call setAssets before loadAssetBitmap, because
 * the asset manager lives in a static field.
 */
package app.core;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import cn.sharesdk.demo.widget.SlidingMenuItem;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.StatusLine;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.util.EntityUtils;

public class BitmapLoader {
	
	/**
	 * Shared by every caller and null until setAssets runs; loadAssetBitmap then returns null
	 * because the NullPointerException is caught there.
	 */
	private static AssetManager assets;
	
	/**
	 * Chunk size used by copyStream and by the BufferedOutputStream in loadHttpBitmap.
	 */
	private static final int BUFFER_SIZE = 4096;
	
	/**
	 * The redirect counter in loadHttpBitmap is checked after it is incremented, so 100 redirects
	 * are followed and the 101st makes the method return null.
	 */
	private static final int MAX_REDIRECTS = 100;
	
	// Decodes a string by XOR-ing its characters with two alternating keys, starting from the end.
	public static String decode(String str)
	{
		// Each character's key depends on its distance from the end: the last character gets 0x34,
		// the one before it 0x3C, and so on. With an odd length, index 0 gets 0x34. XOR undoes
		// itself, so decode(decode(s)) equals s.
		int len = str.length();
		char[] ret = new char[len];
		for (int i = len - 1; i >= 0; )
		{
			ret[i] = (char)(str.charAt(i) ^ 0x34);
			if (--i < 0) { break; }
			ret[i] = (char)(str.charAt(i) ^ 0x3C);
			i--;
		}
		return new String(ret);
	}
	
	/**
	 * Close failures are swallowed so that cleanup in a finally block cannot replace the result
	 * being returned; null is accepted and ignored.
	 */
	private static void closeQuietly(Closeable closeable) {
		try {
			if (closeable != null) {
				closeable.close();
			}
		} catch (IOException ex){}
	}
	
	/**
	 * Copies until read returns -1 and closes neither stream, so the caller owns both.
	 */
	private static void copyStream(InputStream fin, OutputStream out) throws IOException {
		byte[] buffer = new byte[BUFFER_SIZE];
		for (;;) {
			int n = fin.read(buffer);
			if (n == -1) {
				return;
			}
			out.write(buffer, 0, n);
		}
	}
	
	/**
	 * Redirects are left to the connection. The method returns whatever decodeStream gives, which
	 * is null for undecodable data, or null on IOException. The stream is closed and the
	 * connection dropped even when decoding throws.
	 */
	public static Bitmap loadUrlBitmap(String filename) {
    	try {
	        URL url = new URL(filename);
	        HttpURLConnection conn = (HttpURLConnection)url.openConnection();
	        conn.setInstanceFollowRedirects(true);
	        conn.setDoInput(true);
	        conn.connect();
	        InputStream is = conn.getInputStream();
	        try {
	        	return BitmapFactory.decodeStream(is);
	        } finally {
	        	closeQuietly(is);
	        	conn.disconnect();
	        }
    	} catch (IOException e) {
    		return null;
    	}
	}

    /**
     * Loops over responses: a 200 is read fully and decoded, a 302 is re-requested at the URL in
     * the looked-up header, and any other status returns null. An IOException is logged with the
     * URL and gives null.
     */
    public static Bitmap loadHttpBitmap(String url) {
        Bitmap ret = null;
		HttpResponse resp = null;
		HttpEntity entity = null;
		HttpGet httpRequest = new HttpGet(url);
		int redirects = 0;
		try {
			resp = WebClient.execute(httpRequest);
			for (;;) {
				StatusLine status = resp.getStatusLine();
				// Polls every 50 ms until a status line appears; interruptions are ignored, so the
				// loop keeps waiting.
				while (status == null) {
					try {
						Thread.sleep(50L);
					} catch (InterruptedException exc) {}
					status = resp.getStatusLine();
				}
				entity = resp.getEntity();
				switch (status.getStatusCode()) {
					case HttpStatus.SC_OK: {
						InputStream fin = null;
						OutputStream out = null;
						try {
							fin = entity.getContent();
							// The whole body is buffered in memory so that decodeByteArray gets
							// the exact byte count.
							ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
							out = new BufferedOutputStream(byteArrayOutputStream, BUFFER_SIZE);
							copyStream(fin, out);
							// Without this flush, bytes still held in the BufferedOutputStream
							// would be missing from toByteArray.
							out.flush();
							byte[] bytes = byteArrayOutputStream.toByteArray();
							return ret = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
						} catch (IOException e) {
							Log.e("", TextRenderer.decode("") + url);
							return ret;
						} finally {
							closeQuietly(fin);
							closeQuietly(out);
						}
					}
					case HttpStatus.SC_MOVED_TEMPORARILY: {
						// Follow the redirect target, as far as the client's own default limit of redirects.
						if (++redirects > MAX_REDIRECTS) {
							return ret;
						}
						// The previous entity is consumed before the next request is sent, so its
						// connection is released.
						EntityUtils.consume(entity);
						String locString = resp.getFirstHeader(SlidingMenuItem.anyValidIdentifierName("")).getValue();
						// The new response replaces resp, and the for loop reads its status on the
						// next pass.
						resp = WebClient.execute(new HttpGet(locString));
						break;
					}
					default: {
						return ret;
					}
				}
			}
		} catch (IOException e) {
			Log.e("", TextRenderer.decode("") + url);
		} finally {
			// Runs on every exit, including the returns inside the switch, and releases only the
			// most recently read entity.
			if (entity != null) {
				try {
					entity.consumeContent();
				} catch (IOException exc) {}
			}
		}
		return ret;
    }
    
    public static int getBitmapHeight(Bitmap bitmap) {
    	return bitmap.getHeight();
    }
    
    public static void setAssets(AssetManager assets) {
    	BitmapLoader.assets = assets;
    }
    
    /**
     * Pixels come back as ARGB ints in row order with stride equal to width. For a 3x2 bitmap that
     * is 6 ints, with pixel (1,1) at index 4. The bitmap is recycled, so the caller must not use
     * it afterwards.
     */
    public static int[] getBitmapPixels(Bitmap bitmap) {
    	int width = bitmap.getWidth();
    	int height = bitmap.getHeight();
    	int[] ret = new int[width * height];
    	bitmap.getPixels(ret, 0, width, 0, 0, width, height);
    	bitmap.recycle();
    	return ret;
    }
    
    public static int getBitmapWidth(Bitmap bitmap) {
    	return bitmap.getWidth();
    }
    
    /**
     * try-with-resources closes the asset stream; any exception, including one from a missing
     * asset, gives null.
     */
    public static Bitmap loadAssetBitmap(String name) {
    	try (InputStream in = assets.open(name)) {
    		return BitmapFactory.decodeStream(in);
    	} catch (Exception exc) {
    		return null;
    	}
    }

    /**
     * The catch only covers runtime exceptions; an unreadable file already makes decodeFile return
     * null.
     */
    public static Bitmap loadFileBitmap(String filename) {
    	try {
    		return BitmapFactory.decodeFile(filename);
    	} catch (Exception exc) {
    		return null;
    	}
    }
    
}
