/*
 * Sends each billing call across a Binder. request writes the common header, each method appends
 * its own arguments, transact sends the call and checks for a remote exception, and readInt or
 * readBundle reads the reply and then recycles it. Every Parcel obtained here is recycled exactly
 * once, either in transact on failure or by the readers on success.
 */
package com.android.vending.billing;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client-side proxy for a remote billing binder: each call writes its arguments in the order
 * {@link c#onTransact} reads them, transacts with the same code and reads the reply.
 */
class j implements IInAppBillingService {
	private static final String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";

	private final IBinder remote;

	j(IBinder remote) {
		this.remote = remote;
	}

	@Override
	public IBinder asBinder() {
		return remote;
	}

	@Override
	public int isBillingSupported(int apiVersion, String packageName, String type) throws RemoteException {
		Parcel data = request(apiVersion, packageName);
		data.writeString(type);
		// The reply holds a single int, the service's code for this call.
		return readInt(transact(c.TRANSACTION_isBillingSupported, data));
	}

	@Override
	public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle)
			throws RemoteException {
		Parcel data = request(apiVersion, packageName);
		data.writeString(type);
		// An int marker comes before the optional Bundle, 1 if present and 0 if absent, the same
		// layout readBundle reads on replies.
		if (skusBundle != null) {
			data.writeInt(1);
			skusBundle.writeToParcel(data, 0);
		} else {
			data.writeInt(0);
		}
		return readBundle(transact(c.TRANSACTION_getSkuDetails, data));
	}

	@Override
	public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload)
			throws RemoteException {
		Parcel data = request(apiVersion, packageName);
		data.writeString(sku);
		data.writeString(type);
		data.writeString(developerPayload);
		return readBundle(transact(c.TRANSACTION_getBuyIntent, data));
	}

	@Override
	public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken)
			throws RemoteException {
		Parcel data = request(apiVersion, packageName);
		data.writeString(type);
		data.writeString(continuationToken);
		return readBundle(transact(c.TRANSACTION_getPurchases, data));
	}

	@Override
	public int consumePurchase(int apiVersion, String packageName, String purchaseToken) throws RemoteException {
		Parcel data = request(apiVersion, packageName);
		data.writeString(purchaseToken);
		return readInt(transact(c.TRANSACTION_consumePurchase, data));
	}

	// Every call begins with the interface token, the API version and the package name.
	private static Parcel request(int apiVersion, String packageName) {
		Parcel data = Parcel.obtain();
		data.writeInterfaceToken(DESCRIPTOR);
		data.writeInt(apiVersion);
		data.writeString(packageName);
		return data;
	}

	// Sends the call and gives the reply, past the service's exception status.
	private Parcel transact(int code, Parcel data) throws RemoteException {
		// On success the reply is handed to the caller, which must recycle it; readInt and
		// readBundle do that.
		Parcel reply = Parcel.obtain();
		try {
			remote.transact(code, data, reply, 0);
			// Throws if the service's reply reports an exception, so callers only ever read a
			// normal reply.
			reply.readException();
			return reply;
		} catch (RemoteException | RuntimeException e) {
			reply.recycle();
			throw e;
		} finally {
			// The request parcel is recycled on every path, because nothing reads it after
			// transact.
			data.recycle();
		}
	}

	private static int readInt(Parcel reply) {
		try {
			return reply.readInt();
		} finally {
			reply.recycle();
		}
	}

	// A reply carries an int marker, then the Bundle when the marker is not zero.
	private static Bundle readBundle(Parcel reply) {
		try {
			// A marker of 0 means the service sent no Bundle, and callers then get null.
			return reply.readInt() != 0 ? Bundle.CREATOR.createFromParcel(reply) : null;
		} finally {
			reply.recycle();
		}
	}
}
