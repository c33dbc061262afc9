/*
 * Deferred lookup of AppPreferences. Each invoke asks the Koin root scope, reached through the
 * stored ComponentCallbacks, for an AppPreferences instance using the stored qualifier and
 * parameters. Nothing is cached here, so every call repeats the lookup, and whether the same
 * object comes back depends on how AppPreferences is declared in Koin.
 */
package app.core;

import android.content.ComponentCallbacks;

import app.ui.settings.AppPreferences;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ServiceLazy extends Lambda implements Function0 {
    public final ComponentCallbacks callbacks;
    public final Function0 parameters;
    public final org.koin.core.qualifier.Qualifier qualifier;

    public ServiceLazy(ComponentCallbacks componentCallbacks, org.koin.core.qualifier.Qualifier qualifier, Function0 parameters) {
        super(0);
        this.callbacks = componentCallbacks;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        return org.koin.android.ext.android.ComponentCallbackExtKt.getKoin(this.callbacks).getRootScope().get(Reflection.getOrCreateKotlinClass(AppPreferences.class), this.qualifier, this.parameters);
    }
}
