/*
 * Given to the billing client when it starts, this listener holds the manager and two callbacks,
 * so that code waiting on a connection runs only after setup finishes. The manager is handed to
 * the success callback. Each setup result is logged before either callback runs.
 */
package app.premium;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

/**
 * Forwards the connection outcome. onConnected gets the manager on a zero getResponseCode(), and
 * onError gets the message and code otherwise.
 */
public final class BillingClientStartListener implements BillingClientStateListener {

    public final PremiumManager billingManager;
    public final Function1 onConnected;
    public final Function2 onError;

    public BillingClientStartListener(PremiumManager billingManager, Function1 onConnected, Function2 onError) {
        this.billingManager = billingManager;
        this.onConnected = onConnected;
        this.onError = onError;
    }

    @Override
    public void onBillingServiceDisconnected() {
        // A disconnect is only logged. Neither callback runs, so nothing that waits on them hears
        // of it.
        Timber.i("billing client disconnected.");
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Timber.i("billing client connected, " + billingResult.getDebugMessage() + ", " + billingResult.getResponseCode());
        if (billingResult.getResponseCode() == 0) {
            this.onConnected.invoke(this.billingManager);
        } else {
            Function2 function2 = this.onError;
            String a = billingResult.getDebugMessage();
            // A null debug message becomes the empty string, because the error callbacks in this
            // package reject a null message with a not-null check.
            if (a == null) {
                a = "";
            }
            function2.invoke(a, Integer.valueOf(billingResult.getResponseCode()));
        }
    }
}
