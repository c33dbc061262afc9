/*
 * Logs the outcome of one acknowledgement request. It pairs the reply's response code and debug
 * message with the order id of the purchase the listener was built for.
 */
package app.premium;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class AcknowledgePurchaseListener implements AcknowledgePurchaseResponseListener {

    public final Purchase p;

    public AcknowledgePurchaseListener(Purchase p) {
        this.p = p;
    }

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        Purchase p = this.p;
        Intrinsics.checkNotNullExpressionValue(p, "purchase");
        String orderId = p.getOrderId();
        Intrinsics.checkNotNullExpressionValue(billingResult, "billingResult");
        // Logging is the only effect, so a failed acknowledgement changes no state and starts no
        // new attempt.
        Timber.i("acknowledgeAllPurchases: " + orderId + ", code=" + billingResult.getResponseCode() + ", message=" + billingResult.getDebugMessage());
    }
}
