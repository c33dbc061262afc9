/*
 * Runs after the billing client connects. It queries in-app purchases, logs the response and sends
 * an acknowledgement for each purchase that is not yet acknowledged, then completes the deferred
 * with true. The PremiumManager passed to invoke is only null-checked; all calls go through the
 * manager captured at construction. Acknowledgements are asynchronous and each reply goes to its
 * own AcknowledgePurchaseListener, so true is emitted before any reply arrives and says nothing
 * about whether the replies succeeded.
 */
package app.premium;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CompletableDeferred;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

public final class AcknowledgeAllPurchasesFunction extends Lambda implements Function1 {
    public final PremiumManager billingManager;
    /**
     * Completed with true on every pass that returns normally, so a waiter learns only that the
     * pass ran.
     */
    public final CompletableDeferred emitter;

    public AcknowledgeAllPurchasesFunction(PremiumManager billingManager, CompletableDeferred emitter) {
        super(1);
        this.billingManager = billingManager;
        this.emitter = emitter;
    }

    @Override
    public Object invoke(Object p1) {
        // The argument is cast to PremiumManager, and any other type throws ClassCastException.
        acknowledgeAll((PremiumManager) p1);
        return Unit.INSTANCE;
    }

    public final void acknowledgeAll(@NotNull PremiumManager it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // queryPurchases returns its result synchronously, and the argument "inapp" limits the
        // query to in-app purchases.
        Purchase.PurchasesResult response = this.billingManager.getBillingClient().queryPurchases("inapp");
        StringBuilder sb = new StringBuilder();
        sb.append("[acknowledgeAllPurchases] code=");
        Intrinsics.checkNotNullExpressionValue(response, "response");
        BillingResult billingResult = response.getBillingResult();
        Intrinsics.checkNotNullExpressionValue(billingResult, "response.billingResult");
        sb.append(billingResult.getResponseCode());
        sb.append(", purchases=");
        // A null list is logged as the word null rather than as a size, for example code=0,
        // purchases=null, message=...
        sb.append(response.getPurchasesList() == null ? null : Integer.valueOf(response.getPurchasesList().size()));
        sb.append(", message=");
        BillingResult billingResult2 = response.getBillingResult();
        Intrinsics.checkNotNullExpressionValue(billingResult2, "response.billingResult");
        sb.append(billingResult2.getDebugMessage());
        Timber.i(sb.toString());
        // Acknowledgements are sent only when getResponseCode() is 0 and a list exists. Otherwise
        // none are sent, but true is still emitted below.
        if (response.getResponseCode() == 0 && response.getPurchasesList() != null) {
            Iterable<Purchase> purchases = response.getPurchasesList();
            Intrinsics.checkNotNullExpressionValue(purchases, "response.purchasesList");
            for (Purchase purchase : purchases) {
                Intrinsics.checkNotNullExpressionValue(purchase, "purchase");
                Timber.i("purchase " + purchase.getOrderId() + " isAcknowledged=" + purchase.isAcknowledged());
                // A purchase that is already acknowledged is only logged, so running the pass
                // again sends nothing for it.
                if (!purchase.isAcknowledged()) {
                    AcknowledgePurchaseParams.Builder params = AcknowledgePurchaseParams.newBuilder();
                    params.setPurchaseToken(purchase.getPurchaseToken());
                    AcknowledgePurchaseParams build = params.build();
                    // The listener keeps its purchase so that the asynchronous reply can be logged
                    // with that order id. A failed reply is only logged and is not retried.
                    this.billingManager.getBillingClient().acknowledgePurchase(build, new AcknowledgePurchaseListener(purchase));
                }
            }
        }
        this.emitter.complete(true);
    }
}
