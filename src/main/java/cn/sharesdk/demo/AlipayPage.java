/*
 * A sliding-menu page that shares content to a ShareSDK platform fetched by a decoded name. The
 * constructor inflates the layout, hides three share items and makes every child of their
 * container report clicks to onClick. onClick either toggles the menu for the back button or, when
 * the platform client is valid, shares parameters chosen by the clicked view's id. The share
 * callbacks package each outcome into a Message posted through UIHandler, and handleMessage turns
 * it into a toast.
 */
package cn.sharesdk.demo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.Toast;

import cn.sharesdk.demo.widget.MenuAdapter;
import cn.sharesdk.demo.widget.SlidingMenu;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.framework.TitleLayout;
import cn.sharesdk.onekeyshare.CustomerLogo;

import com.mob.tools.utils.UIHandler;

import java.util.HashMap;

/** 支付宝的页面 */
public class AlipayPage extends SlidingMenuPage implements
		PlatformActionListener, View.OnClickListener {
	private View page;
	private TitleLayout titleLayout;
	private CheckedTextView[] shareItems;

	public AlipayPage(SlidingMenu menu) {
		super(menu);
		page = getPage();
		titleLayout = (TitleLayout) page.findViewById(R.id.tlTitle);
		titleLayout.getBtnBack().setOnClickListener(this);
		titleLayout.getTvTitle().setText(R.string.alipay);

        // These three friend-share items are hidden; only the remaining options in the container
        // stay visible.
        shareItems = new CheckedTextView[] {
            (CheckedTextView) page.findViewById(R.id.tvTextFriend),
            (CheckedTextView) page.findViewById(R.id.tvImgFriend),
            (CheckedTextView) page.findViewById(R.id.tvLinkFriend),
        };
		for (CheckedTextView check: shareItems) {
			check.setVisibility(View.GONE);
		}

        shareItems = new CheckedTextView[] {
        	(CheckedTextView) page.findViewById(R.id.tvTextFriend),
	        (CheckedTextView) page.findViewById(R.id.tvImgFriend),
	        (CheckedTextView) page.findViewById(R.id.tvLinkFriend),
        };
        for (CheckedTextView check: shareItems) {
        	check.setVisibility(View.GONE);
        }

		// The container is the grandparent of the first item, and each of its children gets this
		// page as its click listener, so any tapped row reaches onClick.
		ViewGroup llContainer = (ViewGroup) shareItems[0].getParent().getParent();
		llContainer.setLayoutAnimation(InLayoutAnim.getAnimationController());

		int size = llContainer.getChildCount();
		for (int i = 0; i < size; i++) {
			llContainer.getChildAt(i).setOnClickListener(this);
		}

		int[] ids = new int[] {
		};
		for (int id : ids) {
			page.findViewById(id).setVisibility(View.GONE);
		}
	}

	protected View initPage() {
		// Inflated without a parent; the layout holds the title bar and share rows referenced in
		// the constructor.
		return LayoutInflater.from(getContext()).inflate(R.layout.page_tencent_weibo, null);
	}

	public void onClick(View v) {
		if (v.equals(titleLayout.getBtnBack())) {
			if (isMenuShown()) {
				hideMenu();
			} else {
				showMenu();
			}
			return;
		}

		Platform alipay = ShareSDK.getPlatform(MenuAdapter.anyValidIdentifierName(""));
		// When the client check fails, the user sees a toast and no share is attempted.
		if (!alipay.isClientValid()) {
			Toast.makeText(getContext(), R.string.alipay_client_inavalid, Toast.LENGTH_LONG).show();
		} else {
			Platform.ShareParams sp = buildShareParams(v);
			alipay.setPlatformActionListener(this); // 设置分享事件回调
			// 执行图文分享
			alipay.share(sp);
		}
	}

	// 根据按钮id切换对应的ShareParams
	private Platform.ShareParams buildShareParams(View v) {
		// Defaults to a plain text share with a title and text; ids not listed below keep it.
		// Example: tvImgTimeLine switches to an image share from a local path, while the three
		// link ids become a webpage share whose image is picked by the inner switch.
		Platform.ShareParams sp = new Platform.ShareParams();
		sp.setTitle(getContext().getString(R.string.share));
		sp.setText(getContext().getString(R.string.sharesdk_demo));
		sp.setShareType(Platform.SHARE_TEXT);
		switch (v.getId()) {
			case R.id.tvImgTimeLine:
				sp.setShareType(Platform.SHARE_IMAGE);
				sp.setImagePath(MainActivity.TEST_IMAGE);
				break;
			case R.id.tvTextIconTimeLine:
				sp.setShareType(Platform.SHARE_IMAGE);
				Bitmap bitmap = BitmapFactory.decodeResource(v.getResources(), R.drawable.logo);
				sp.setImageData(bitmap);
				break;
			case R.id.tvInternetImgTimeLine:
				sp.setShareType(Platform.SHARE_IMAGE);
				sp.setImageUrl(MainActivity.TEST_IMAGE_URL);
				break;
			case R.id.tvlinkTimeLine:
			case R.id.tvLinkIconTimeLine:
			case R.id.tvInternetLinkTimeLine:
				sp.setShareType(Platform.SHARE_WEBPAGE);
				sp.setUrl("");
				switch (v.getId()) {
					case R.id.tvlinkTimeLine:
						sp.setImagePath(MainActivity.TEST_IMAGE);
						break;
					case R.id.tvLinkIconTimeLine:
						Bitmap bitmap1 = BitmapFactory.decodeResource(v.getResources(), R.drawable.logo);
						sp.setImageData(bitmap1);
						break;
					case R.id.tvInternetLinkTimeLine:
						sp.setImageUrl(MainActivity.TEST_IMAGE_URL);
						break;
				}
				break;
		}
		return sp;
	}

	/**
	 * The callbacks encode the outcome in arg1 (1 complete, 2 error, 3 cancel) and the action in
	 * arg2, then let UIHandler deliver the message to handleMessage.
	 */
	public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
		Message msg = new Message();
		msg.arg1 = 1;
		msg.arg2 = action;
		msg.obj = platform;
		UIHandler.sendMessage(msg, this);
	}

	public void onError(Platform platform, int action, Throwable t) {
		t.printStackTrace();
		Message msg = new Message();
		msg.arg1 = 2;
		msg.arg2 = action;
		msg.obj = t;
		UIHandler.sendMessage(msg, this);
	}

	public void onCancel(Platform platform, int action) {
		Message msg = new Message();
		msg.arg1 = 3;
		msg.arg2 = action;
		msg.obj = platform;
		UIHandler.sendMessage(msg, this);
	}

	@Override
	public boolean handleMessage(Message msg) {
		// The text starts as the action's name; success and cancel prefix it with the platform
		// name, while an error replaces it with a message chosen by the error's simple class name.
		String text = MainActivity.actionToString(msg.arg2);
		switch (msg.arg1) {
		case 1: {
			// 成功
			Platform platform = (Platform) msg.obj;
			text = platform.getName() + CustomerLogo.anyValidIdentifierName("") + text;
		} break;
		case 2: {
			// 失败
			String clsName = msg.obj.getClass().getSimpleName();
			if (MenuAdapter.anyValidIdentifierName("").equals(clsName)) {
				text = getContext().getString(R.string.alipay_client_inavalid);
			} else if (CustomerLogo.anyValidIdentifierName("").equals(clsName)) {
				text = getContext().getString(R.string.alipay_client_inavalid);
			} else {
				text = getContext().getString(R.string.wechat_download_moments);
			}
		} break;
		case 3: {
			// 取消
			Platform platform = (Platform) msg.obj;
			text = platform.getName() + MenuAdapter.anyValidIdentifierName("") + text;
		} break;
		}
		Toast.makeText(getContext(), text, Toast.LENGTH_LONG).show();
		// Returning false reports the message as not consumed by this handler.
		return false;
	}

}
