/*
 * Koin definition that builds the StatusRepository on top of the AppPreferences bean from the same
 * scope. It is registered as a Single, so the repository and the preferences it wraps are each
 * created once.
 */
package app.di.modules;

import app.saving.StatusRepository;

import app.ui.settings.AppPreferences;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class RepositoryDefinition extends Lambda<StatusRepository> implements Function2<Scope, DefinitionParameters, StatusRepository> {

  public static final RepositoryDefinition instance = new RepositoryDefinition();

  @Override
  public final StatusRepository invoke(Scope $receiver, DefinitionParameters it) {
    Intrinsics.checkNotNullParameter($receiver, "$receiver");
    Intrinsics.checkNotNullParameter(it, "it");
    // Resolving AppPreferences here runs SettingsDefinition if it has not run yet. That bean must
    // be resolvable from this scope, or the get call fails.
    return new StatusRepository(
        (AppPreferences) $receiver.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null));
  }

  public RepositoryDefinition() {
    super(2);
  }
}
