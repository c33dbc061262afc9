package app.di.modules;

import app.saving.StatusRepository;

import app.ui.settings.AppPreferences;

import e.f.a.c_2;
import e.f.b.h_2;
import e.f.b.i_2;
import e.f.b.r;
import g.b.c.g.a_2;
import g.b.c.j.b_2;

public final class RepositoryDefinition extends i_2<StatusRepository> implements c_2<b_2, a_2, StatusRepository> {

  public static final RepositoryDefinition instance = new RepositoryDefinition();

  /**
   * The one dependency, AppPreferences, is asked of the receiver by class and is registered above
   * this definition in ModuleDefinition. The bean kind is Single.
   */
  @Override
  public final StatusRepository invoke(b_2 $receiver, a_2 it) {
    h_2.b($receiver, "$receiver");
    h_2.b(it, "it");
    return new StatusRepository(
        (AppPreferences) $receiver.a(r.a(AppPreferences.class), null, null));
  }

  public RepositoryDefinition() {
    super(2);
  }
}
