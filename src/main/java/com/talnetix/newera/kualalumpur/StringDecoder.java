package com.talnetix.newera.kualalumpur;

public final class StringDecoder {
	/**
	 * The key depends on distance from the end, so decoding twice gives back the input. Empty
	 * input returns empty output.
	 */
	public static String decode(String input) {
		int inputLength = input.length();
		char[] decodedChars = new char[inputLength];
		// Walks backwards, alternating the XOR key between 0x75 and 0x7D
		for (int i = inputLength - 1; i >= 0; ) {
			char curr = input.charAt(i);
			decodedChars[i--] = (char) (curr ^ 0x75);
			// Odd lengths end here after index 0, which takes key 0x75.
			if (i < 0) break;
			curr = input.charAt(i);
			decodedChars[i--] = (char) (curr ^ 0x7D);
		}

		return new String(decodedChars);
	}
}
