package app.premium;

import app.billing.model.ProductDetails;
import app.billing.result.Result;

import c.a.a.a.B;
import c.a.a.a.D;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 * Searches the purchases the client returns for "inapp" for one matching productId.
 */
public final class ProductCacheLookup extends Lambda implements Function1 {
    public final PremiumManager billingManager;
    public final String productId;
    public final f.b.s emitter;

    public ProductCacheLookup(PremiumManager billingManager, String productId, f.b.s emitter) {
        super(1);
        this.billingManager = billingManager;
        this.productId = productId;
        this.emitter = emitter;
    }

    @Override
    public Object invoke(Object p1) {
        lookupCachedProduct((PremiumManager) p1);
        return Unit.INSTANCE;
    }

    public final void lookupCachedProduct(@NotNull PremiumManager it) {
        Intrinsics.checkNotNullParameter(it, "it");
        D.a_2 result = this.billingManager.getBillingClient().a("inapp");
        Intrinsics.checkNotNullExpressionValue(result, "result");
        // Only a zero c() is searched. Any other value becomes a Failure carrying that value as
        // its code.
        if (result.c() == 0) {
            ProductDetails product = PremiumManager.findPurchase(this.billingManager, result, this.productId);
            // No match becomes a ProductNotFoundException failure. PremiumProductObserver treats
            // that type as "not yet bought", not as an error.
            if (product == null) {
                i.a.b_2.c("product cache miss");
                // mask 6: code and message take their default values
                this.emitter.a(new Result.Failure(new ProductNotFoundException("No purchased product found for " + this.productId), null, null, 6, null));
                return;
            }
            i.a.b_2.c("product cache hit, " + product);
            this.emitter.a(new Result.Success(product));
            return;
        }
        B billingResult = result.a();
        Intrinsics.checkNotNullExpressionValue(billingResult, "result.billingResult");
        this.emitter.a(new Result.Failure(new IllegalStateException("error checking products cache"), Integer.valueOf(result.c()), billingResult.a()));
    }
}
