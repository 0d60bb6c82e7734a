/*
 * Declares the five billing calls used by ShareClient. isBillingSupported and consumePurchase
 * return bare codes, while the rest return Bundles whose RESPONSE_CODE carries the outcome.
 * getPurchases is paged: each reply may hold a continuation token for the next call.
 */
package com.android.vending.billing;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The in-app billing service (API version 3). {@link c} serves it from a Binder and {@link j}
 * calls it across one.
 */
public interface IInAppBillingService extends IInterface {

	int isBillingSupported(int apiVersion, String packageName, String type) throws RemoteException;

	Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) throws RemoteException;

	Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload)
			throws RemoteException;

	Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken)
			throws RemoteException;

	int consumePurchase(int apiVersion, String packageName, String purchaseToken) throws RemoteException;
}
