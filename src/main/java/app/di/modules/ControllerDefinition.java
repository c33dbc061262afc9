package app.di.modules;

import android.app.Application;

import app.saving.StatusRepository;
import app.ui.dialog.MainViewModel;
import app.ui.settings.AppPreferences;

import e.f.a.c_2;
import e.f.b.h_2;
import e.f.b.i_2;
import e.f.b.r;
import g.b.c.g.a_2;
import g.b.c.j.b_2;

public final class ControllerDefinition extends i_2<MainViewModel> implements c_2<b_2, a_2, MainViewModel> {

  public static final ControllerDefinition instance = new ControllerDefinition();

  /**
   * Three dependencies are asked for by class, in constructor order. StatusRepository and
   * AppPreferences are registered in ModuleDefinition; Application is not. The bean kind is
   * Factory.
   */
  @Override
  public final MainViewModel invoke(b_2 $receiver, a_2 it) {
    h_2.b($receiver, "$receiver");
    h_2.b(it, "it");
    return new MainViewModel(
        (Application) $receiver.a(r.a(Application.class), null, null),
        (StatusRepository) $receiver.a(r.a(StatusRepository.class), null, null),
        (AppPreferences) $receiver.a(r.a(AppPreferences.class), null, null));
  }

  public ControllerDefinition() {
    super(2);
  }
}
