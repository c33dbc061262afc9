/*
 * Koin definition that builds AppPreferences from the scope's Context. As a Single it is created
 * once and then shared by RepositoryDefinition's StatusRepository and ControllerDefinition's
 * MainViewModel.
 */
package app.di.modules;

import android.content.Context;

import app.ui.settings.AppPreferences;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class SettingsDefinition extends Lambda<AppPreferences> implements Function2<Scope, DefinitionParameters, AppPreferences> {

  public static final SettingsDefinition instance = new SettingsDefinition();

  @Override
  public final AppPreferences invoke(Scope receiver, DefinitionParameters it) {
    Intrinsics.checkNotNullParameter(receiver, "$receiver");
    Intrinsics.checkNotNullParameter(it, "it");
    Context context = (Context) receiver.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
    // Only the Context comes from the scope lookup above. The remaining three arguments are fixed
    // and do not depend on the definition parameters.
    return new AppPreferences(context, null, 2, null);
  }

  public SettingsDefinition() {
    super(2);
  }
}
