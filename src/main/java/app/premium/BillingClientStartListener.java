package app.premium;

import c.a.a.a.B;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards the connection outcome. onConnected gets the manager on a zero b(), and onError gets
 * the message and code otherwise.
 */
public final class BillingClientStartListener implements c.a.a.a.x {

    public final PremiumManager billingManager;
    public final Function1 onConnected;
    public final Function2 onError;

    public BillingClientStartListener(PremiumManager billingManager, Function1 onConnected, Function2 onError) {
        this.billingManager = billingManager;
        this.onConnected = onConnected;
        this.onError = onError;
    }

    @Override
    public void a() {
        // Disconnection is only logged. Neither callback runs and nothing reconnects here.
        i.a.b_2.c("billing client disconnected.");
    }

    @Override
    public void a(B billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        i.a.b_2.c("billing client connected, " + billingResult.a() + ", " + billingResult.b());
        if (billingResult.b() == 0) {
            this.onConnected.invoke(this.billingManager);
        } else {
            Function2 function2 = this.onError;
            String a = billingResult.a();
            // A null message becomes "" because every onError handler rejects a null message.
            if (a == null) {
                a = "";
            }
            function2.invoke(a, Integer.valueOf(billingResult.b()));
        }
    }
}
