/*
 * Koin factory for PremiumViewModel. Each invoke wraps the singleton PremiumManager from the scope
 * in a new view model, which matches the Factory kind and the view-model flag set in
 * ModuleDefinition.
 */
package app.di.modules;

import app.premium.PremiumManager;
import app.premium.PremiumViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class UseCaseDefinition extends Lambda<PremiumViewModel> implements Function2<Scope, DefinitionParameters, PremiumViewModel> {

  public static final UseCaseDefinition instance = new UseCaseDefinition();

  @Override
  public final PremiumViewModel invoke(Scope $receiver, DefinitionParameters it) {
    Intrinsics.checkNotNullParameter($receiver, "$receiver");
    Intrinsics.checkNotNullParameter(it, "it");
    return new PremiumViewModel(
        (PremiumManager) $receiver.get(Reflection.getOrCreateKotlinClass(PremiumManager.class), null, null));
  }

  public UseCaseDefinition() {
    // Arity 2 matches invoke's receiver scope and definition parameters. The static instance is
    // the one object passed to setDefinition.
    super(2);
  }
}
