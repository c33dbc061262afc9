/*
 * Koin definition that builds the PremiumManager from the Context held in the scope. It is
 * registered as a Single, so every PremiumViewModel created by UseCaseDefinition receives the same
 * manager.
 */
package app.di.modules;

import android.content.Context;

import app.premium.PremiumManager;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class SessionDefinition extends Lambda<PremiumManager> implements Function2<Scope, DefinitionParameters, PremiumManager> {

  public static final SessionDefinition instance = new SessionDefinition();

  @Override
  public final PremiumManager invoke(Scope receiver, DefinitionParameters it) {
    Intrinsics.checkNotNullParameter(receiver, "$receiver");
    Intrinsics.checkNotNullParameter(it, "it");
    // ModuleDefinition declares no Context bean, so this lookup depends on a Context being
    // provided to the container some other way.
    Context context = (Context) receiver.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
    return new PremiumManager(context);
  }

  public SessionDefinition() {
    super(2);
  }
}
