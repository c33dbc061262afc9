/*
 * Lazily resolves AppPreferences from the Koin root scope for the splash screen. The constructor
 * just captures the component, qualifier and parameters, and each invoke looks Koin up through the
 * component and requests AppPreferences from its root scope with them.
 */
package app.ui.splash;

import android.content.ComponentCallbacks;

import app.ui.settings.AppPreferences;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

public final class SplashSettingsProvider extends Lambda implements Function0 {
    public final ComponentCallbacks callbacks;
    public final Qualifier qualifier;
    public final Function0 parameters;

    public SplashSettingsProvider(ComponentCallbacks callbacks, Qualifier qualifier, Function0 parameters) {
        // Arity 0 matches the argument-free invoke of Function0.
        super(0);
        this.callbacks = callbacks;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public Object invoke() {
        ComponentCallbacks callbacks = this.callbacks;
        Qualifier qualifier = this.qualifier;
        Function0 parameters = this.parameters;
        // Nothing is cached here, so every invoke performs a fresh lookup.
        return ComponentCallbackExtKt.getKoin(callbacks).getRootScope().get(Reflection.getOrCreateKotlinClass(AppPreferences.class), qualifier, parameters);
    }
}
