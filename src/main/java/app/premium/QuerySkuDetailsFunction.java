/*
 * Once the billing client is connected, requests product details with the stored query parameters.
 * The reply goes to SkuDetailsResponseListener, which completes this function's deferred, so this
 * function emits nothing itself.
 */
package app.premium;

import com.android.billingclient.api.SkuDetailsParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CompletableDeferred;

import org.jetbrains.annotations.NotNull;

public final class QuerySkuDetailsFunction extends Lambda implements Function1 {
    public final PremiumManager billingManager;
    public final SkuDetailsParams queryParams;
    public final CompletableDeferred emitter;

    public QuerySkuDetailsFunction(PremiumManager billingManager, SkuDetailsParams queryParams, CompletableDeferred emitter) {
        super(1);
        this.billingManager = billingManager;
        this.queryParams = queryParams;
        this.emitter = emitter;
    }

    @Override
    public Object invoke(Object p1) {
        queryProducts((PremiumManager) p1);
        return Unit.INSTANCE;
    }

    public final void queryProducts(@NotNull PremiumManager it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The request goes through the captured manager, and the argument it is only null-checked.
        // The call returns before any reply arrives.
        this.billingManager.getBillingClient().querySkuDetailsAsync(this.queryParams, new SkuDetailsResponseListener(this));
    }
}
