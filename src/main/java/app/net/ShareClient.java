/*
 * Talks to the store's billing service in four stages. setActionListener binds the service and
 * reports whether billing works. queryItems and sendItems then run fetch or consume on worker
 * threads, and the busy flag allows only one of them at a time until disconnect clears it. share
 * and handleActivityResult are paired through the stored request code and purchase listener.
 * release unbinds the service and sets cancelled, which a running consume job checks before it
 * reports.
 */
package app.net;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.android.vending.billing.IInAppBillingService;
import com.android.vending.billing.c;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * Client of the in-app billing service (API version 3, items of type "inapp"): binds the service,
 * reads the owned items and the item details, buys and consumes.
 */
public class ShareClient {

	static final int API_VERSION = 3;
	static final String ITEM_TYPE = "inapp";

	// Bundle and Intent keys of the billing protocol.
	static final String RESPONSE_CODE = "RESPONSE_CODE";
	static final String DETAILS_LIST = "DETAILS_LIST";
	static final String ITEM_ID_LIST = "ITEM_ID_LIST";
	static final String BUY_INTENT = "BUY_INTENT";
	static final String PURCHASE_DATA_LIST = "INAPP_PURCHASE_DATA_LIST";
	static final String SIGNATURE_LIST = "INAPP_DATA_SIGNATURE_LIST";
	static final String CONTINUATION_TOKEN = "INAPP_CONTINUATION_TOKEN";
	static final String PURCHASE_DATA = "INAPP_PURCHASE_DATA";
	static final String DATA_SIGNATURE = "INAPP_DATA_SIGNATURE";

	// Codes of the client's own, beside the service's codes 0 to 8.
	static final int REMOTE_EXCEPTION = -1001;
	static final int BAD_RESPONSE = -1002;
	static final int VERIFICATION_FAILED = -1003;
	static final int SEND_INTENT_FAILED = -1004;
	static final int USER_CANCELLED = -1005;
	static final int UNKNOWN_PURCHASE_RESPONSE = -1006;
	static final int SERVICE_UNAVAILABLE = -1007;

	/**
	 * Indexed directly by a service code from 0 to 8; CLIENT_MESSAGES is indexed by
	 * REMOTE_EXCEPTION minus a client code.
	 */
	private static final String[] SERVICE_MESSAGES = { "OK", "User canceled", "Service unavailable",
			"Billing unavailable", "Item unavailable", "Developer error", "Error", "Item already owned",
			"Item not owned" };
	private static final String[] CLIENT_MESSAGES = { "Remote exception", "Bad response", "Verification failed",
			"Send intent failed", "User cancelled", "Unknown purchase response", "Billing service unavailable" };

	/**
	 * Set by release and read by ShareJob after its loop, so a job that finishes after release
	 * does not notify.
	 */
	boolean cancelled;

	private final Context context;
	private final String publicKey;
	private boolean logging;
	/**
	 * Only startAsync and disconnect touch this, both synchronized, so one query or consume runs
	 * at a time.
	 */
	private boolean busy;
	private IInAppBillingService service;
	private ServiceConnection connection;
	/**
	 * One pending purchase at a time: a second share before the first result replaces both this
	 * code and the listener.
	 */
	private int requestCode;
	private ContextProvider purchaseListener;

	public ShareClient(Activity activity, String publicKey) {
		this.context = activity;
		this.publicKey = publicKey;
	}

	public static String getErrorMessage(int code) {
		if (code >= 0 && code < SERVICE_MESSAGES.length) {
			return SERVICE_MESSAGES[code];
		}
		// Maps the client codes to 0 and up, e.g. -1003 gives 2, "Verification failed"; -1008
		// gives 7, out of range, so "Unknown error -1008".
		int client = REMOTE_EXCEPTION - code;
		if (client >= 0 && client < CLIENT_MESSAGES.length) {
			return CLIENT_MESSAGES[client];
		}
		return "Unknown error " + code;
	}

	/**
	 * Despite its name, this only switches the debug log output of log().
	 */
	public void setProgressVisible(boolean visible) {
		logging = visible;
	}

	private void log(String step) {
		if (logging) {
			Log.d("ShareClient", step);
		}
	}

	// Binds the billing service and tells the listener whether billing is supported.
	public void setActionListener(final ActionListener listener) {
		log("Binding the billing service");
		// The listener is called from onServiceConnected once the bind completes, not before
		// setActionListener returns.
		ServiceConnection binding = new ServiceConnection() {
			@Override
			public void onServiceConnected(ComponentName name, IBinder binder) {
				service = c.asInterface(binder);
				Result result;
				try {
					int code = service.isBillingSupported(API_VERSION, context.getPackageName(), ITEM_TYPE);
					// isBillingSupported returns 0 when items of this type are supported; any
					// other code becomes a failed Result.
					result = new Result(code, code == 0 ? "" : "Billing not supported");
				} catch (RemoteException e) {
					result = new Result(REMOTE_EXCEPTION, "Setup");
				}
				log("Setup finished: " + result.getMessage());
				listener.onAction(result);
			}

			@Override
			public void onServiceDisconnected(ComponentName name) {
				service = null;
			}
		};
		Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
		// setPackage makes the bind intent explicit to the store's package, which bindService
		// requires on newer Android versions.
		intent.setPackage("com.android.vending");
		if (context.bindService(intent, binding, Context.BIND_AUTO_CREATE)) {
			// The connection is kept only when binding succeeded, so release unbinds only a
			// connection that exists.
			connection = binding;
		} else {
			// When binding fails, the listener hears it at once, on the caller's thread.
			listener.onAction(new Result(SERVICE_UNAVAILABLE, "Setup"));
		}
	}

	/**
	 * Synchronized so the check and the set happen together; a second start throws until
	 * disconnect clears the flag.
	 */
	private synchronized void startAsync(String operation) {
		if (busy) {
			throw new IllegalStateException("Cannot start " + operation + ": another operation is in progress");
		}
		busy = true;
		log("Starting " + operation);
	}

	// Ends the operation that queryItems or sendItems began.
	synchronized void disconnect() {
		busy = false;
		log("Operation ended");
	}

	public void queryItems(boolean details, List ids, ResultCallback callback) {
		startAsync("query");
		// The Handler is made on the calling thread, so results are posted back to that thread,
		// which therefore needs a Looper.
		new Thread(new FetchTask(this, details, ids, callback, new Handler())).start();
	}

	// Reads the owned items that verify, and with details the details of the given ids.
	ShareRepository fetch(boolean details, List ids) throws ShareError {
		// Runs on the worker thread and builds a fresh repository; any failure throws ShareError
		// and the partial repository is dropped.
		ShareRepository repository = new ShareRepository();
		String packageName = context.getPackageName();
		try {
			// A null token asks for the first page; the loop keeps going while the service returns
			// a continuation token.
			String token = null;
			// Counts across pages and only for verified items, e.g. two items on page one and one
			// on page two get positions 0, 1 and 2.
			int index = 0;
			do {
				Bundle owned = service.getPurchases(API_VERSION, packageName, ITEM_TYPE, token);
				check(owned, "Reading the owned items");
				ArrayList<String> data = owned.getStringArrayList(PURCHASE_DATA_LIST);
				ArrayList<String> signatures = owned.getStringArrayList(SIGNATURE_LIST);
				// The purchase data and signature lists are parallel, so index i pairs each
				// purchase with its own signature.
				for (int i = 0; i < data.size(); i++) {
					if (RsaVerifier.verify(publicKey, data.get(i), signatures.get(i))) {
						repository.putItem(new ShareItem(ITEM_TYPE, index++, data.get(i), signatures.get(i)));
					} else {
						log("Owned item not verified: " + data.get(i));
					}
				}
				token = owned.getString(CONTINUATION_TOKEN);
			} while (!TextUtils.isEmpty(token));

			if (details) {
				Bundle query = new Bundle();
				// The protocol wants an ArrayList of item ids, so the given list is copied into
				// one.
				query.putStringArrayList(ITEM_ID_LIST, new ArrayList<String>(ids));
				Bundle answer = service.getSkuDetails(API_VERSION, packageName, ITEM_TYPE, query);
				check(answer, "Reading the item details");
				// Each details entry is a JSON string; a parse failure in ShareParams ends the
				// query as BAD_RESPONSE.
				for (String json : answer.getStringArrayList(DETAILS_LIST)) {
					repository.putShareParams(new ShareParams(ITEM_TYPE, json));
				}
			}
		} catch (RemoteException e) {
			throw new ShareError(new Result(REMOTE_EXCEPTION, "Query"));
		} catch (JSONException e) {
			throw new ShareError(new Result(BAD_RESPONSE, "Query"));
		}
		return repository;
	}

	private static int responseCode(Bundle bundle) {
		Object code = bundle == null ? null : bundle.get(RESPONSE_CODE);
		// A missing code counts as 0, success; casting to Number accepts either an Integer or a
		// Long value.
		return code == null ? 0 : ((Number) code).intValue();
	}

	private static void check(Bundle answer, String step) throws ShareError {
		// A null answer counts as BAD_RESPONSE instead of throwing on the missing bundle.
		int code = answer == null ? BAD_RESPONSE : responseCode(answer);
		if (code != 0) {
			throw new ShareError(new Result(code, step));
		}
	}

	// Buys an item: starts the store's buy screen, whose result handleActivityResult takes.
	public void share(Activity activity, String sku, int requestCode, ContextProvider listener, String payload) {
		log("Buying " + sku);
		Result failure;
		try {
			// share does not call startAsync, so a purchase can run while a query or consume is in
			// progress.
			Bundle answer = service.getBuyIntent(API_VERSION, context.getPackageName(), sku, ITEM_TYPE, payload);
			int code = responseCode(answer);
			if (code == 0) {
				PendingIntent buyIntent = answer.getParcelable(BUY_INTENT);
				// Stored before the buy screen starts, so handleActivityResult can match the
				// result to this purchase.
				this.requestCode = requestCode;
				purchaseListener = listener;
				// An empty fill-in intent and zero flags and masks, so the store's PendingIntent
				// is sent as it is.
				activity.startIntentSenderForResult(buyIntent.getIntentSender(), requestCode, new Intent(), 0, 0, 0);
				return;
			}
			failure = new Result(code, "Buying " + sku);
		} catch (RemoteException e) {
			failure = new Result(REMOTE_EXCEPTION, "Buying " + sku);
		} catch (IntentSender.SendIntentException e) {
			failure = new Result(SEND_INTENT_FAILED, "Buying " + sku);
		}
		// Every failure reaches the listener synchronously, with a null item.
		listener.onFinished(failure, null);
	}

	// Takes the result of the buy screen; false when the request code is not the purchase's.
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		// Returns false for unrelated results, or when no purchase is pending, so the caller can
		// handle them elsewhere.
		if (purchaseListener == null || requestCode != this.requestCode) {
			return false;
		}
		ContextProvider listener = purchaseListener;
		// Cleared before the listener runs, so a repeated result for the same request is not taken
		// twice.
		purchaseListener = null;
		Result result;
		ShareItem item = null;
		if (data == null) {
			result = new Result(BAD_RESPONSE, "No purchase data");
		} else if (resultCode == Activity.RESULT_OK && responseCode(data.getExtras()) == 0) {
			String purchaseData = data.getStringExtra(PURCHASE_DATA);
			String signature = data.getStringExtra(DATA_SIGNATURE);
			if (!RsaVerifier.verify(publicKey, purchaseData, signature)) {
				result = new Result(VERIFICATION_FAILED, "Purchase");
			} else {
				try {
					// Position 0, because a purchase result carries exactly one item.
					item = new ShareItem(ITEM_TYPE, 0, purchaseData, signature);
					result = new Result(0, "");
				} catch (JSONException e) {
					result = new Result(BAD_RESPONSE, "Purchase");
				}
			}
		} else if (resultCode == Activity.RESULT_OK) {
			// OK from the activity but an error code from the service, e.g. 7 gives "Item already
			// owned".
			result = new Result(responseCode(data.getExtras()), "Purchase");
		} else if (resultCode == Activity.RESULT_CANCELED) {
			result = new Result(USER_CANCELLED, "Purchase");
		} else {
			result = new Result(UNKNOWN_PURCHASE_RESPONSE, "Purchase");
		}
		log("Purchase finished: " + result.getMessage());
		listener.onFinished(result, item);
		return true;
	}

	// Consumes the items on a worker thread; each item holds its purchase token as its extra.
	public void sendItems(List items, EventHandler eventHandler, ShareJob.Notifier notifier) {
		startAsync("consume");
		new Thread(new ShareJob(this, items, eventHandler, notifier, new Handler())).start();
	}

	Result consume(ShareItem item) {
		try {
			// The item's extra is the purchase token that consumePurchase expects.
			int code = service.consumePurchase(API_VERSION, context.getPackageName(), item.getExtra());
			log("Consumed " + item.getExtra() + ": " + code);
			return new Result(code, code == 0 ? "" : "Consuming");
		} catch (RemoteException e) {
			return new Result(REMOTE_EXCEPTION, "Consuming");
		}
	}

	public void release() {
		log("Releasing");
		// Set first, so a consume job still running skips its notifier; clearing purchaseListener
		// makes a later buy result return false.
		cancelled = true;
		if (connection != null) {
			context.unbindService(connection);
			connection = null;
		}
		service = null;
		purchaseListener = null;
	}
}
