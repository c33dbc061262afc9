package app.premium;

import c.a.a.a.B;
import c.a.a.a.D;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 * Runs once the client is connected. It acknowledges every purchase not yet acknowledged, then
 * emits true.
 */
public final class AcknowledgeAllPurchasesFunction extends Lambda implements Function1 {
    public final PremiumManager billingManager;
    public final f.b.s emitter;

    public AcknowledgeAllPurchasesFunction(PremiumManager billingManager, f.b.s emitter) {
        super(1);
        this.billingManager = billingManager;
        this.emitter = emitter;
    }

    @Override
    public Object invoke(Object p1) {
        acknowledgeAll((PremiumManager) p1);
        return Unit.INSTANCE;
    }

    public final void acknowledgeAll(@NotNull PremiumManager it) {
        Intrinsics.checkNotNullParameter(it, "it");
        D.a_2 response = this.billingManager.getBillingClient().a("inapp");
        StringBuilder sb = new StringBuilder();
        sb.append("[acknowledgeAllPurchases] code=");
        Intrinsics.checkNotNullExpressionValue(response, "response");
        B billingResult = response.a();
        Intrinsics.checkNotNullExpressionValue(billingResult, "response.billingResult");
        sb.append(billingResult.b());
        sb.append(", purchases=");
        // Logs null, not 0, when no list came back, which keeps "no list" apart from an empty one.
        sb.append(response.b() == null ? null : Integer.valueOf(response.b().size()));
        sb.append(", message=");
        B billingResult2 = response.a();
        Intrinsics.checkNotNullExpressionValue(billingResult2, "response.billingResult");
        sb.append(billingResult2.a());
        i.a.b_2.c(sb.toString());
        // Acknowledgements are sent only when c() is 0 and a list exists. Otherwise none are sent,
        // but true is still emitted below.
        if (response.c() == 0 && response.b() != null) {
            Iterable<D> purchases = response.b();
            Intrinsics.checkNotNullExpressionValue(purchases, "response.purchasesList");
            for (D purchase : purchases) {
                Intrinsics.checkNotNullExpressionValue(purchase, "purchase");
                i.a.b_2.c("purchase " + purchase.f() + " isAcknowledged=" + purchase.g());
                if (!purchase.g()) {
                    c.a.a.a.b_2.a_2 params = c.a.a.a.b_2.c();
                    params.a(purchase.d());
                    c.a.a.a.b_2 build = params.a();
                    this.billingManager.getBillingClient().a(build, new AcknowledgePurchaseListener(purchase));
                }
            }
        }
        // Emitted without waiting for the acknowledgement callbacks, so true does not mean any of
        // them succeeded.
        this.emitter.a(true);
    }
}
