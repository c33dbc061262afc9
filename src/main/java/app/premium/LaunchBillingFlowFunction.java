package app.premium;

import android.app.Activity;

import app.billing.result.Result;

import c.a.a.a.B;
import c.a.a.a.G;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class LaunchBillingFlowFunction extends Lambda implements Function1 {
    public final PremiumManager manager;
    public final G productDetails;
    public final f.b.s emitter;
    public final Activity activity;

    public LaunchBillingFlowFunction(PremiumManager manager, G productDetails, f.b.s emitter, Activity activity) {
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
     * Opens the purchase screen for the fixed details from the given activity. The returned result
     * is emitted as Success whatever its code.
     */
    public final void launchBillingFlow(@NotNull PremiumManager it) {
        Intrinsics.checkNotNullParameter(it, "it");
        c.a.a.a.z.a_2 flowParamsBuilder = c.a.a.a.z.j();
        flowParamsBuilder.a(this.productDetails);
        c.a.a.a.z flowParams = flowParamsBuilder.a();
        f.b.s resultEmitter = this.emitter;
        B billingResult = this.manager.getBillingClient().a(this.activity, flowParams);
        Intrinsics.checkNotNullExpressionValue(billingResult, "billingClient.launchBill\u2026low(activity, flowParams)");
        resultEmitter.a(new Result.Success(billingResult));
    }
}
