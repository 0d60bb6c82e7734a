// Stand-in for the Facebook SDK's R class: only its hidden-string method, which hands its
// argument back unchanged (no decoding, no text).
package com.facebook.android;

public final class R {
	public static String anyValidIdentifierName(String value) {
		return value;
	}
}
