/*
 * Builds RestoreAccountPresenter instances for the dagger graph. The constructor, usually reached
 * through create, stores fifteen providers. get builds a bare presenter and pushes one value from
 * each provider into it through setters: three through LifecycleComponentInjector (the two
 * CompositeSubscription containers and the logger), twelve through RestoreAccountMembersInjector.
 * A presenter is complete only after all fifteen setters have run. Whether two presenters share a
 * dependency depends on the scope of each provider, not on this class.
 */
package pl.fenvitix.whitelabel.components.screens.restoreaccount;

import android.content.Context;

import java.util.concurrent.atomic.AtomicInteger;

import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.chat.ApiService;
import pl.fenvitix.whitelabel.components.LifecycleComponentInjector;
import pl.fenvitix.whitelabel.components.panes.emailform.model.EmailFormModel;
import pl.fenvitix.whitelabel.components.panes.password.viewmodel.PasswordModel;
import pl.fenvitix.whitelabel.components.screens.restoreaccount.viewmodel.RestoreAccountViewModel;
import pl.fenvitix.whitelabel.network.RetrofitService;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;
import pl.fenvitix.whitelabel.utils.ErrorHandler;
import pl.fenvitix.whitelabel.utils.TaggedLogger;

public final class RestoreAccountPresenter_Factory implements dagger.internal.Factory {
  /**
   * Despite its name this supplies a CompositeSubscription; get passes it to
   * setScopeSubscriptions.
   */
  private final javax.inject.Provider<rx.subscriptions.CompositeSubscription> ioSchedulerProvider;

  /**
   * Also a CompositeSubscription, passed to setLoadSubscriptions; it shares a type with the
   * previous provider, so only argument order tells them apart.
   */
  private final javax.inject.Provider<rx.subscriptions.CompositeSubscription> mainSchedulerProvider;

  /**
   * Supplies the TaggedLogger passed to setLogger.
   */
  private final javax.inject.Provider<TaggedLogger> utilsProvider;

  /**
   * Passed to setBus. eventTrackerProvider has the same EventBus type and goes to setLoadingBus,
   * so swapping the two still compiles but crosses the buses.
   */
  private final javax.inject.Provider<EventBus> navigatorProvider;

  private final javax.inject.Provider<RetrofitService> apiProvider;

  private final javax.inject.Provider<ErrorHandler> errorHandlerProvider;

  private final javax.inject.Provider<RestoreAccountViewModel> accountStateProvider;

  private final javax.inject.Provider<EventBus> eventTrackerProvider;

  private final javax.inject.Provider<ApiService> configProvider;

  private final javax.inject.Provider<ActivityHolder> hostActivityProvider;

  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<AnalyticsTracker> analyticsProvider;

  private final javax.inject.Provider<EmailFormModel> contactStateProvider;

  private final javax.inject.Provider<PasswordModel> passwordStateProvider;

  /**
   * The only AtomicInteger provider; its value goes to setAttemptCounter.
   */
  private final javax.inject.Provider<AtomicInteger> confirmMethodProvider;

  /**
   * Parameter order must match the arguments in create, because two pairs of parameters share a
   * type and a mix-up would compile.
   */
  public RestoreAccountPresenter_Factory(javax.inject.Provider<rx.subscriptions.CompositeSubscription> ioSchedulerProvider,
      javax.inject.Provider<rx.subscriptions.CompositeSubscription> mainSchedulerProvider, javax.inject.Provider<TaggedLogger> utilsProvider,
      javax.inject.Provider<EventBus> navigatorProvider, javax.inject.Provider<RetrofitService> apiProvider,
      javax.inject.Provider<ErrorHandler> errorHandlerProvider,
      javax.inject.Provider<RestoreAccountViewModel> accountStateProvider,
      javax.inject.Provider<EventBus> eventTrackerProvider, javax.inject.Provider<ApiService> configProvider,
      javax.inject.Provider<ActivityHolder> hostActivityProvider, javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<AnalyticsTracker> analyticsProvider, javax.inject.Provider<EmailFormModel> contactStateProvider,
      javax.inject.Provider<PasswordModel> passwordStateProvider,
      javax.inject.Provider<AtomicInteger> confirmMethodProvider) {
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.utilsProvider = utilsProvider;
    this.navigatorProvider = navigatorProvider;
    this.apiProvider = apiProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.accountStateProvider = accountStateProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.configProvider = configProvider;
    this.hostActivityProvider = hostActivityProvider;
    this.contextProvider = contextProvider;
    this.analyticsProvider = analyticsProvider;
    this.contactStateProvider = contactStateProvider;
    this.passwordStateProvider = passwordStateProvider;
    this.confirmMethodProvider = confirmMethodProvider;
  }

  /**
   * Untyped entry point that returns get().
   */
  public Object a() {
    return get();
  }

  /**
   * Each call makes a new presenter and calls get on every provider once, so each call receives
   * whatever instance each provider returns at that moment.
   */
  public RestoreAccountPresenter get() {
    RestoreAccountPresenter instance = new RestoreAccountPresenter();
    // The three lifecycle setters run before the screen-specific ones; no subscription is started
    // inside get.
    LifecycleComponentInjector.setScopeSubscriptions(instance, ioSchedulerProvider.get());
    LifecycleComponentInjector.setLoadSubscriptions(instance, mainSchedulerProvider.get());
    LifecycleComponentInjector.setLogger(instance, utilsProvider.get());
    RestoreAccountMembersInjector.setBus(instance, navigatorProvider.get());
    RestoreAccountMembersInjector.setService(instance, apiProvider.get());
    RestoreAccountMembersInjector.setErrorHandler(instance, errorHandlerProvider.get());
    RestoreAccountMembersInjector.setAccountState(instance, accountStateProvider.get());
    RestoreAccountMembersInjector.setLoadingBus(instance, eventTrackerProvider.get());
    RestoreAccountMembersInjector.setConfig(instance, configProvider.get());
    RestoreAccountMembersInjector.setActivity(instance, hostActivityProvider.get());
    RestoreAccountMembersInjector.setContext(instance, contextProvider.get());
    RestoreAccountMembersInjector.setAnalytics(instance, analyticsProvider.get());
    RestoreAccountMembersInjector.setContactState(instance, contactStateProvider.get());
    RestoreAccountMembersInjector.setPasswordState(instance, passwordStateProvider.get());
    RestoreAccountMembersInjector.setAttemptCounter(instance, confirmMethodProvider.get());
    return instance;
  }

  /**
   * Static builder that forwards its arguments, in the same order, to the constructor.
   */
  public static dagger.internal.Factory<RestoreAccountPresenter> create(
      javax.inject.Provider<rx.subscriptions.CompositeSubscription> ioSchedulerProvider,
      javax.inject.Provider<rx.subscriptions.CompositeSubscription> mainSchedulerProvider,
      javax.inject.Provider<TaggedLogger> utilsProvider,
      javax.inject.Provider<EventBus> navigatorProvider,
      javax.inject.Provider<RetrofitService> apiProvider,
      javax.inject.Provider<ErrorHandler> errorHandlerProvider,
      javax.inject.Provider<RestoreAccountViewModel> accountStateProvider,
      javax.inject.Provider<EventBus> eventTrackerProvider,
      javax.inject.Provider<ApiService> configProvider,
      javax.inject.Provider<ActivityHolder> hostActivityProvider,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<AnalyticsTracker> analyticsProvider,
      javax.inject.Provider<EmailFormModel> contactStateProvider,
      javax.inject.Provider<PasswordModel> passwordStateProvider,
      javax.inject.Provider<AtomicInteger> confirmMethodProvider) {
    return new RestoreAccountPresenter_Factory(
        ioSchedulerProvider,
        mainSchedulerProvider,
        utilsProvider,
        navigatorProvider,
        apiProvider,
        errorHandlerProvider,
        accountStateProvider,
        eventTrackerProvider,
        configProvider,
        hostActivityProvider,
        contextProvider,
        analyticsProvider,
        contactStateProvider,
        passwordStateProvider,
        confirmMethodProvider);
  }
}
