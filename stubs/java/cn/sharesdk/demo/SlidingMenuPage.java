// Stand-in for the sharing demo's page base class: builds its page on first use and passes menu calls to its sliding menu.
package cn.sharesdk.demo;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import cn.sharesdk.demo.widget.SlidingMenu;

public abstract class SlidingMenuPage implements Handler.Callback {
	private final SlidingMenu menu;
	private View page;

	public SlidingMenuPage(SlidingMenu menu) {
		this.menu = menu;
	}

	protected abstract View initPage();

	public View getPage() {
		if (page == null) {
			page = initPage();
		}
		return page;
	}

	public Context getContext() {
		return menu.getContext();
	}

	public boolean isMenuShown() {
		return menu.isMenuShown();
	}

	public void showMenu() {
		menu.showMenu();
	}

	public void hideMenu() {
		menu.hideMenu();
	}
}
