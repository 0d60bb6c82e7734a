/*
 * Server-side Binder stub for the in-app billing interface, where concrete subclasses supply the
 * five billing methods. onTransact reads each call's arguments from the data Parcel in a fixed
 * order, calls the matching method, then writes a no-exception header and the result to the reply
 * Parcel. asInterface turns an IBinder into the interface, returning the object itself when it
 * lives in the same process and wrapping it otherwise. The constructor's registration is what lets
 * that in-process lookup succeed.
 */
package com.android.vending.billing;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public abstract class c extends Binder implements IInAppBillingService {
   /**
    * enforceInterface compares the token at the head of every incoming Parcel against this string,
    * so the calling side must write the identical descriptor.
    */
   private static final String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";
   /**
    * These values are the case labels in onTransact and must equal the codes the calling side sends.
    */
   static final int TRANSACTION_consumePurchase = 5;
   static final int TRANSACTION_isBillingSupported = 1;
   static final int TRANSACTION_getBuyIntent = 3;
   static final int TRANSACTION_getPurchases = 4;
   static final int TRANSACTION_getSkuDetails = 2;

   /**
    * Registering this object under the descriptor lets queryLocalInterface in asInterface hand it
    * back directly; without it, same-process callers would get the wrapper and go through Parcel
    * marshalling.
    */
   public c() {
      this.attachInterface(this, DESCRIPTOR);
   }

   /**
    * A null binder yields null rather than a wrapper around nothing.
    */
   public static IInAppBillingService asInterface(IBinder binder) {
      IInAppBillingService service;
      if(binder == null) {
         service = null;
      } else {
         IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
         // The instanceof test keeps an object that registered the same descriptor under an
         // unrelated interface from being cast and failing.
         if(localInterface != null && localInterface instanceof IInAppBillingService) {
            service = (IInAppBillingService)localInterface;
         } else {
            // Remote binder: wrap it in the proxy
            service = new j(binder);
         }
      }

      return service;
   }

   @Override
   public IBinder asBinder() {
      return this;
   }

   @Override
   public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      boolean handled = true;
      switch(code) {
      case TRANSACTION_isBillingSupported:
         // Throws SecurityException when the Parcel's interface token does not match, before any
         // argument is read.
         data.enforceInterface(DESCRIPTOR);
         // Arguments are read in the method's parameter order, and the reads must follow the order
         // the caller wrote them or later values shift.
         int billingSupported = this.isBillingSupported(data.readInt(), data.readString(), data.readString());
         reply.writeNoException();
         reply.writeInt(billingSupported);
         break;
      case TRANSACTION_getSkuDetails:
         data.enforceInterface(DESCRIPTOR);
         int skuApiVersion = data.readInt();
         String skuPackageName = data.readString();
         String skuType = data.readString();
         Bundle skusBundle = null;
         // A leading int flags whether a Bundle follows: 0 means the caller passed null and
         // nothing else is read.
         if(data.readInt() != 0) {
            skusBundle = Bundle.CREATOR.createFromParcel(data);
         }

         Bundle skuDetails = this.getSkuDetails(skuApiVersion, skuPackageName, skuType, skusBundle);
         reply.writeNoException();
         // The result uses the same flag scheme, 1 then the Bundle or a lone 0 for null, so the
         // reader knows whether to unparcel.
         if(skuDetails != null) {
            reply.writeInt(1);
            skuDetails.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
         } else {
            reply.writeInt(0);
         }
         break;
      case TRANSACTION_getBuyIntent:
         data.enforceInterface(DESCRIPTOR);
         int buyApiVersion = data.readInt();
         String buyPackageName = data.readString();
         String sku = data.readString();
         String buyType = data.readString();
         String developerPayload = data.readString();
         Bundle buyIntent = this.getBuyIntent(buyApiVersion, buyPackageName, sku, buyType, developerPayload);
         reply.writeNoException();
         if(buyIntent != null) {
            reply.writeInt(1);
            buyIntent.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
         } else {
            reply.writeInt(0);
         }
         break;
      case TRANSACTION_getPurchases:
         data.enforceInterface(DESCRIPTOR);
         int purchasesApiVersion = data.readInt();
         String purchasesPackageName = data.readString();
         String purchasesType = data.readString();
         // The fourth string is read inline as the last argument, after the type string.
         Bundle purchases = this.getPurchases(purchasesApiVersion, purchasesPackageName, purchasesType, data.readString());
         reply.writeNoException();
         if(purchases != null) {
            reply.writeInt(1);
            purchases.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
         } else {
            reply.writeInt(0);
         }
         break;
      case TRANSACTION_consumePurchase:
         data.enforceInterface(DESCRIPTOR);
         int consumeResult = this.consumePurchase(data.readInt(), data.readString(), data.readString());
         reply.writeNoException();
         reply.writeInt(consumeResult);
         break;
      // It answers with the descriptor and needs no enforceInterface.
      case INTERFACE_TRANSACTION:
         reply.writeString(DESCRIPTOR);
         break;
      default:
         handled = super.onTransact(code, data, reply, flags);
      }

      return handled;
   }
}
