// Stand-in for the sharing demo's MainActivity: only its test image fields and action-name helper are used.
package cn.sharesdk.demo;

public class MainActivity {
	// No test image is bundled, so both stay unset.
	public static String TEST_IMAGE;
	public static String TEST_IMAGE_URL;

	public static String actionToString(int action) {
		return String.valueOf(action);
	}
}
