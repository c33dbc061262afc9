/*
 * Once the billing client is connected, sends one acknowledgement request whose purchase token is
 * the stored productId string. Completing the deferred is left to PurchaseUpdateListener, which
 * reads this function's emitter when the reply arrives.
 */
package app.premium;

import com.android.billingclient.api.AcknowledgePurchaseParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CompletableDeferred;

import org.jetbrains.annotations.NotNull;

public final class PurchaseQueryFunction extends Lambda implements Function1 {
    public final PremiumManager billingManager;
    public final String productId;
    public final CompletableDeferred emitter;

    public PurchaseQueryFunction(PremiumManager billingManager, String productId, CompletableDeferred emitter) {
        super(1);
        this.billingManager = billingManager;
        this.productId = productId;
        this.emitter = emitter;
    }

    @Override
    public Object invoke(Object p1) {
        queryPurchase((PremiumManager) p1);
        return Unit.INSTANCE;
    }

    public final void queryPurchase(@NotNull PremiumManager it) {
        Intrinsics.checkNotNullParameter(it, "it");
        AcknowledgePurchaseParams.Builder addProductParams = AcknowledgePurchaseParams.newBuilder();
        // The caller's productId string is passed as given and becomes the purchase token that the
        // request carries.
        addProductParams.setPurchaseToken(productId);
        AcknowledgePurchaseParams purchaseParams = addProductParams.build();
        // Nothing completes the deferred in this method. It is completed only when the
        // asynchronous reply arrives.
        billingManager.getBillingClient().acknowledgePurchase(purchaseParams, new PurchaseUpdateListener(this));
    }
}
