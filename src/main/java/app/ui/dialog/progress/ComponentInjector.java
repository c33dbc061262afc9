/*
 * Kotlin zero-argument function that resolves a MainViewModel from the Koin root scope reached
 * through the given component callbacks, using the qualifier and parameter supplier, which may be
 * null. DeleteStatusProgressBottomFragment wraps it in a lazy delegate, so the lookup runs on
 * first access rather than at construction.
 */
package app.ui.dialog.progress;

import android.content.ComponentCallbacks;

import app.ui.dialog.MainViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

public final class ComponentInjector extends Lambda implements Function0 {
    public final ComponentCallbacks callbacks;
    public final Qualifier qualifier;
    public final Function0 parameters;

    public ComponentInjector(ComponentCallbacks callbacks, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.callbacks = callbacks;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        return ComponentCallbackExtKt.getKoin(this.callbacks).getRootScope().get(Reflection.getOrCreateKotlinClass(MainViewModel.class), this.qualifier, this.parameters);
    }
}
