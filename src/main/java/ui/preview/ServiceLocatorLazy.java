package ui.preview;

import android.content.ComponentCallbacks;

import app.ui.dialog.MainViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Lazily resolves a MainViewModel for the captured callbacks. Qualifier and parameters are fixed
 * when this object is built.
 */
public final class ServiceLocatorLazy extends Lambda implements Function0 {
    public final ComponentCallbacks $this_viewModel;
    public final g.b.c.h.a_2 $qualifier;
    public final Function0 $parameters;

    public ServiceLocatorLazy(ComponentCallbacks callbacks, g.b.c.h.a_2 qualifier, Function0 parameters) {
        super(0);
        $this_viewModel = callbacks;
        $qualifier = qualifier;
        $parameters = parameters;
    }

    @Override
    public final Object invoke() {
        ComponentCallbacks callbacksValue = $this_viewModel;
        g.b.c.h.a_2 qualifierValue = $qualifier;
        Function0 parametersValue = $parameters;
        // The lookup is keyed by the Kotlin class of MainViewModel together with the stored
        // qualifier and parameters, starting from the captured callbacks.
        return g.b.a.a.a.a_2.a(callbacksValue).b().a(Reflection.getOrCreateKotlinClass(MainViewModel.class), qualifierValue, parametersValue);
    }
}
