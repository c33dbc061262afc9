/*
 * Wraps a Koin lookup of MainViewModel in a no-argument function so it can back a Kotlin lazy
 * delegate; nothing is resolved until invoke runs. The lookup goes to the root scope reached from
 * the component, not to a lifecycle owner's ViewModel store.
 */
package app.premium.listeners;

import android.content.ComponentCallbacks;

import app.ui.dialog.MainViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

/** Lazily resolves the {@link MainViewModel} through the dependency container of the given component. */
public final class MainViewModelResolver extends Lambda implements Function0 {
    public final ComponentCallbacks callbacks;
    public final Qualifier qualifier;
    public final Function0 parameters;

    public MainViewModelResolver(ComponentCallbacks componentCallbacks, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.callbacks = componentCallbacks;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        ComponentCallbacks componentCallbacks = this.callbacks;
        Qualifier qualifier = this.qualifier;
        Function0 parameters = this.parameters;
        // Null for both the qualifier and the parameters, as SaveStatusProgressFragment passes,
        // selects the unqualified definition with no injected parameters.
        return ComponentCallbackExtKt.getKoin(componentCallbacks).getRootScope().get(Reflection.getOrCreateKotlinClass(MainViewModel.class), qualifier, parameters);
    }
}
