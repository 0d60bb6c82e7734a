/*
 * Robolectric tests of ShareManager's billing flow against a BillingStore bound as the billing
 * service. Each test starts the launcher activity, clears ShareManager.itemStore and binds the
 * billing BIND intent to this test's store. startShare fills itemStore asynchronously, so the
 * tests poll with await while idling the main looper. recordPurchases wraps the engine's
 * ContextProvider to capture every onFinished, and close runs after each test because
 * ShareManager's instance, session and itemStore are static.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.android.vending.billing.BillingStore;
import com.talnetix.newera.kualalumpur.main;

import java.security.KeyPairGenerator;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShareManagerTest {

	/**
	 * Static so the 1024-bit pair is generated once and reused across tests. The private half is
	 * discarded, so no purchase in these tests can carry a signature that verifies.
	 */
	private static String publicKey;

	private main activity;
	private BillingStore store;
	/**
	 * One (Result, ShareItem) pair per onFinished call, in call order.
	 */
	private final List<Object[]> finished = new ArrayList<Object[]>();

	@Before
	public void start() throws Exception {
		if (publicKey == null) {
			KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
			generator.initialize(1024);
			publicKey = Base64.getEncoder().encodeToString(generator.generateKeyPair().getPublic().getEncoded());
		}
		activity = Robolectric.buildActivity(main.class).setup().get();
		// Cleared so that startShare's await waits for this test's store and not one left by an
		// earlier test.
		ShareManager.itemStore = null;
		store = new BillingStore() {
			// Only this test's store hands out a buy screen; the stand-in answers unpaid.
			@Override
			public Bundle getBuyIntent(int api, String pkg, String sku, String type, String payload) {
				if (!sku.equals("buyable")) {
					// Every SKU except "buyable", including gold, takes the base store's answer;
					// purchaseOnTheUnpaidStoreFails relies on this.
					return super.getBuyIntent(api, pkg, sku, type, payload);
				}
				Bundle answer = new Bundle();
				// An immutable PendingIntent for an empty intent is enough for the purchase to
				// launch an intent sender. Android 12 and later refuse a PendingIntent created
				// without a mutability flag.
				answer.putParcelable("BUY_INTENT",
						PendingIntent.getActivity(activity, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE));
				return answer;
			}
		};
		Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
		// Must be in place before startShare binds, or the bind would find no service.
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(bind,
				new ComponentName("com.android.vending", "Store"), store);
	}

	@After
	public void close() {
		ShareManager.close();
	}

	/**
	 * Tries up to 500 rounds of main-looper idle plus a 10 ms sleep, about 5 seconds in all, so
	 * work posted back to the main thread can run. The final assert fails the test on timeout.
	 */
	private static void await(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		assertTrue(done.getAsBoolean());
	}

	// Records what the purchase hands the engine, then hands it on.
	private void recordPurchases() {
		// The original provider is kept so each result still reaches the engine after it is
		// recorded. These tests call this only after startShare has set ShareManager.instance.
		final ContextProvider engine = ShareManager.instance.contextProvider;
		ShareManager.instance.contextProvider = new ContextProvider() {
			@Override
			public void onFinished(Result result, ShareItem item) {
				finished.add(new Object[] { result, item });
				engine.onFinished(result, item);
			}
		};
	}

	private void startShare() throws InterruptedException {
		ShareManager.startShare(publicKey, new String[] { "gold" });
		await(() -> ShareManager.itemStore != null);
	}

	// Billing start: the engine is handed the catalogue entries asked for; an owned purchase that can't be verified is left out.
	@Test
	public void startShareHandsTheEngineTheCatalogue() throws Exception {
		// Only gold is asked for by startShare, so silver's entry must not be handed over.
		store.addProduct("gold", "{\"productId\":\"gold\",\"\":\"Gold\"}");
		store.addProduct("silver", "{\"productId\":\"silver\",\"\":\"Silver\"}");
		// The owned purchase's signature cannot verify against publicKey, so it must be dropped.
		store.addPurchase("gold", "token-1", "{\"\":\"token-1\"}", "c2lnbmF0dXJl");
		startShare();
		assertTrue(ShareManager.itemStore.hasShareParams("Gold"));
		assertFalse(ShareManager.itemStore.hasShareParams("Silver"));
		assertTrue(ShareManager.itemStore.getItems().isEmpty());
	}

	// Purchase: the unpaid store refuses, and the failure reaches the engine with no item.
	@Test
	public void purchaseOnTheUnpaidStoreFails() throws Exception {
		startShare();
		recordPurchases();
		// Gold falls through to the base store's buy answer, which gives no buy screen, so the
		// failure is reported at once on the main looper.
		ShareManager.postStatus("gold", 7, "payload");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, finished.size());
		assertEquals(1, ((Result) finished.get(0)[0]).getCode());
		assertNull(finished.get(0)[1]);
	}

	// Purchase result: another request code is not taken; the purchase's own result with no data fails.
	@Test
	public void purchaseResultIsTakenOnlyForItsRequest() throws Exception {
		startShare();
		recordPurchases();
		// "buyable" gets a buy screen, so the flow launches the intent sender and waits with
		// nothing finished yet.
		ShareManager.postStatus("buyable", 7, "payload");
		shadowOf(Looper.getMainLooper()).idle();
		assertNotNull(shadowOf(activity).getLastIntentSenderRequest());
		assertTrue(finished.isEmpty());

		// Request code 8 is not the 7 passed to postStatus, so it must be refused.
		assertFalse(ShareManager.session.handleActivityResult(8, Activity.RESULT_OK, null));
		// The matching code with a null data intent must end as a failure with no item.
		shadowOf(activity).callOnActivityResult(7, Activity.RESULT_OK, null);
		assertEquals(1, finished.size());
		assertTrue(((Result) finished.get(0)[0]).isFailure());
		assertNull(finished.get(0)[1]);
	}

	// Consuming: collectItems asks the store to consume each item with the token it holds.
	@Test
	public void collectItemsConsumesWithEachItemsToken() throws Exception {
		// The store holds one purchase under token-1 for consumption to remove.
		store.addPurchase("gold", "token-1", "{}", "c2lnbmF0dXJl");
		startShare();
		// The item is put straight into itemStore, since its signature would never pass
		// verification on load.
		ShareManager.itemStore.putItem(new ShareItem("inapp", 0, "{\"\":\"token-1\"}", "c2lnbmF0dXJl"));
		ShareManager.collectItems(new String[] { "token-1" });
		// Polls the store's purchase list until consumption has removed token-1's purchase; await
		// fails after about 5 seconds otherwise.
		await(() -> store.getPurchases(3, "", "inapp", null).getStringArrayList("INAPP_PURCHASE_DATA_LIST").isEmpty());
	}

	// The purchase check: keys that are not keys are refused, and nothing is verified without data.
	@Test
	public void rsaVerifierRefusesWhatItCannotVerify() {
		// Empty purchase data is refused before any key check could pass.
		assertFalse(RsaVerifier.verify(publicKey, "", "c2lnbmF0dXJl"));
		assertFalse(RsaVerifier.verify(publicKey, "{}", "c2lnbmF0dXJl"));
		try {
			// A string that does not parse as an encoded public key must throw
			// IllegalArgumentException, not return a key.
			RsaVerifier.parsePublicKey("c2lnbmF0dXJl");
			fail();
		} catch (IllegalArgumentException expected) {
		}
	}
}
