/*
 * Static coordinator for sharing sessions. init must run first: it stores the activity and creates
 * the singleton, whose constructor wires the result, context and event handlers. startShare
 * records the ids and opens a ShareClient session. When an action succeeds, that session queries
 * the items, and ShareResultHandler fills itemStore and passes the data to native code. UI work is
 * posted to the activity's UI thread, and close releases the session.
 */
package app.net;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class ShareManager {

	/**
	 * Shared by every handler; it is null before startSession and after close, and callers check
	 * it.
	 */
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

	public static void init(Activity activity) {
		ShareManager.activity = activity;
		instance = new ShareManager();
	}

	public static void close() {
		if (session != null) {
			session.release();
			// Clearing the field after release makes onActivityResult return false and makes the
			// handlers skip their work.
			session = null;
		}
	}

	/**
	 * Requires an earlier init, because instance is dereferenced; the previous id list is
	 * replaced, not extended.
	 */
	public static void startShare(String appId, String[] shareIds) {
		itemIds = new ArrayList();
		for (int i = 0; i < shareIds.length;) {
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
			// Returns the negation of the client's result, so a result the client reports as
			// handled yields false.
			return !session.handleActivityResult(requestCode, resultCode, data);
		}
		return false;
	}

	void startSession(String appId) {
		session = new ShareClient(activity, appId);
		session.setProgressVisible(true);
		session.setActionListener(new ShareActionHandler(this));
	}

	/**
	 * Needs a session from startSession; the payload is passed through unchanged along with
	 * contextProvider.
	 */
	public void share(String sku, int requestCode, String payload) {
		session.share(activity, sku, requestCode, contextProvider, payload);
	}

	public void shareItems(List items) {
		session.sendItems(items, eventHandler, null);
	}

	/**
	 * itemStore must already be filled by ShareResultHandler. Ids with no stored item are skipped,
	 * and nothing is posted when none match. Example: ids {a, b, c} with only b stored shows the
	 * list [b].
	 */
	public static void collectItems(String[] ids) {
		int found = 0;
		List items = new ArrayList();
		for (int k = 0; k < ids.length; k++) {
			ShareItem item = itemStore.getItem(ids[k]);
			if (item != null) {
				found++;
				items.add(item);
			}
		}
		if (found > 0) {
			showItems(items);
		}
	}

	private static void showItems(List items) {
		activity.runOnUiThread(new ClearTask(items));
	}

	public static void postStatus(String sku, int requestCode, String payload) {
		activity.runOnUiThread(new StoreTask(sku, requestCode, payload));
	}

	boolean prepareItem(ShareItem item) {
		if (item.getDescription() == null)
			return true;
		return true;
	}

	void onStatus(boolean b) {
	}
}
