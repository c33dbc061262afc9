package app.event2;

import android.content.ComponentCallbacks;

import app.ui.settings.AppPreferences;

import e.f.b.i_2;
import e.f.b.r;

public final class StatusServiceLazy extends i_2 implements e.f.a.a_2 {
    public final ComponentCallbacks callbacks;
    public final e.f.a.a_2 parameters;
    public final g.b.c.h.a_2 qualifier;

    public StatusServiceLazy(ComponentCallbacks callbacks, g.b.c.h.a_2 qualifier, e.f.a.a_2 parameters) {
        super(0);
        this.callbacks = callbacks;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    /**
     * Repeats the AppPreferences lookup through the callbacks on every invoke. Qualifier and
     * parameters pass through unchanged, and nothing is cached here.
     */
    @Override
    public final Object invoke() {
        return g.b.a.a.a.a_2.a(this.callbacks).b().a(r.a(AppPreferences.class), this.qualifier, this.parameters);
    }
}
