/*
 * Reads, writes and deletes app-private files through a static context that setContext must supply
 * first. Read and write failures come back as null or false instead of exceptions. It also holds
 * the XOR string decoder that DeviceUtils uses.
 */
package support.util;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileStorage {

	static Context context;

	public static void setContext(Context context) {
		FileStorage.context = context;
	}

	public static byte[] readFile(String name) {
		try (FileInputStream input = FileStorage.context.openFileInput(name)) {
			int size = input.available();
			// An empty file returns null rather than an empty array, the same as a read error.
			if (size > 0) {
				byte[] outputs = new byte[size];
				input.read(outputs, 0, size);
				return outputs;
			}
		} catch (IOException e) {
		}
		return null;
	}

	public static boolean writeFile(String name, byte[] data) {
		boolean okay = false;
		try {
			// MODE_PRIVATE replaces any existing content of the file.
			FileOutputStream out = FileStorage.context.openFileOutput(name, Context.MODE_PRIVATE);
			try {
				out.write(data, 0, data.length);
			} finally {
				out.close();
			}
			// Reached only when both the write and the close succeed, so a failing close still
			// yields false.
			okay = true;
		} catch (IOException e) {
		}
		return okay;
	}

	public static void deleteFile(String name) {
		FileStorage.context.deleteFile(name);
	}

	// Walks the string from the end, alternating XOR keys 0x4a and 0x6f.
	public static String decodeXor(String in) {
		int len = in.length();
		char[] buffer = new char[len];
		// For length 3, index 2 uses 0x4a, index 1 uses 0x6f and index 0 uses 0x4a, so each char's
		// key depends on its distance from the end.
		for (int i = len - 1, j; i >= 0; i = j - 1) {
			buffer[i] = (char) (in.charAt(i) ^ 0x4a);
			j = i - 1;
			if (j < 0) {
				break;
			}
			buffer[j] = (char) (in.charAt(j) ^ 0x6f);
		}
		return new String(buffer);
	}
}
