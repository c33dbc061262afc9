package app.premium;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class PurchaseQueryFunction extends Lambda implements Function1 {
    public final PremiumManager billingManager;
    public final String productId;
    public final f.b.s emitter;

    public PurchaseQueryFunction(PremiumManager billingManager, String productId, f.b.s emitter) {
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

    /**
     * The params hold only productId. The outcome is emitted later by PurchaseUpdateListener, not
     * by this method.
     */
    public final void queryPurchase(@NotNull PremiumManager it) {
        Intrinsics.checkNotNullParameter(it, "it");
        c.a.a.a.b_2.a_2 addProductParams = c.a.a.a.b_2.c();
        addProductParams.a(productId);
        c.a.a.a.b_2 purchaseParams = addProductParams.a();
        billingManager.getBillingClient().a(purchaseParams, new PurchaseUpdateListener(this));
    }
}
