/*
 * Checks whether a given product is among the in-app purchases the billing client already holds.
 * It queries those purchases synchronously and uses the manager's findPurchase to pick out the
 * product. It then completes the deferred with one of three results: a Success holding the
 * ProductDetails; a Failure with ProductNotFoundException on a miss; or a Failure with the query's
 * code and debug message when the query reports an error. PremiumProductObserver singles out
 * ProductNotFoundException, so a miss does not appear as an error on the upgrade screen.
 */
package app.premium;

import app.billing.model.ProductDetails;
import app.billing.result.Result;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CompletableDeferred;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

public final class ProductCacheLookup extends Lambda implements Function1 {
    public final PremiumManager billingManager;
    public final String productId;
    public final CompletableDeferred emitter;

    public ProductCacheLookup(PremiumManager billingManager, String productId, CompletableDeferred emitter) {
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
        // The query goes through the captured manager, and the argument it is only null-checked.
        Purchase.PurchasesResult result = this.billingManager.getBillingClient().queryPurchases("inapp");
        Intrinsics.checkNotNullExpressionValue(result, "result");
        // Only a zero getResponseCode() is searched. Any other value becomes a Failure carrying
        // that value as its code.
        if (result.getResponseCode() == 0) {
            ProductDetails product = this.billingManager.findPurchase(result, this.productId);
            // A null from findPurchase counts as a miss and not as an error. For example, with no
            // purchase for productId the result is Failure(ProductNotFoundException, code and
            // message left at their defaults).
            if (product == null) {
                Timber.i("product cache miss");
                // mask 6: code and message take their default values
                this.emitter.complete(new Result.Failure(new ProductNotFoundException("No purchased product found for " + this.productId), null, null, 6, null));
                return;
            }
            Timber.i("product cache hit, " + product);
            this.emitter.complete(new Result.Success(product));
            return;
        }
        BillingResult billingResult = result.getBillingResult();
        Intrinsics.checkNotNullExpressionValue(billingResult, "result.billingResult");
        // For example, a response code of 3 yields Failure(IllegalStateException, 3, debug
        // message). The cached purchases are not searched in this case.
        this.emitter.complete(new Result.Failure(new IllegalStateException("error checking products cache"), Integer.valueOf(result.getResponseCode()), billingResult.getDebugMessage()));
    }
}
