// Stand-in for the social sharing SDK's entry point: no sharing service here, so it only keeps what it is given and hands out platforms that are never signed in.
package cn.sharesdk.framework;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class ShareSDK {
	private static Context context;
	private static final List<Class<?>> registered = new ArrayList<Class<?>>();

	public static void initSDK(Context context) {
		ShareSDK.context = context;
	}

	public static void registerPlatform(Class<?> platformClass) {
		registered.add(platformClass);
	}

	public static Platform getPlatform(String name) {
		// Unknown names still get a platform here; ShareSDK returns null.
		return name == null ? null : new Platform(name);
	}
}
