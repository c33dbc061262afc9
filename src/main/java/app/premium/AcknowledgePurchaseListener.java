package app.premium;

import c.a.a.a.B;
import c.a.a.a.D;

import kotlin.jvm.internal.Intrinsics;

/**
 * Callback for one purchase's acknowledgement. It only logs the order id and result and never
 * retries or reports the outcome upward.
 */
public final class AcknowledgePurchaseListener implements c.a.a.a.c_2 {

    public final D p;

    public AcknowledgePurchaseListener(D p) {
        this.p = p;
    }

    @Override
    public final void a(B billingResult) {
        D p = this.p;
        Intrinsics.checkNotNullExpressionValue(p, "purchase");
        String orderId = p.f();
        Intrinsics.checkNotNullExpressionValue(billingResult, "billingResult");
        i.a.b_2.c("acknowledgeAllPurchases: " + orderId + ", code=" + billingResult.b() + ", message=" + billingResult.a());
    }
}
