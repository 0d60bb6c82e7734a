/*
 * Checked exception that wraps the underlying cause of a decoding failure.
 */
package app.net;

// What Base64Codec.decode throws on input that is not Base64.
public class ShareException extends Exception {

	public ShareException(Throwable cause) {
		super(cause);
	}
}
