/*
 * Koin factory for MainViewModel. Each invoke resolves the Application, StatusRepository and
 * AppPreferences from the scope and passes them in that constructor order. ModuleDefinition
 * registers it with kind Factory and marks it as a view model, so every request gets a fresh
 * instance while the repository and preferences stay shared singletons.
 */
package app.di.modules;

import android.app.Application;

import app.saving.StatusRepository;
import app.ui.dialog.MainViewModel;
import app.ui.settings.AppPreferences;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class ControllerDefinition extends Lambda<MainViewModel> implements Function2<Scope, DefinitionParameters, MainViewModel> {

  public static final ControllerDefinition instance = new ControllerDefinition();

  @Override
  public final MainViewModel invoke(Scope $receiver, DefinitionParameters it) {
    Intrinsics.checkNotNullParameter($receiver, "$receiver");
    Intrinsics.checkNotNullParameter(it, "it");
    // The definition parameters are checked for null but never read. The dependencies come only
    // from the scope.
    return new MainViewModel(
        (Application) $receiver.get(Reflection.getOrCreateKotlinClass(Application.class), null, null),
        (StatusRepository) $receiver.get(Reflection.getOrCreateKotlinClass(StatusRepository.class), null, null),
        (AppPreferences) $receiver.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null));
  }

  public ControllerDefinition() {
    super(2);
  }
}
