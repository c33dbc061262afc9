/*
 * Turns the acknowledgement reply for a PurchaseQueryFunction into that function's result. It
 * completes the function's deferred with a Success that wraps the BillingResult.
 */
package app.premium;

import app.billing.result.Result;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseUpdateListener implements AcknowledgePurchaseResponseListener {

    public final PurchaseQueryFunction flow;

    public PurchaseUpdateListener(PurchaseQueryFunction flow) {
        this.flow = flow;
    }

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult it) {
        Intrinsics.checkNotNullExpressionValue(it, "it");
        // Every reply is wrapped in Success, so a reader of the deferred has to check the response
        // code itself.
        this.flow.emitter.complete(new Result.Success(it));
    }
}
