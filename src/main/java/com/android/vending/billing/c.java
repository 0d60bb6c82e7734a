package com.android.vending.billing;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Server-side Binder for the billing interface. Every transaction checks the same descriptor
 * string that the constructor registers.
 */
public abstract class c extends Binder implements IInAppBillingService {
   private static final String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";
   /**
    * These values must equal the case labels in onTransact and the codes the calling side sends.
    */
   static final int TRANSACTION_consumePurchase = 5;
   static final int TRANSACTION_isBillingSupported = 1;
   static final int TRANSACTION_getBuyIntent = 3;
   static final int TRANSACTION_getPurchases = 4;
   static final int TRANSACTION_getSkuDetails = 2;

   public c() {
      // Registering this object under the descriptor lets asInterface return it directly when
      // caller and service share a process.
      this.attachInterface(this, "com.android.vending.billing.IInAppBillingService");
   }

   public static IInAppBillingService asInterface(IBinder binder) {
      Object service;
      // A null binder yields null, not a wrapper.
      if(binder == null) {
         service = null;
      } else {
         IInterface localInterface = binder.queryLocalInterface("com.android.vending.billing.IInAppBillingService");
         // A same-process match is used as is, so calls skip parceling entirely.
         if(localInterface != null && localInterface instanceof IInAppBillingService) {
            service = (IInAppBillingService)localInterface;
         } else {
            // Remote binder: wrap it in the proxy
            service = new j(binder);
         }
      }

      return (IInAppBillingService)service;
   }

   @Override
   public IBinder asBinder() {
      return this;
   }

   @Override
   public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      boolean handled = true;
      switch(code) {
      case 1:
         // Rejects a parcel written for a different interface token before any argument is read.
         data.enforceInterface("com.android.vending.billing.IInAppBillingService");
         // Arguments are read in the order the caller wrote them. Reordering these reads shifts
         // every later value.
         int billingSupported = this.isBillingSupported(data.readInt(), data.readString(), data.readString());
         reply.writeNoException();
         reply.writeInt(billingSupported);
         break;
      case 2:
         data.enforceInterface("com.android.vending.billing.IInAppBillingService");
         int skuApiVersion = data.readInt();
         String skuPackageName = data.readString();
         String skuType = data.readString();
         Bundle skusBundle = null;
         // A leading int marks whether a Bundle follows, and zero means null.
         if(data.readInt() != 0) {
            skusBundle = Bundle.CREATOR.createFromParcel(data);
         }

         Bundle skuDetails = this.getSkuDetails(skuApiVersion, skuPackageName, skuType, skusBundle);
         reply.writeNoException();
         // The same marker goes out on the reply, so the caller can tell a null result from an
         // empty Bundle.
         if(skuDetails != null) {
            reply.writeInt(1);
            // Flag 1 is PARCELABLE_WRITE_RETURN_VALUE.
            skuDetails.writeToParcel(reply, 1);
         } else {
            reply.writeInt(0);
         }
         break;
      case 3:
         data.enforceInterface("com.android.vending.billing.IInAppBillingService");
         int buyApiVersion = data.readInt();
         String buyPackageName = data.readString();
         String sku = data.readString();
         String buyType = data.readString();
         String developerPayload = data.readString();
         Bundle buyIntent = this.getBuyIntent(buyApiVersion, buyPackageName, sku, buyType, developerPayload);
         reply.writeNoException();
         if(buyIntent != null) {
            reply.writeInt(1);
            buyIntent.writeToParcel(reply, 1);
         } else {
            reply.writeInt(0);
         }
         break;
      case 4:
         data.enforceInterface("com.android.vending.billing.IInAppBillingService");
         int purchasesApiVersion = data.readInt();
         String purchasesPackageName = data.readString();
         String purchasesType = data.readString();
         Bundle purchases = this.getPurchases(purchasesApiVersion, purchasesPackageName, purchasesType, data.readString());
         reply.writeNoException();
         if(purchases != null) {
            reply.writeInt(1);
            purchases.writeToParcel(reply, 1);
         } else {
            reply.writeInt(0);
         }
         break;
      case 5:
         data.enforceInterface("com.android.vending.billing.IInAppBillingService");
         int consumeResult = this.consumePurchase(data.readInt(), data.readString(), data.readString());
         reply.writeNoException();
         reply.writeInt(consumeResult);
         break;
      // This is IBinder.INTERFACE_TRANSACTION. It answers with the descriptor and needs no
      // enforceInterface.
      case 1598968902:
         reply.writeString("com.android.vending.billing.IInAppBillingService");
         break;
      // Binder handles its own system codes here and returns false for any other unknown code.
      default:
         handled = super.onTransact(code, data, reply, flags);
      }

      return handled;
   }
}
