/*
 * Resolves a MainViewModel from the Koin container reachable through the given component
 * callbacks, using the root scope with the stored qualifier and parameters, as a no-argument
 * function suited to lazy initialisation.
 */
package ui.preview;

import android.content.ComponentCallbacks;

import app.ui.dialog.MainViewModel;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ServiceLocatorLazy extends Lambda<MainViewModel> implements Function0<MainViewModel> {
    public final ComponentCallbacks callbacks;
    public final Qualifier qualifier;
    public final Function0 parameters;

    public ServiceLocatorLazy(ComponentCallbacks callbacks, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.callbacks = callbacks;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final MainViewModel invoke() {
        // invoke keeps no result of its own, so each call asks Koin again; whether the same
        // instance comes back depends on the Koin definition.
        return (MainViewModel) ComponentCallbackExtKt.getKoin(this.callbacks).getRootScope().get(Reflection.getOrCreateKotlinClass(MainViewModel.class), this.qualifier, this.parameters);
    }
}
