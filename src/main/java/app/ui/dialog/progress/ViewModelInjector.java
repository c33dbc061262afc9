package app.ui.dialog.progress;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import app.ui.dialog.MainViewModel;

import e.f.b.r;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Resolves MainViewModel keyed to a lifecycle owner rather than to component callbacks, with the
 * given qualifier and parameters.
 */
public final class ViewModelInjector extends Lambda implements Function0 {
    public final LifecycleOwner owner;
    public final g.b.c.h.a_2 qualifier;
    public final Function0 parameters;

    public ViewModelInjector(LifecycleOwner owner, g.b.c.h.a_2 qualifier, Function0 parameters) {
        super(0);
        this.owner = owner;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final ViewModel invoke() {
      return g.b.b.a.b.a.a_2.a(this.owner, r.a(MainViewModel.class), this.qualifier, this.parameters);
    }
}
