/*
 * A zero-argument function that asks the stored Koin scope for a PremiumManager on every invoke,
 * passing the stored qualifier and parameters factory. The constructor sets the three fields once,
 * and super(0) records the arity as zero. Whether each call yields the same instance depends on
 * the scope's definition.
 */
package app.work;

import app.premium.PremiumManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/**
 * Resolves the dependency from the given scope when invoked.
 */
public final class PurchaseRepositoryLazyProvider extends Lambda implements Function0 {

    public final Scope scope;

    public final Qualifier qualifier;

    public final Function0 parameters;

    public PurchaseRepositoryLazyProvider(Scope scope, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.scope = scope;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        return this.scope.get(Reflection.getOrCreateKotlinClass(PremiumManager.class), this.qualifier, this.parameters);
    }
}
