package app.premium;

import app.billing.result.Result;

import c.a.a.a.B;
import c.a.a.a.G;
import c.a.a.a.J;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SkuDetailsResponseListener implements J {

    public final QuerySkuDetailsFunction owner;

    public SkuDetailsResponseListener(QuerySkuDetailsFunction owner) {
        this.owner = owner;
    }

    @Override
    public final void a(B result, List<G> skuDetailsList) {
        Intrinsics.checkNotNullExpressionValue(result, "result");
        // A non-zero b() fails with that code whatever the list holds.
        if (result.b() == 0) {
            // Only the first entry is emitted. A null or empty list is a Failure even though the
            // code is 0.
            if (skuDetailsList != null && (!skuDetailsList.isEmpty())) {
                Object firstDetails = CollectionsKt.first(skuDetailsList);
                Intrinsics.checkNotNullExpressionValue(firstDetails, "skuDetailsList.first()");
                this.owner.emitter.a(new Result.Success(firstDetails));
                return;
            } else
                this.owner.emitter.a(new Result.Failure(new IllegalStateException("Empty product details"), Integer.valueOf(result.b()), result.a()));

        } else
            this.owner.emitter.a(new Result.Failure(new IllegalStateException("Error fetching premium product"), Integer.valueOf(result.b()), result.a()));

    }
}
