/*
 * Dagger factory that builds a SaveAccountPresenter and fills its fields from fifteen providers.
 * createPresenter calls get() once on each provider, twice on settings, and passes the results
 * through LifecycleComponentInjector for scope subscriptions, load subscriptions and logger, then
 * through SaveAccountMembersInjector for the rest. Each get() builds a new presenter; whether its
 * dependencies are shared with other presenters depends on the providers passed in.
 */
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

public final class SaveAccountPresenterFactory implements dagger.internal.Factory {
  /**
   * Its CompositeSubscription goes to setScopeSubscriptions.
   */
  private final javax.inject.Provider<rx.subscriptions.CompositeSubscription> ioScheduler;

  /**
   * Its CompositeSubscription goes to setLoadSubscriptions.
   */
  private final javax.inject.Provider<rx.subscriptions.CompositeSubscription> mainScheduler;

  /**
   * Supplies the TaggedLogger passed to setLogger.
   */
  private final javax.inject.Provider<TaggedLogger> config;

  private final javax.inject.Provider<ActivityHolder> activity;

  /**
   * Called twice per presenter; if it returns a new ApiService on each call, settings and storage
   * end up as different objects.
   */
  private final javax.inject.Provider<ApiService> settings;

  /**
   * Its SaveAccountLimits gives the presenter the minimum and maximum password length.
   */
  private final javax.inject.Provider<SaveAccountLimits> viewModel;

  private final javax.inject.Provider<EventBus> navigationBus;

  /**
   * The presenter emits its EnabledHolder events on the bus from this provider.
   */
  private final javax.inject.Provider<EventBus> eventBus;

  private final javax.inject.Provider<RetrofitService> service;

  private final javax.inject.Provider<ErrorHandler> errorHandler;

  /**
   * busy and passwordDialogOpen hold flags the presenter writes when it leaves the screen.
   */
  private final javax.inject.Provider<AtomicBoolean> busy;

  private final javax.inject.Provider<AtomicBoolean> passwordDialogOpen;

  /**
   * Receives 1 or 2 from the presenter on each Save that passes validation.
   */
  private final javax.inject.Provider<AtomicInteger> securityLevel;

  private final javax.inject.Provider<AnalyticsTracker> analytics;

  /**
   * The model is handed to the email pane and also read by the presenter for isEmailMode.
   */
  private final javax.inject.Provider<EmailFormModel> emailFormModel;

  /**
   * The order of the parameters matters. Several share a type (two CompositeSubscription, two EventBus, two
   * AtomicBoolean providers), so a swapped pair still compiles but fills the wrong fields.
   */
  public SaveAccountPresenterFactory(javax.inject.Provider<rx.subscriptions.CompositeSubscription> ioScheduler,
      javax.inject.Provider<rx.subscriptions.CompositeSubscription> mainScheduler, javax.inject.Provider<TaggedLogger> config,
      javax.inject.Provider<ActivityHolder> activity, javax.inject.Provider<ApiService> settings,
      javax.inject.Provider<SaveAccountLimits> viewModel,
      javax.inject.Provider<EventBus> navigationBus, javax.inject.Provider<EventBus> eventBus,
      javax.inject.Provider<RetrofitService> service,
      javax.inject.Provider<ErrorHandler> errorHandler, javax.inject.Provider<AtomicBoolean> busy,
      javax.inject.Provider<AtomicBoolean> passwordDialogOpen,
      javax.inject.Provider<AtomicInteger> securityLevel,
      javax.inject.Provider<AnalyticsTracker> analytics,
      javax.inject.Provider<EmailFormModel> emailFormModel) {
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
  public Object get() {
    return a();
  }

  public Object a() {
    return createPresenter();
  }

  public SaveAccountPresenter createPresenter() {
    // Fields are assigned only after construction, so the presenter's constructor sees none of
    // them.
    SaveAccountPresenter instance = new SaveAccountPresenter();
    // Every provider get() runs in this method, so a provider that throws stops the presenter from
    // being returned.
    LifecycleComponentInjector.setScopeSubscriptions(instance, ioScheduler.get());
    LifecycleComponentInjector.setLoadSubscriptions(instance, mainScheduler.get());
    LifecycleComponentInjector.setLogger(instance, config.get());
    SaveAccountMembersInjector.setActivity(instance, activity.get());
    SaveAccountMembersInjector.setSettings(instance, settings.get());
    SaveAccountMembersInjector.setViewModel(instance, viewModel.get());
    SaveAccountMembersInjector.setNavigationBus(instance, navigationBus.get());
    SaveAccountMembersInjector.setEventBus(instance, eventBus.get());
    // storage is filled from the same provider as settings
    SaveAccountMembersInjector.setStorage(instance, settings.get());
    SaveAccountMembersInjector.setService(instance, service.get());
    SaveAccountMembersInjector.setErrorHandler(instance, errorHandler.get());
    SaveAccountMembersInjector.setBusy(instance, busy.get());
    SaveAccountMembersInjector.setPasswordDialogOpen(instance, passwordDialogOpen.get());
    SaveAccountMembersInjector.setSecurityLevel(instance, securityLevel.get());
    SaveAccountMembersInjector.setAnalytics(instance, analytics.get());
    SaveAccountMembersInjector.setEmailFormModel(instance, emailFormModel.get());
    return instance;
  }

  public static dagger.internal.Factory<SaveAccountPresenter> create(javax.inject.Provider<rx.subscriptions.CompositeSubscription> ioScheduler,
      javax.inject.Provider<rx.subscriptions.CompositeSubscription> mainScheduler, javax.inject.Provider<TaggedLogger> config,
      javax.inject.Provider<ActivityHolder> activity, javax.inject.Provider<ApiService> settings,
      javax.inject.Provider<SaveAccountLimits> viewModel,
      javax.inject.Provider<EventBus> navigationBus, javax.inject.Provider<EventBus> eventBus,
      javax.inject.Provider<RetrofitService> service,
      javax.inject.Provider<ErrorHandler> errorHandler, javax.inject.Provider<AtomicBoolean> busy,
      javax.inject.Provider<AtomicBoolean> passwordDialogOpen,
      javax.inject.Provider<AtomicInteger> securityLevel,
      javax.inject.Provider<AnalyticsTracker> analytics,
      javax.inject.Provider<EmailFormModel> emailFormModel) {
    // The providers are stored, not called, until createPresenter runs.
    return new SaveAccountPresenterFactory(ioScheduler, mainScheduler, config, activity, settings, viewModel, navigationBus, eventBus, service, errorHandler, busy, passwordDialogOpen, securityLevel, analytics, emailFormModel);
  }
}
