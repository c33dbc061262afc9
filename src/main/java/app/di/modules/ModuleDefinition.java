package app.di.modules;

import app.saving.StatusRepository;
import app.notification.NotificationHelper;
import app.ui.dialog.MainViewModel;
import app.premium.PremiumManager;
import app.premium.PremiumViewModel;
import app.ui.settings.AppPreferences;

import e.f.a.b_2;
import e.f.b.h_2;
import e.f.b.i_2;
import e.f.b.r;
import e.p;
import g.b.c.b.c_2;
import g.b.c.b.d_2;
import g.b.c.b.e_2;
import g.b.c.b.f_2;
import g.b.c.f.a_2;

public final class ModuleDefinition extends i_2 implements b_2 {

  public static final ModuleDefinition instance = new ModuleDefinition();

  // Untyped entry point that forwards to configure.
  @Override
  public Object a(Object receiver) {
    // The cast fails with ClassCastException if the receiver is not an a_2.
    configure((a_2) receiver);
    return p.a;
  }

  public final void configure(a_2 $receiver) {
    h_2.b($receiver, "$receiver");
    // Creating services
    ContextDefinition contextDefinition = ContextDefinition.instance;
    d_2 contextOption = d_2.a;
    e_2 contextKind = e_2.Single;
    // Each bean is keyed by the class passed to r.a. That class must match the return type of its
    // definition's invoke, or the lookups in the other definitions will not line up.
    c_2<NotificationHelper> contextBean = new c_2(null, null, r.a(NotificationHelper.class));
    contextBean.a(contextDefinition);
    contextBean.a(contextKind);
    // The four service beans use kind Single and the two-argument f_2.
    $receiver.a(contextBean, new f_2(false, false));

    SettingsDefinition settingsDefinition = SettingsDefinition.instance;
    d_2 settingsOption = d_2.a;
    e_2 settingsKind = e_2.Single;
    c_2<AppPreferences> settingsBean = new c_2(null, null, r.a(AppPreferences.class));
    settingsBean.a(settingsDefinition);
    settingsBean.a(settingsKind);
    $receiver.a(settingsBean, new f_2(false, false));

    RepositoryDefinition repositoryDefinition = RepositoryDefinition.instance;
    d_2 repositoryOption = d_2.a;
    e_2 repositoryKind = e_2.Single;
    c_2<StatusRepository> repositoryBean = new c_2(null, null, r.a(StatusRepository.class));
    repositoryBean.a(repositoryDefinition);
    repositoryBean.a(repositoryKind);
    $receiver.a(repositoryBean, new f_2(false, false));

    SessionDefinition sessionDefinition = SessionDefinition.instance;
    d_2 options = d_2.a;
    e_2 kind = e_2.Single;
    c_2<PremiumManager> definition = new c_2(null, null, r.a(PremiumManager.class));
    definition.a(sessionDefinition);
    definition.a(kind);
    $receiver.a(definition, new f_2(false, false));
    // Viewmodels / controllers
    ControllerDefinition controllerDefinition = ControllerDefinition.instance;
    d_2 controllerOption = d_2.a;
    // The two view model beans differ from the services in three ways: kind Factory, the
    // four-argument f_2, and an extra call to g.b.b.a.a.a_2.a made after registration.
    e_2 controllerKind = e_2.Factory;
    c_2<MainViewModel> controllerVCBean = new c_2(null, null, r.a(MainViewModel.class));
    controllerVCBean.a(controllerDefinition);
    controllerVCBean.a(controllerKind);
    $receiver.a(controllerVCBean, new f_2(false, false, 1, null));
    // This call runs only for the Factory beans below, never for the Single services above.
    g.b.b.a.a.a_2.a(controllerVCBean);

    UseCaseDefinition useCaseVcDefinition = UseCaseDefinition.instance;
    d_2 useCaseOption = d_2.a;
    e_2 useCaseKind = e_2.Factory;
    c_2<PremiumViewModel> useCaseVCBean =
        new c_2(null, null, r.a(PremiumViewModel.class));
    useCaseVCBean.a(useCaseVcDefinition);
    useCaseVCBean.a(useCaseKind);
    $receiver.a(useCaseVCBean, new f_2(false, false, 1, null));
    g.b.b.a.a.a_2.a(useCaseVCBean);
  }

  public ModuleDefinition() {
    super(1);
  }
}
