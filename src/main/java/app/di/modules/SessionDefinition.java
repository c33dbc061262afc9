package app.di.modules;

import android.content.Context;

import app.premium.PremiumManager;

import e.f.a.c_2;
import e.f.b.h_2;
import e.f.b.i_2;
import e.f.b.r;
import g.b.c.g.a_2;
import g.b.c.j.b_2;

public final class SessionDefinition extends i_2<PremiumManager> implements c_2<b_2, a_2, PremiumManager> {

  public static final SessionDefinition instance = new SessionDefinition();

  /**
   * Each call builds a new PremiumManager from the Context it is handed. ModuleDefinition
   * registers this definition with kind Single, and PremiumViewModel's definition asks for it.
   */
  @Override
  public final PremiumManager invoke(b_2 receiver, a_2 it) {
    h_2.b(receiver, "$receiver");
    h_2.b(it, "it");
    Context context = (Context) receiver.a(r.a(Context.class), null, null);
    return new PremiumManager(context);
  }

  public SessionDefinition() {
    super(2);
  }
}
