package app.di.modules;

import android.content.Context;

import app.notification.NotificationHelper;

import e.f.a.c_2;
import e.f.b.h_2;
import e.f.b.i_2;
import e.f.b.r;
import g.b.c.g.a_2;
import g.b.c.j.b_2;

public final class ContextDefinition extends i_2<NotificationHelper> implements c_2<b_2, a_2, NotificationHelper> {

  /**
   * This shared instance is what ModuleDefinition registers. Each call to invoke builds a new
   * NotificationHelper, and ModuleDefinition registers it with kind Single.
   */
  public static final ContextDefinition instance = new ContextDefinition();

  @Override
  public final NotificationHelper invoke(b_2 receiver, a_2 it) {
    h_2.b(receiver, "$receiver");
    h_2.b(it, "it");
    Context context = (Context) receiver.a(r.a(Context.class), null, null);
    return new NotificationHelper(context);
  }

  public ContextDefinition() {
    super(2);
  }
}
