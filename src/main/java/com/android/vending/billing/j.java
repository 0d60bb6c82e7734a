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
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken(DESCRIPTOR);
			data.writeInt(apiVersion);
			data.writeString(packageName);
			data.writeString(type);
			remote.transact(c.TRANSACTION_isBillingSupported, data, reply, 0);
			reply.readException();
			return reply.readInt();
		} finally {
			reply.recycle();
			data.recycle();
		}
	}

	@Override
	public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle)
			throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken(DESCRIPTOR);
			data.writeInt(apiVersion);
			data.writeString(packageName);
			data.writeString(type);
			if (skusBundle != null) {
				data.writeInt(1);
				skusBundle.writeToParcel(data, 0);
			} else {
				data.writeInt(0);
			}
			remote.transact(c.TRANSACTION_getSkuDetails, data, reply, 0);
			return readBundle(reply);
		} finally {
			reply.recycle();
			data.recycle();
		}
	}

	@Override
	public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload)
			throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken(DESCRIPTOR);
			data.writeInt(apiVersion);
			data.writeString(packageName);
			data.writeString(sku);
			data.writeString(type);
			data.writeString(developerPayload);
			remote.transact(c.TRANSACTION_getBuyIntent, data, reply, 0);
			return readBundle(reply);
		} finally {
			reply.recycle();
			data.recycle();
		}
	}

	@Override
	public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken)
			throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken(DESCRIPTOR);
			data.writeInt(apiVersion);
			data.writeString(packageName);
			data.writeString(type);
			data.writeString(continuationToken);
			remote.transact(c.TRANSACTION_getPurchases, data, reply, 0);
			return readBundle(reply);
		} finally {
			reply.recycle();
			data.recycle();
		}
	}

	@Override
	public int consumePurchase(int apiVersion, String packageName, String purchaseToken) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken(DESCRIPTOR);
			data.writeInt(apiVersion);
			data.writeString(packageName);
			data.writeString(purchaseToken);
			remote.transact(c.TRANSACTION_consumePurchase, data, reply, 0);
			reply.readException();
			return reply.readInt();
		} finally {
			reply.recycle();
			data.recycle();
		}
	}

	// A reply carries an int marker, then the Bundle when the marker is not zero.
	private static Bundle readBundle(Parcel reply) {
		reply.readException();
		return reply.readInt() != 0 ? Bundle.CREATOR.createFromParcel(reply) : null;
	}
}
