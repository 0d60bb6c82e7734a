// Stand-in for the sharing demo's layout animation: a short fade-in, plus a hidden-string helper that returns the string unchanged.
package cn.sharesdk.demo;

import android.view.animation.AlphaAnimation;
import android.view.animation.LayoutAnimationController;

public class InLayoutAnim {
	public static LayoutAnimationController getAnimationController() {
		AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
		fadeIn.setDuration(200);
		return new LayoutAnimationController(fadeIn);
	}

	public static String anyValidIdentifierName(String s) {
		return s;
	}
}
