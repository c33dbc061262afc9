/*
 * Opens the purchase screen for one product once the billing client is connected. It builds flow
 * parameters from the stored SkuDetails, launches them from the stored activity and completes the
 * deferred with a Success that wraps the launch result. The Success means only that
 * launchBillingFlow returned, and its BillingResult can still carry a non-zero code. The outcome
 * of the purchase itself does not come back through this function.
 */
package app.premium;

import android.app.Activity;

import app.billing.result.Result;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CompletableDeferred;

import org.jetbrains.annotations.NotNull;

public final class LaunchBillingFlowFunction extends Lambda implements Function1 {
    public final PremiumManager manager;
    public final SkuDetails productDetails;
    public final CompletableDeferred emitter;
    public final Activity activity;

    public LaunchBillingFlowFunction(PremiumManager manager, SkuDetails productDetails, CompletableDeferred emitter, Activity activity) {
        super(1);
        this.manager = manager;
        this.productDetails = productDetails;
        this.emitter = emitter;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object p1) {
        launchBillingFlow((PremiumManager) p1);
        return Unit.INSTANCE;
    }

    /**
     * The argument is only null-checked, and the launch goes through the manager captured at
     * construction.
     */
    public final void launchBillingFlow(@NotNull PremiumManager it) {
        Intrinsics.checkNotNullParameter(it, "it");
        BillingFlowParams.Builder flowParamsBuilder = BillingFlowParams.newBuilder();
        flowParamsBuilder.setSkuDetails(this.productDetails);
        BillingFlowParams flowParams = flowParamsBuilder.build();
        CompletableDeferred resultEmitter = this.emitter;
        BillingResult billingResult = this.manager.getBillingClient().launchBillingFlow(this.activity, flowParams);
        Intrinsics.checkNotNullExpressionValue(billingResult, "billingClient.launchBill\u2026low(activity, flowParams)");
        // The result is wrapped in Success whatever its response code, so any check of that code
        // falls to whoever reads the deferred.
        resultEmitter.complete(new Result.Success(billingResult));
    }
}
