/*
 * Lazily resolves a PremiumViewModel from the Koin root scope, which it reaches through the given
 * component callbacks. Each time it is invoked it passes on the stored qualifier and parameter
 * supplier.
 */
package app.premium;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

public final class BillingClientInjectFunction extends Lambda implements Function0 {
    public final ComponentCallbacks callbacks;
    public final Qualifier qualifier;
    public final Function0 parameters;

    public BillingClientInjectFunction(ComponentCallbacks callbacks, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.callbacks = callbacks;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        // Every invoke asks Koin again, so whether the same instance comes back depends on how
        // PremiumViewModel is declared to Koin.
        return ComponentCallbackExtKt.getKoin(callbacks).getRootScope().get(Reflection.getOrCreateKotlinClass(PremiumViewModel.class),
                qualifier,
                parameters);
    }
}
