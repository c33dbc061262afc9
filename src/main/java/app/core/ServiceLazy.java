package app.core;

import android.content.ComponentCallbacks;

import app.ui.settings.AppPreferences;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Deferred lookup of AppPreferences, using the qualifier and parameters captured at construction.
 */
public final class ServiceLazy extends Lambda implements Function0 {
    public final ComponentCallbacks $this_inject;
    public final Function0 $parameters;
    public final g.b.c.h.a_2 $qualifier;

    public ServiceLazy(ComponentCallbacks componentCallbacks, g.b.c.h.a_2 qualifier, Function0 parameters) {
        super(0);
        this.$this_inject = componentCallbacks;
        this.$qualifier = qualifier;
        this.$parameters = parameters;
    }

    @Override
    public final Object invoke() {
        // Nothing is cached in this object, so each invoke repeats the resolution with the same
        // qualifier and parameters.
        return g.b.a.a.a.a_2.a(this.$this_inject).b().a(Reflection.getOrCreateKotlinClass(AppPreferences.class), this.$qualifier, this.$parameters);
    }
}
