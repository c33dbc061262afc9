package app.di.modules;

import g.b.c.f.a_2;

/**
 * Dependency module declaring the app's services and view models.
 */
public final class DiModules {

  /**
   * The module is built once when the class is initialized; getModule returns that same object on
   * every call.
   */
  public static final a_2 module = g.b.d.a_2
      .a(false, false, ModuleDefinition.instance, 3, null);

  public static final a_2 getModule() {
    return module;
  }
}
