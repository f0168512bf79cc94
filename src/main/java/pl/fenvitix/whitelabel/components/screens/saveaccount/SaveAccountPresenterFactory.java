package pl.fenvitix.whitelabel.components.screens.saveaccount;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.chat.ApiService;
import pl.fenvitix.whitelabel.components.LifecycleComponentInjector;
import pl.fenvitix.whitelabel.components.panes.emailform.model.EmailFormModel;
import pl.fenvitix.whitelabel.components.screens.saveaccount.limits.SaveAccountLimits;
import pl.fenvitix.whitelabel.network.RetrofitService;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;
import pl.fenvitix.whitelabel.utils.ErrorHandler;
import pl.fenvitix.whitelabel.utils.TaggedLogger;

/**
 * Builds a new SaveAccountPresenter on every a() call. Each provider is asked once per build, and
 * no instance is kept.
 */
public final class SaveAccountPresenterFactory implements b.a.b_2 {
  private final javax.a.a_2<j.j.b_2> ioScheduler;

  private final javax.a.a_2<j.j.b_2> mainScheduler;

  private final javax.a.a_2<TaggedLogger> config;

  private final javax.a.a_2<ActivityHolder> activity;

  private final javax.a.a_2<ApiService> settings;

  private final javax.a.a_2<SaveAccountLimits> viewModel;

  private final javax.a.a_2<EventBus> navigationBus;

  private final javax.a.a_2<EventBus> eventBus;

  private final javax.a.a_2<RetrofitService> service;

  private final javax.a.a_2<ErrorHandler> errorHandler;

  private final javax.a.a_2<AtomicBoolean> busy;

  private final javax.a.a_2<AtomicBoolean> passwordDialogOpen;

  private final javax.a.a_2<AtomicInteger> securityLevel;

  private final javax.a.a_2<AnalyticsTracker> analytics;

  private final javax.a.a_2<EmailFormModel> emailFormModel;

  /**
   * The order of the parameters matters. Several share a type (two j.j.b_2, two EventBus, two
   * AtomicBoolean providers), so a swapped pair still compiles but fills the wrong fields.
   */
  public SaveAccountPresenterFactory(javax.a.a_2<j.j.b_2> ioScheduler,
      javax.a.a_2<j.j.b_2> mainScheduler, javax.a.a_2<TaggedLogger> config,
      javax.a.a_2<ActivityHolder> activity, javax.a.a_2<ApiService> settings,
      javax.a.a_2<SaveAccountLimits> viewModel,
      javax.a.a_2<EventBus> navigationBus, javax.a.a_2<EventBus> eventBus,
      javax.a.a_2<RetrofitService> service,
      javax.a.a_2<ErrorHandler> errorHandler, javax.a.a_2<AtomicBoolean> busy,
      javax.a.a_2<AtomicBoolean> passwordDialogOpen,
      javax.a.a_2<AtomicInteger> securityLevel,
      javax.a.a_2<AnalyticsTracker> analytics,
      javax.a.a_2<EmailFormModel> emailFormModel) {
    this.ioScheduler = ioScheduler;
    this.mainScheduler = mainScheduler;
    this.config = config;
    this.activity = activity;
    this.settings = settings;
    this.viewModel = viewModel;
    this.navigationBus = navigationBus;
    this.eventBus = eventBus;
    this.service = service;
    this.errorHandler = errorHandler;
    this.busy = busy;
    this.passwordDialogOpen = passwordDialogOpen;
    this.securityLevel = securityLevel;
    this.analytics = analytics;
    this.emailFormModel = emailFormModel;
  }

  @Override
  public Object a() {
    return createPresenter();
  }

  public SaveAccountPresenter createPresenter() {
    SaveAccountPresenter instance = new SaveAccountPresenter();
    // Pairing is fixed here: ioScheduler feeds setScopeSubscriptions, mainScheduler feeds
    // setLoadSubscriptions and config feeds setLogger.
    LifecycleComponentInjector.setScopeSubscriptions(instance, ioScheduler.a());
    LifecycleComponentInjector.setLoadSubscriptions(instance, mainScheduler.a());
    LifecycleComponentInjector.setLogger(instance, config.a());
    SaveAccountMembersInjector.setActivity(instance, activity.a());
    SaveAccountMembersInjector.setSettings(instance, settings.a());
    SaveAccountMembersInjector.setViewModel(instance, viewModel.a());
    // navigationBus and eventBus are separate providers. The presenter emits loading events only
    // on eventBus.
    SaveAccountMembersInjector.setNavigationBus(instance, navigationBus.a());
    SaveAccountMembersInjector.setEventBus(instance, eventBus.a());
    // storage is filled from the same provider as settings
    SaveAccountMembersInjector.setStorage(instance, settings.a());
    SaveAccountMembersInjector.setService(instance, service.a());
    SaveAccountMembersInjector.setErrorHandler(instance, errorHandler.a());
    // busy and passwordDialogOpen share a type, so only this call order keeps them apart.
    SaveAccountMembersInjector.setBusy(instance, busy.a());
    SaveAccountMembersInjector.setPasswordDialogOpen(instance, passwordDialogOpen.a());
    SaveAccountMembersInjector.setSecurityLevel(instance, securityLevel.a());
    SaveAccountMembersInjector.setAnalytics(instance, analytics.a());
    SaveAccountMembersInjector.setEmailFormModel(instance, emailFormModel.a());
    return instance;
  }

  /**
   * Takes the same fifteen providers in the same order as the constructor. The same type-sharing
   * rule applies when calling it.
   */
  public static b.a.b_2<SaveAccountPresenter> create(javax.a.a_2<j.j.b_2> ioScheduler,
      javax.a.a_2<j.j.b_2> mainScheduler, javax.a.a_2<TaggedLogger> config,
      javax.a.a_2<ActivityHolder> activity, javax.a.a_2<ApiService> settings,
      javax.a.a_2<SaveAccountLimits> viewModel,
      javax.a.a_2<EventBus> navigationBus, javax.a.a_2<EventBus> eventBus,
      javax.a.a_2<RetrofitService> service,
      javax.a.a_2<ErrorHandler> errorHandler, javax.a.a_2<AtomicBoolean> busy,
      javax.a.a_2<AtomicBoolean> passwordDialogOpen,
      javax.a.a_2<AtomicInteger> securityLevel,
      javax.a.a_2<AnalyticsTracker> analytics,
      javax.a.a_2<EmailFormModel> emailFormModel) {
    return new SaveAccountPresenterFactory(ioScheduler, mainScheduler, config, activity, settings, viewModel, navigationBus, eventBus, service, errorHandler, busy, passwordDialogOpen, securityLevel, analytics, emailFormModel);
  }
}
