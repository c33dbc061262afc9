/*
 * Deferred lookup of AppPreferences in a Koin Scope held directly. It does not go through a
 * component's root scope.
 */
package app.event2;

import app.ui.settings.AppPreferences;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ServiceLookupLazy extends Lambda implements Function0 {
    public final org.koin.core.scope.Scope registry;
    public final org.koin.core.qualifier.Qualifier qualifier;
    public final Function0 parameters;

    public ServiceLookupLazy(org.koin.core.scope.Scope registry, org.koin.core.qualifier.Qualifier qualifier, Function0 parameters) {
        super(0);
        this.registry = registry;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        // Resolution happens on each invoke, in the scope given to the constructor, using the
        // stored qualifier and parameter supplier.
        return this.registry.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), qualifier, parameters);
    }
}
