/*
 * A zero-argument function that, each time it is invoked, asks the stored Koin scope for an
 * AppPreferences, passing the stored qualifier and parameters factory. The constructor sets the
 * three fields once, and super(0) records the arity as zero. Whether repeated calls share one
 * instance depends on the scope's definition.
 */
package app.work;

import app.ui.settings.AppPreferences;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Resolves the dependency from the given scope when invoked.
 */
public final class ServiceDependencyProvider extends Lambda implements Function0 {

    public final org.koin.core.scope.Scope scope;

    public final org.koin.core.qualifier.Qualifier qualifier;

    public final Function0 parameters;

    public ServiceDependencyProvider(org.koin.core.scope.Scope scope, org.koin.core.qualifier.Qualifier qualifier, Function0 parameters) {
        super(0);
        this.scope = scope;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        return this.scope.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), this.qualifier, this.parameters);
    }
}
