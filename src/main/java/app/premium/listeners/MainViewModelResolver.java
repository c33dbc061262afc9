package app.premium.listeners;

import android.content.ComponentCallbacks;

import app.ui.dialog.MainViewModel;

import e.f.b.r;

/** Lazily resolves the {@link MainViewModel} through the dependency container of the given component. */
public final class MainViewModelResolver extends e.f.b.i_2 implements e.f.a.a_2 {
    public final ComponentCallbacks callbacks;
    public final g.b.c.h.a_2 qualifier;
    public final e.f.a.a_2 parameters;

    /**
     * Qualifier and parameters are stored as given; SaveStatusProgressFragment passes null for
     * both.
     */
    public MainViewModelResolver(ComponentCallbacks componentCallbacks, g.b.c.h.a_2 qualifier, e.f.a.a_2 parameters) {
        super(0);
        this.callbacks = componentCallbacks;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        ComponentCallbacks componentCallbacks = this.callbacks;
        g.b.c.h.a_2 qualifier = this.qualifier;
        e.f.a.a_2 parameters = this.parameters;
        // The lookup runs on every call, keyed by the MainViewModel class plus the stored
        // qualifier and parameters.
        return g.b.a.a.a.a_2.a(componentCallbacks).b().a(r.a(MainViewModel.class), qualifier, parameters);
    }
}
