// Stand-in for Google Play Billing's Purchase and Purchase.PurchasesResult. The billing stand-in
// only creates purchases that a test added, and they are completed (PURCHASED) purchases.
package com.android.billingclient.api;

import org.json.JSONObject;

import java.util.List;

public final class Purchase {

    public static final class PurchaseState {
        public static final int PURCHASED = 1;
    }

    private final String sku;
    private final String orderId;
    private final String purchaseToken;
    private final long purchaseTime;
    boolean acknowledged;

    Purchase(String sku, String orderId, String purchaseToken, long purchaseTime, boolean acknowledged) {
        this.sku = sku;
        this.orderId = orderId;
        this.purchaseToken = purchaseToken;
        this.purchaseTime = purchaseTime;
        this.acknowledged = acknowledged;
    }

    public String getSku() {
        return sku;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    public int getPurchaseState() {
        // The state is always PURCHASED here; the library reads it from the purchase JSON, which
        // can also give PENDING.
        return PurchaseState.PURCHASED;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    /** The purchase's fields as a JSON object, in the store's field names. */
    public String getOriginalJson() {
        // The stub builds this text from its fields, unlike the library's store-sent string, and
        // leaves out fields that string carries, such as purchaseState.
        return "{\"orderId\":" + JSONObject.quote(orderId)
                + ",\"productId\":" + JSONObject.quote(sku)
                + ",\"purchaseTime\":" + purchaseTime
                + ",\"purchaseToken\":" + JSONObject.quote(purchaseToken)
                + ",\"acknowledged\":" + acknowledged + "}";
    }

    @Override
    public String toString() {
        return "Purchase: " + getOriginalJson();
    }

    public static final class PurchasesResult {
        private final BillingResult billingResult;
        private final List<Purchase> purchasesList;

        public PurchasesResult(BillingResult billingResult, List<Purchase> purchasesList) {
            this.billingResult = billingResult;
            this.purchasesList = purchasesList;
        }

        public BillingResult getBillingResult() {
            return billingResult;
        }

        public List<Purchase> getPurchasesList() {
            return purchasesList;
        }

        public int getResponseCode() {
            return billingResult.getResponseCode();
        }
    }
}
