// Stand-in for Google Play Billing's BillingClient (billing library 3.x API, as the app calls it).
// It plays a store where nothing is bought: no purchase is owned and a started purchase is not
// completed. Only a test's own call to addOwnedPurchaseForTest adds an owned purchase.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class BillingClient {

    public static final class SkuType {
        public static final String INAPP = "inapp";
    }

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_NOT_OWNED = 8;
    }

    /** Price given to every product the stand-in describes. */
    static final String PLACEHOLDER_PRICE = "$0.99";

    // Shared by all clients, as the store account is: the owned purchases and the clients' listeners.
    private static final List<Purchase> ownedPurchases = new ArrayList<>();
    private static final List<PurchasesUpdatedListener> listeners = new ArrayList<>();

    private final PurchasesUpdatedListener listener;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("A PurchasesUpdatedListener is required");
            }
            return new BillingClient(listener);
        }
    }

    public void startConnection(BillingClientStateListener stateListener) {
        stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
    }

    /** The owned in-app purchases; none unless a test added some. */
    public Purchase.PurchasesResult queryPurchases(String skuType) {
        List<Purchase> purchases = new ArrayList<>();
        if (SkuType.INAPP.equals(skuType)) {
            synchronized (ownedPurchases) {
                purchases.addAll(ownedPurchases);
            }
        }
        return new Purchase.PurchasesResult(new BillingResult(BillingResponseCode.OK, ""), purchases);
    }

    /** Describes each requested product by its id, with a placeholder price. */
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> details = new ArrayList<>();
        if (params.getSkusList() != null) {
            for (String sku : params.getSkusList()) {
                details.add(new SkuDetails(sku, PLACEHOLDER_PRICE));
            }
        }
        responseListener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK, ""), details);
    }

    /** Opens no purchase screen: the purchase is reported to the listener as canceled by the user. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED, "The purchase was not completed"), null);
        return new BillingResult(BillingResponseCode.OK, "");
    }

    /** Marks the owned purchase with the given token acknowledged. */
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        Purchase found = null;
        synchronized (ownedPurchases) {
            for (Purchase purchase : ownedPurchases) {
                if (purchase.getPurchaseToken().equals(params.getPurchaseToken())) {
                    purchase.acknowledged = true;
                    found = purchase;
                }
            }
        }
        responseListener.onAcknowledgePurchaseResponse(found != null
                ? new BillingResult(BillingResponseCode.OK, "")
                : new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "No owned purchase has this token"));
    }

    /**
     * For tests only. Records an owned in-app purchase of the given product, so later
     * queryPurchases return it, and reports it to every client's PurchasesUpdatedListener as the
     * store reports a completed purchase (OK with the list).
     */
    public static Purchase addOwnedPurchaseForTest(String sku, boolean acknowledged) {
        List<PurchasesUpdatedListener> targets;
        Purchase purchase;
        synchronized (ownedPurchases) {
            int number = ownedPurchases.size() + 1;
            purchase = new Purchase(sku, "order-" + number, "purchase-token-" + number, System.currentTimeMillis(), acknowledged);
            ownedPurchases.add(purchase);
        }
        synchronized (listeners) {
            targets = new ArrayList<>(listeners);
        }
        List<Purchase> updated = new ArrayList<>();
        updated.add(purchase);
        for (PurchasesUpdatedListener target : targets) {
            target.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK, ""), updated);
        }
        return purchase;
    }

    /** For tests only. Forgets the owned purchases and the registered clients. */
    public static void resetForTest() {
        synchronized (ownedPurchases) {
            ownedPurchases.clear();
        }
        synchronized (listeners) {
            listeners.clear();
        }
    }
}
