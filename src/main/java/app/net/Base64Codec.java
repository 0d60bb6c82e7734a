/*
 * Decodes Base64 text with the platform decoder and turns malformed input into a checked
 * ShareException.
 */
package app.net;

import android.util.Base64;

public class Base64Codec {

	public static byte[] decode(String encoded) throws ShareException {
		try {
			return Base64.decode(encoded, Base64.DEFAULT);
		} catch (IllegalArgumentException e) {
			throw new ShareException(e);
		}
	}
}
