/*
 * Converts the reply to a product details query into a single Result for the deferred of the
 * owning QuerySkuDetailsFunction. On success the Result is the first entry of the list. It is a
 * Failure carrying the reply's code and debug message when the list is null or empty.
 */
package app.premium;

import app.billing.result.Result;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;

import java.util.List;


import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SkuDetailsResponseListener implements com.android.billingclient.api.SkuDetailsResponseListener {

    public final QuerySkuDetailsFunction owner;

    public SkuDetailsResponseListener(QuerySkuDetailsFunction owner) {
        this.owner = owner;
    }

    @Override
    public final void onSkuDetailsResponse(BillingResult result, List<SkuDetails> skuDetailsList) {
        Intrinsics.checkNotNullExpressionValue(result, "result");
        // A non-zero getResponseCode() fails with that code whatever the list holds.
        if (result.getResponseCode() == 0) {
            // Only the first entry is used, so a list of two details yields Success(first). A null
            // list and an empty list both give the Empty product details Failure with code 0.
            if (skuDetailsList != null && (!skuDetailsList.isEmpty())) {
                Object firstDetails = CollectionsKt.first(skuDetailsList);
                Intrinsics.checkNotNullExpressionValue(firstDetails, "skuDetailsList.first()");
                this.owner.emitter.complete(new Result.Success(firstDetails));
                return;
            } else
                this.owner.emitter.complete(new Result.Failure(new IllegalStateException("Empty product details"), Integer.valueOf(result.getResponseCode()), result.getDebugMessage()));

        } else
            this.owner.emitter.complete(new Result.Failure(new IllegalStateException("Error fetching premium product"), Integer.valueOf(result.getResponseCode()), result.getDebugMessage()));

    }
}
