// Stand-in for the sharing demo's sliding menu: a plain frame that only remembers whether its menu is shown.
package cn.sharesdk.demo.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {
	private boolean menuShown;

	public SlidingMenu(Context context) {
		super(context);
	}

	public boolean isMenuShown() {
		return menuShown;
	}

	public void showMenu() {
		menuShown = true;
	}

	public void hideMenu() {
		menuShown = false;
	}
}
