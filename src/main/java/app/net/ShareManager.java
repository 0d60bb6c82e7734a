package app.net;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class ShareManager {

	public static ShareClient session;
	public static Activity activity;

	static final String EMPTY_TEXT = "";
	static final int REQUEST_CODE = 10001;
	static ShareRepository itemStore;
	static ShareManager instance;
	static ArrayList itemIds;

	ResultCallback resultCallback;
	EventHandler eventHandler;
	ContextProvider contextProvider;

	public ShareManager() {
		resultCallback = new ShareResultHandler(this);
		contextProvider = new ContextProviderImpl(this);
		eventHandler = new ResponseListener(this);
	}

	static void reportFailure(String message) {
	}

	public static void init(Activity paramActivity) {
		activity = paramActivity;
		instance = new ShareManager();
	}

	public static void close() {
		if (session != null) {
			session.release();
			session = null;
		}
	}

	public static void startShare(String appId, String[] shareIds) {
		int len = shareIds.length;
		itemIds = new ArrayList();
		for (int i = 0; i < len;) {
			itemIds.add(shareIds[i++]);
		}
		instance.startSession(appId);
	}

	static native void m(String title, String text, int status, String image, String url, String extra);

	static native void w(String[] ids, String[] titles, String[] rawJsons, String[] paths,
			String[] descs);

	static native void h(String tag, String msg);

	public static boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		if (null != session) {
			return !session.handleActivityResult(requestCode, resultCode, data);
		}
		return false;
	}

	void startSession(String appId) {
		session = new ShareClient(activity, appId);
		session.setProgressVisible(true);
		session.setActionListener(new ShareActionHandler(this));
	}

	public void share(String appId, int status, String state) {
		session.share(activity, appId, status, contextProvider, state);
	}

	public void shareItems(List items) {
		session.sendItems(items, eventHandler, null);
	}

	public static void collectItems(String[] paramArrayOfString) {
		int i = 0;
		List localList = new ArrayList();
		int j = paramArrayOfString.length;
		for (int k = 0; k < j; k++) {
			ShareItem tmpShare = itemStore.getItem(paramArrayOfString[k]);
			if (tmpShare != null) {
				i++;
				localList.add(tmpShare);
			}
		}
		if (i > 0) {
			showItems(localList);
		}
	}

	private static void showItems(List paramList) {
		activity.runOnUiThread(new ClearTask(paramList));
	}

	public static void postStatus(String paramString1, int paramInt, String paramString2) {
		activity.runOnUiThread(new StoreTask(paramString1, paramInt, paramString2));
	}

	boolean prepareItem(ShareItem tmpShare) {
		if (tmpShare.getDescription() == null)
			return true;
		return true;
	}

	void onStatus(boolean b) {
	}
}
