package app.di.modules;

import org.koin.core.module.Module;

/**
 * Dependency module declaring the app's services and view models.
 */
public final class DiModules {

  /**
   * The module is built once when the class is initialized; getModule returns that same object on
   * every call.
   */
  public static final Module module = org.koin.dsl.ModuleKt
      .module(false, false, ModuleDefinition.instance);

  public static final Module getModule() {
    return module;
  }
}
