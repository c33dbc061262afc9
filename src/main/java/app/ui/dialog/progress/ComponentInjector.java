package app.ui.dialog.progress;

import android.content.ComponentCallbacks;

import app.ui.dialog.MainViewModel;

import e.f.b.r;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Resolves MainViewModel from the given component callbacks with the qualifier and parameters;
 * either may be null.
 */
public final class ComponentInjector extends Lambda implements Function0 {
    public final ComponentCallbacks callbacks;
    public final g.b.c.h.a_2 qualifier;
    public final Function0 parameters;

    public ComponentInjector(ComponentCallbacks callbacks, g.b.c.h.a_2 qualifier, Function0 parameters) {
        super(0);
        this.callbacks = callbacks;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        return g.b.a.a.a.a_2.a(this.callbacks).b().a(r.a(MainViewModel.class), this.qualifier, this.parameters);
    }
}
