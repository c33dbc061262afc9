package app.di.modules;

import android.content.Context;

import app.ui.settings.AppPreferences;

import e.f.a.c_2;
import e.f.b.h_2;
import e.f.b.i_2;
import e.f.b.r;
import g.b.c.g.a_2;
import g.b.c.j.b_2;

public final class SettingsDefinition extends i_2<AppPreferences> implements c_2<b_2, a_2, AppPreferences> {

  public static final SettingsDefinition instance = new SettingsDefinition();

  /**
   * Only the Context comes from the receiver; the other three AppPreferences arguments are fixed
   * constants. ModuleDefinition registers this definition with kind Single.
   */
  @Override
  public final AppPreferences invoke(b_2 receiver, a_2 it) {
    h_2.b(receiver, "$receiver");
    h_2.b(it, "it");
    Context context = (Context) receiver.a(r.a(Context.class), null, null);
    return new AppPreferences(context, null, 2, null);
  }

  public SettingsDefinition() {
    super(2);
  }
}
