/*
 * Koin definition that builds a NotificationHelper from the Context resolved out of the calling
 * scope. ModuleDefinition registers its shared instance as a Single bean, so the helper is built
 * once per container.
 */
package app.di.modules;

import android.content.Context;

import app.notification.NotificationHelper;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class ContextDefinition extends Lambda<NotificationHelper> implements Function2<Scope, DefinitionParameters, NotificationHelper> {

  public static final ContextDefinition instance = new ContextDefinition();

  @Override
  public final NotificationHelper invoke(Scope receiver, DefinitionParameters it) {
    Intrinsics.checkNotNullParameter(receiver, "$receiver");
    Intrinsics.checkNotNullParameter(it, "it");
    Context context = (Context) receiver.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
    return new NotificationHelper(context);
  }

  public ContextDefinition() {
    // Arity 2 matches the scope and the definition parameters that invoke takes.
    super(2);
  }
}
