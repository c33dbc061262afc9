/*
 * Zero-argument function that resolves NotificationHelper from the Koin root scope when invoked.
 * It reaches Koin through the ComponentCallbacks given at construction and passes along the stored
 * qualifier and parameter supplier. Nothing is looked up until invoke runs.
 */
package app.event2;

import android.content.ComponentCallbacks;

import app.notification.NotificationHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ServiceLazy extends Lambda implements Function0 {
    public final ComponentCallbacks callbacks;
    public final Function0 parameters;
    public final org.koin.core.qualifier.Qualifier qualifier;

    public ServiceLazy(ComponentCallbacks callbacks, org.koin.core.qualifier.Qualifier qualifier, Function0 parameters) {
        // super(0) declares arity zero, matching Function0.
        super(0);
        this.callbacks = callbacks;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        // Every invoke runs the lookup again. The qualifier picks among definitions of the same
        // type, and the parameters function supplies injection arguments.
        return org.koin.android.ext.android.ComponentCallbackExtKt.getKoin(this.callbacks).getRootScope().get(Reflection.getOrCreateKotlinClass(NotificationHelper.class), this.qualifier, this.parameters);
    }
}
