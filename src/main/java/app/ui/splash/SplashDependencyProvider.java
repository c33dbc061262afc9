package app.ui.splash;

import android.content.ComponentCallbacks;

import app.ui.settings.AppPreferences;

import e.f.b.i_2;
import e.f.b.r;

public final class SplashDependencyProvider extends i_2 implements e.f.a.a_2 {
    public final ComponentCallbacks callbacks;
    public final g.b.c.h.a_2 qualifier;
    public final e.f.a.a_2 parameters;

    public SplashDependencyProvider(ComponentCallbacks callbacks, g.b.c.h.a_2 qualifier, e.f.a.a_2 parameters) {
        super(0);
        this.callbacks = callbacks;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public Object invoke() {
        ComponentCallbacks callbacks = this.callbacks;
        g.b.c.h.a_2 qualifier = this.qualifier;
        e.f.a.a_2 parameters = this.parameters;
        return g.b.a.a.a.a_2.a(callbacks).b().a(r.a(AppPreferences.class), qualifier, parameters);
    }
}
