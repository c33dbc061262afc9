package app.di.modules;

import app.saving.StatusRepository;
import app.notification.NotificationHelper;
import app.ui.dialog.MainViewModel;
import app.premium.PremiumManager;
import app.premium.PremiumViewModel;
import app.ui.settings.AppPreferences;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;

public final class ModuleDefinition extends Lambda implements Function1 {

  public static final ModuleDefinition instance = new ModuleDefinition();

  // Untyped entry point that forwards to configure.
  @Override
  public Object invoke(Object receiver) {
    // The cast fails with ClassCastException if the receiver is not a Module.
    configure((Module) receiver);
    return Unit.INSTANCE;
  }

  public final void configure(Module $receiver) {
    Intrinsics.checkNotNullParameter($receiver, "$receiver");
    // Creating services
    ContextDefinition contextDefinition = ContextDefinition.instance;
    Kind contextKind = Kind.Single;
    // Each bean is keyed by the class passed to Reflection.getOrCreateKotlinClass. That class must
    // match the return type of its definition's invoke, or the lookups in the other definitions
    // will not line up.
    BeanDefinition<NotificationHelper> contextBean = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(NotificationHelper.class));
    contextBean.setDefinition(contextDefinition);
    contextBean.setKind(contextKind);
    // The four service beans use kind Single and Options(false, false).
    $receiver.declareDefinition(contextBean, new Options(false, false));

    SettingsDefinition settingsDefinition = SettingsDefinition.instance;
    Kind settingsKind = Kind.Single;
    BeanDefinition<AppPreferences> settingsBean = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(AppPreferences.class));
    settingsBean.setDefinition(settingsDefinition);
    settingsBean.setKind(settingsKind);
    $receiver.declareDefinition(settingsBean, new Options(false, false));

    RepositoryDefinition repositoryDefinition = RepositoryDefinition.instance;
    Kind repositoryKind = Kind.Single;
    BeanDefinition<StatusRepository> repositoryBean = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(StatusRepository.class));
    repositoryBean.setDefinition(repositoryDefinition);
    repositoryBean.setKind(repositoryKind);
    $receiver.declareDefinition(repositoryBean, new Options(false, false));

    SessionDefinition sessionDefinition = SessionDefinition.instance;
    Kind kind = Kind.Single;
    BeanDefinition<PremiumManager> definition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(PremiumManager.class));
    definition.setDefinition(sessionDefinition);
    definition.setKind(kind);
    $receiver.declareDefinition(definition, new Options(false, false));
    // Viewmodels / controllers
    ControllerDefinition controllerDefinition = ControllerDefinition.instance;
    // The two view model beans take the same Options(false, false) and differ from the services in
    // two ways: kind Factory, and the setIsViewModel call made after registration.
    Kind controllerKind = Kind.Factory;
    BeanDefinition<MainViewModel> controllerVCBean = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(MainViewModel.class));
    controllerVCBean.setDefinition(controllerDefinition);
    controllerVCBean.setKind(controllerKind);
    $receiver.declareDefinition(controllerVCBean, new Options(false, false));
    // This call runs only for the Factory beans below, never for the Single services above.
    org.koin.androidx.viewmodel.dsl.ModuleExtKt.setIsViewModel(controllerVCBean);

    UseCaseDefinition useCaseVcDefinition = UseCaseDefinition.instance;
    Kind useCaseKind = Kind.Factory;
    BeanDefinition<PremiumViewModel> useCaseVCBean =
        new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(PremiumViewModel.class));
    useCaseVCBean.setDefinition(useCaseVcDefinition);
    useCaseVCBean.setKind(useCaseKind);
    $receiver.declareDefinition(useCaseVCBean, new Options(false, false));
    org.koin.androidx.viewmodel.dsl.ModuleExtKt.setIsViewModel(useCaseVCBean);
  }

  public ModuleDefinition() {
    super(1);
  }
}
