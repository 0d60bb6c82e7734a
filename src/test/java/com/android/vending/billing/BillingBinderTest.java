/*
 * Robolectric test of the billing interface's binder plumbing. Recorder implements the five
 * service calls by recording their arguments and returning either fixed answers or a running
 * count. The test sends each call through the IInAppBillingService built from the Recorder and
 * checks both the answers and that the recorded argument lists arrive in order.
 */
package com.android.vending.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BillingBinderTest {

	// Serves each call by recording its arguments.
	static class Recorder extends c {
		/**
		 * One argument list per call, in call order; the final assert compares the whole list.
		 */
		final List<List<Object>> calls = new ArrayList<List<Object>>();

		private Bundle answer(Object... args) {
			calls.add(Arrays.asList(args));
			Bundle bundle = new Bundle();
			// The count after recording tells which call produced the bundle: getSkuDetails is the
			// second call and answers 2, getPurchases is the fourth and answers 4.
			bundle.putInt("RESPONSE_CODE", calls.size());
			return bundle;
		}

		public int isBillingSupported(int api, String pkg, String type) {
			calls.add(Arrays.<Object>asList(api, pkg, type));
			// A fixed 5 that cannot be mistaken for a call count.
			return 5;
		}

		public Bundle getSkuDetails(int api, String pkg, String type, Bundle skus) {
			// Records the ID list rather than the Bundle, because Bundle has no value equality and
			// the list compares by contents.
			return answer(api, pkg, type, skus.getStringArrayList("ITEM_ID_LIST"));
		}

		public Bundle getBuyIntent(int api, String pkg, String sku, String type, String payload) {
			calls.add(Arrays.<Object>asList(api, pkg, sku, type, payload));
			// Null checks that a null bundle comes back as null.
			return null;
		}

		public Bundle getPurchases(int api, String pkg, String type, String token) {
			return answer(api, pkg, type, token);
		}

		public int consumePurchase(int api, String pkg, String token) {
			calls.add(Arrays.<Object>asList(api, pkg, token));
			// A fixed 8, again apart from the counts.
			return 8;
		}
	}

	// Billing binder: each of the five calls crosses the proxy and the service with its arguments in order, and back.
	@Test
	public void eachCallCrossesTheBinderInOrder() throws Exception {
		Recorder service = new Recorder();
		assertSame(service, c.asInterface(service));
		assertNull(c.asInterface(null));
		assertTrue(c.asInterface(new Binder()) instanceof j);

		IInAppBillingService proxy = new j(service);
		assertEquals(5, proxy.isBillingSupported(3, "pkg", "inapp"));
		Bundle skus = new Bundle();
		skus.putStringArrayList("ITEM_ID_LIST", new ArrayList<String>(Arrays.asList("a", "b")));
		assertEquals(2, proxy.getSkuDetails(3, "pkg", "inapp", skus).getInt("RESPONSE_CODE"));
		assertNull(proxy.getBuyIntent(3, "pkg", "sku", "inapp", "payload"));
		assertEquals(4, proxy.getPurchases(3, "pkg", "inapp", "next").getInt("RESPONSE_CODE"));
		assertEquals(8, proxy.consumePurchase(3, "pkg", "token"));

		assertEquals(Arrays.asList(
				Arrays.<Object>asList(3, "pkg", "inapp"),
				Arrays.<Object>asList(3, "pkg", "inapp", Arrays.asList("a", "b")),
				Arrays.<Object>asList(3, "pkg", "sku", "inapp", "payload"),
				Arrays.<Object>asList(3, "pkg", "inapp", "next"),
				Arrays.<Object>asList(3, "pkg", "token")), service.calls);
	}
}
