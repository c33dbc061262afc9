/*
 * Produces, on invoke, the AppPreferences instance registered in the root scope of the Koin
 * container reached from the given component, so the lookup can be deferred to a Kotlin lazy
 * delegate. The qualifier and the parameter factory are forwarded as stored; null for both selects
 * the unqualified definition without injected parameters.
 */
package app.premium.listeners;

import android.content.ComponentCallbacks;

import app.ui.settings.AppPreferences;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

/** Lazily resolves the {@link AppPreferences} through the dependency container of the given component. */
public final class SaveStatusViewModelProvider extends Lambda implements Function0 {
    public final ComponentCallbacks callbacks;
    public final Qualifier qualifier;
    public final Function0 parameters;

    public SaveStatusViewModelProvider(ComponentCallbacks componentCallbacks, Qualifier qualifier, Function0 parameters) {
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
        return ComponentCallbackExtKt.getKoin(componentCallbacks).getRootScope().get(Reflection.getOrCreateKotlinClass(AppPreferences.class), qualifier, parameters);
    }
}
