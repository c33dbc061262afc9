package app.event2;

import app.ui.settings.AppPreferences;

import e.f.b.i_2;
import e.f.b.r;

public final class ServiceLookupLazy extends i_2 implements e.f.a.a_2 {
    public final g.b.c.j.b_2 registry;
    public final g.b.c.h.a_2 qualifier;
    public final e.f.a.a_2 parameters;

    public ServiceLookupLazy(g.b.c.j.b_2 registry, g.b.c.h.a_2 qualifier, e.f.a.a_2 parameters) {
        super(0);
        this.registry = registry;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    /**
     * Resolves AppPreferences straight from the stored registry, not through component callbacks,
     * using the same qualifier and parameters.
     */
    @Override
    public final Object invoke() {
        return this.registry.a(r.a(AppPreferences.class), qualifier, parameters);
    }
}
