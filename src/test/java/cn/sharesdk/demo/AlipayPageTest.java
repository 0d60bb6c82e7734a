/*
 * Robolectric tests of AlipayPage on a SlidingMenu made in the launcher activity. They check the
 * page's layout (three friend items gone, title text), that tapping an item's row shows the
 * invalid-client toast, and that the title's back button toggles the menu.
 */
package cn.sharesdk.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import cn.sharesdk.demo.widget.SlidingMenu;
import cn.sharesdk.framework.TitleLayout;

import com.talnetix.newera.kualalumpur.main;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AlipayPageTest {

	private main activity;
	private SlidingMenu menu;
	private AlipayPage page;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(main.class).setup().get();
		menu = new SlidingMenu(activity);
		page = new AlipayPage(menu);
	}

	// Guards the Alipay page: items hidden, title set, and a tap without a valid client says so.
	@Test
	public void pageHidesItemsAndTapReportsInvalidClient() {
		View root = page.getPage();
		// Kept so that its parent row can be clicked below; the click listener sits on the parent,
		// not on the text view.
		View first = root.findViewById(R.id.tvTextFriend);
		for (int id : new int[] { R.id.tvTextFriend, R.id.tvImgFriend, R.id.tvLinkFriend })
			assertEquals(View.GONE, root.findViewById(id).getVisibility());
		TitleLayout title = (TitleLayout) root.findViewById(R.id.tlTitle);
		assertEquals(activity.getString(R.string.alipay), title.getTvTitle().getText().toString());

		// performClick returns true only if a click listener ran, so this also checks that the row
		// is wired.
		assertTrue(((View) first.getParent()).performClick());
		assertEquals(activity.getString(R.string.alipay_client_inavalid), ShadowToast.getTextOfLatestToast());
	}

	// Guards the back button: it toggles the sliding menu open and shut.
	@Test
	public void backButtonTogglesMenu() {
		TitleLayout title = (TitleLayout) page.getPage().findViewById(R.id.tlTitle);
		// The menu starts hidden, so the first click must show it and the second must hide it.
		title.getBtnBack().performClick();
		assertTrue(menu.isMenuShown());
		title.getBtnBack().performClick();
		assertFalse(menu.isMenuShown());
	}
}
