package app.premium.listeners;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import app.ui.dialog.MainViewModel;

import e.f.b.r;

/** Lazily obtains the {@link MainViewModel} scoped to the given lifecycle owner. */
public final class MainViewModelLazy extends e.f.b.i_2 implements e.f.a.a_2 {
    public final LifecycleOwner owner;
    public final g.b.c.h.a_2 qualifier;
    public final e.f.a.a_2 parameters;

    public MainViewModelLazy(LifecycleOwner lifecycleOwner, g.b.c.h.a_2 qualifier, e.f.a.a_2 parameters) {
        super(0);
        this.owner = lifecycleOwner;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final ViewModel invoke() {
        LifecycleOwner lifecycleOwner = this.owner;
        g.b.c.h.a_2 qualifier = this.qualifier;
        e.f.a.a_2 parameters = this.parameters;
        // Unlike the resolvers beside it, this lookup is keyed to the lifecycle owner, not a
        // component's container; qualifier and parameters pass through unchanged.
        return g.b.b.a.b.a.a_2.a(lifecycleOwner, r.a(MainViewModel.class), qualifier, parameters);
    }
}
