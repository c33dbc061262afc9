package app.premium;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class BillingClientInjectFunction extends Lambda implements Function0 {
    public final ComponentCallbacks callbacks;
    public final g.b.c.h.a_2 qualifier;
    public final Function0 parameters;

    public BillingClientInjectFunction(ComponentCallbacks callbacks, g.b.c.h.a_2 qualifier, Function0 parameters) {
        super(0);
        this.callbacks = callbacks;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        // Each call asks for a PremiumViewModel using the stored qualifier and parameters, so
        // nothing is cached here.
        return g.b.a.a.a.a_2.a(callbacks).b().a(Reflection.getOrCreateKotlinClass(PremiumViewModel.class),
                qualifier,
                parameters);
    }
}
