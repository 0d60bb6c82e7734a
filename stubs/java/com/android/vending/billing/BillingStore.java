// Stand-in for the Google Play store's billing service: the store is not rebuilt, and this one
// answers unpaid. Billing is supported, the catalogue and the owned purchases are empty unless a
// test's own call adds some, and every purchase is refused as cancelled by the user.
package com.android.vending.billing;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class BillingStore extends c {

	private static final int OK = 0;
	private static final int USER_CANCELED = 1;
	private static final int ITEM_NOT_OWNED = 8;

	private final Map<String, String> catalogue = new LinkedHashMap<String, String>();
	// purchase token -> { sku, purchase data, signature }
	private final Map<String, String[]> owned = new LinkedHashMap<String, String[]>();

	// For a test: an item the store sells, with its details as JSON.
	public void addProduct(String sku, String detailsJson) {
		catalogue.put(sku, detailsJson);
	}

	// For a test: an item the user owns.
	public void addPurchase(String sku, String token, String purchaseData, String signature) {
		owned.put(token, new String[] { sku, purchaseData, signature });
	}

	@Override
	public int isBillingSupported(int apiVersion, String packageName, String type) {
		// Answers OK for any API version or type, where the store refuses unsupported ones.
		return OK;
	}

	@Override
	public synchronized Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) {
		ArrayList<String> details = new ArrayList<String>();
		// The type is not checked, so one catalogue answers in-app and subscription queries alike.
		for (String sku : skusBundle.getStringArrayList("ITEM_ID_LIST")) {
			if (catalogue.containsKey(sku)) {
				details.add(catalogue.get(sku));
			}
		}
		Bundle answer = answer(OK);
		answer.putStringArrayList("DETAILS_LIST", details);
		return answer;
	}

	@Override
	public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
		return answer(USER_CANCELED);
	}

	@Override
	public synchronized Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
		ArrayList<String> skus = new ArrayList<String>();
		ArrayList<String> data = new ArrayList<String>();
		ArrayList<String> signatures = new ArrayList<String>();
		// All owned items come back in one page of any type, with no INAPP_CONTINUATION_TOKEN; the
		// store pages long lists.
		for (String[] purchase : owned.values()) {
			skus.add(purchase[0]);
			data.add(purchase[1]);
			signatures.add(purchase[2]);
		}
		Bundle answer = answer(OK);
		answer.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", skus);
		answer.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
		answer.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
		return answer;
	}

	@Override
	public synchronized int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
		return owned.remove(purchaseToken) != null ? OK : ITEM_NOT_OWNED;
	}

	private static Bundle answer(int code) {
		Bundle answer = new Bundle();
		answer.putInt("RESPONSE_CODE", code);
		return answer;
	}
}
