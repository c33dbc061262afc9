package app.premium;

import app.billing.result.Result;

import c.a.a.a.B;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseUpdateListener implements c.a.a.a.c_2 {

    public final PurchaseQueryFunction flow;

    public PurchaseUpdateListener(PurchaseQueryFunction flow) {
        this.flow = flow;
    }

    @Override
    public final void a(B it) {
        Intrinsics.checkNotNullExpressionValue(it, "it");
        // Every callback is emitted as Success whatever it holds, so subscribers must read the
        // result themselves.
        this.flow.emitter.a(new Result.Success(it));
    }
}
