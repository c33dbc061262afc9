/*
 * Kotlin zero-argument function that obtains a MainViewModel through the Koin view model lookup
 * tied to the given lifecycle owner, with a qualifier and parameter supplier that may be null.
 * Unlike ComponentInjector, which reads the root scope directly, this path goes through the
 * owner's view model store, so the instance is kept for that owner's lifecycle.
 */
package app.ui.dialog.progress;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import app.ui.dialog.MainViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt;
import org.koin.core.qualifier.Qualifier;

public final class ViewModelInjector extends Lambda implements Function0 {
    public final LifecycleOwner owner;
    public final Qualifier qualifier;
    public final Function0 parameters;

    public ViewModelInjector(LifecycleOwner owner, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.owner = owner;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final ViewModel invoke() {
      return LifecycleOwnerExtKt.getViewModel(this.owner, Reflection.getOrCreateKotlinClass(MainViewModel.class), this.qualifier, this.parameters);
    }
}
