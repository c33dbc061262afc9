package app.premium.listeners;

import android.content.ComponentCallbacks;

import app.ui.settings.AppPreferences;

import e.f.b.r;

/** Lazily resolves the {@link AppPreferences} through the dependency container of the given component. */
public final class SaveStatusViewModelProvider extends e.f.b.i_2 implements e.f.a.a_2 {
    public final ComponentCallbacks callbacks;
    public final g.b.c.h.a_2 qualifier;
    public final e.f.a.a_2 parameters;

    /**
     * Qualifier and parameters are kept as given and forwarded unchanged to the lookup.
     */
    public SaveStatusViewModelProvider(ComponentCallbacks componentCallbacks, g.b.c.h.a_2 qualifier, e.f.a.a_2 parameters) {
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
        // Resolves AppPreferences, not a view model, running the lookup on every call.
        return g.b.a.a.a.a_2.a(componentCallbacks).b().a(r.a(AppPreferences.class), qualifier, parameters);
    }
}
