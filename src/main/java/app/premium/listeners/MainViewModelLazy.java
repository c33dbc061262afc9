/*
 * Defers getting the MainViewModel until invoke runs, then asks Koin for it through the stored
 * lifecycle owner. The model therefore comes from that owner's ViewModel store, and repeated calls
 * for the same owner get the instance held there. The qualifier and the parameters factory are
 * forwarded unchanged, and either may be null.
 */
package app.premium.listeners;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import app.ui.dialog.MainViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt;
import org.koin.core.qualifier.Qualifier;

/** Lazily obtains the {@link MainViewModel} scoped to the given lifecycle owner. */
public final class MainViewModelLazy extends Lambda implements Function0 {
    public final LifecycleOwner owner;
    public final Qualifier qualifier;
    public final Function0 parameters;

    public MainViewModelLazy(LifecycleOwner lifecycleOwner, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.owner = lifecycleOwner;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final ViewModel invoke() {
        LifecycleOwner lifecycleOwner = this.owner;
        Qualifier qualifier = this.qualifier;
        Function0 parameters = this.parameters;
        // The model type is passed as a Kotlin class, so the lookup matches the MainViewModel
        // definition registered with Koin.
        return LifecycleOwnerExtKt.getViewModel(lifecycleOwner, Reflection.getOrCreateKotlinClass(MainViewModel.class), qualifier, parameters);
    }
}
