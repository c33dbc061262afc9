package app.di.modules;

import app.premium.PremiumManager;
import app.premium.PremiumViewModel;

import e.f.a.c_2;
import e.f.b.h_2;
import e.f.b.i_2;
import e.f.b.r;
import g.b.c.g.a_2;
import g.b.c.j.b_2;

public final class UseCaseDefinition extends i_2<PremiumViewModel> implements c_2<b_2, a_2, PremiumViewModel> {

  public static final UseCaseDefinition instance = new UseCaseDefinition();

  /**
   * PremiumManager is asked of the receiver by class and is registered above in ModuleDefinition.
   * This bean's kind is Factory, unlike the four Single beans.
   */
  @Override
  public final PremiumViewModel invoke(b_2 $receiver, a_2 it) {
    h_2.b($receiver, "$receiver");
    h_2.b(it, "it");
    return new PremiumViewModel(
        (PremiumManager) $receiver.a(r.a(PremiumManager.class), null, null));
  }

  public UseCaseDefinition() {
    super(2);
  }
}
