package app.work;

import app.premium.PremiumManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Resolves the dependency from the given scope when invoked.
 */
public final class PurchaseRepositoryLazyProvider extends Lambda implements Function0 {

    public final g.b.c.j.b_2 scope;

    public final g.b.c.h.a_2 qualifier;

    public final Function0 parameters;

    public PurchaseRepositoryLazyProvider(g.b.c.j.b_2 scope, g.b.c.h.a_2 qualifier, Function0 parameters) {
        super(0);
        this.scope = scope;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        // Nothing is resolved at construction. Each invoke repeats the PremiumManager lookup in
        // scope, the same as PurchaseRepositoryProvider does.
        return this.scope.a(Reflection.a(PremiumManager.class), this.qualifier, this.parameters);
    }
}
