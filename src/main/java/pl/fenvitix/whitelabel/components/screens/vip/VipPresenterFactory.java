/*
 * Creates VipPresenter instances for dependency injection. create wraps ten providers in a new
 * factory, and each get or a call builds a separate presenter. Three values go through
 * LifecycleComponentInjector: two CompositeSubscriptions and a TaggedLogger. The seven
 * presenter-specific dependencies go through VipPresenterFieldInjector. Every call asks each
 * provider again, so whether instances are shared depends on the providers.
 */
package pl.fenvitix.whitelabel.components.screens.vip;

import android.content.Context;

import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.chat.ApiService;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.components.LifecycleComponentInjector;
import pl.fenvitix.whitelabel.network.RetrofitService;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;
import pl.fenvitix.whitelabel.utils.ErrorHandler;
import pl.fenvitix.whitelabel.utils.TaggedLogger;

public final class VipPresenterFactory implements dagger.internal.Factory {
  /**
   * Supplies the CompositeSubscription passed to setScopeSubscriptions.
   */
  private final javax.inject.Provider<rx.subscriptions.CompositeSubscription> ioSchedulerProvider; 

  /**
   * Supplies the CompositeSubscription passed to setLoadSubscriptions, which holds the
   * subscriptions VipPresenter adds in initialize.
   */
  private final javax.inject.Provider<rx.subscriptions.CompositeSubscription> uiSchedulerProvider; 

  /**
   * Supplies the TaggedLogger set as the presenter's logger.
   */
  private final javax.inject.Provider<TaggedLogger> rxHelperProvider; 

  private final javax.inject.Provider<EventBus> trackerProvider; 

  private final javax.inject.Provider<RetrofitService> retrofitServiceProvider; 

  private final javax.inject.Provider<ErrorHandler> sessionManagerProvider; 

  private final javax.inject.Provider<ActivityHolder> navigatorProvider; 

  private final javax.inject.Provider<Context> contextProvider; 

  private final javax.inject.Provider<ApiService> userRepositoryProvider; 

  private final javax.inject.Provider<AnalyticsTracker> resourceManagerProvider; 

  /**
   * Returns the same kind of new presenter as get, typed as Object.
   */
  public Object a() {
    return createPresenter();
  }

  /**
   * Builds a new presenter on every call; instances are never cached here.
   */
  @Override
  public VipPresenter get() {
    return createPresenter();
  }

  /**
   * Only stores the providers; nothing is requested from them until a presenter is built.
   */
  public VipPresenterFactory(
      javax.inject.Provider<rx.subscriptions.CompositeSubscription> ioSchedulerProvider,
      javax.inject.Provider<rx.subscriptions.CompositeSubscription> uiSchedulerProvider,
      javax.inject.Provider<TaggedLogger> rxHelperProvider,
      javax.inject.Provider<EventBus> trackerProvider,
      javax.inject.Provider<RetrofitService> retrofitServiceProvider,
      javax.inject.Provider<ErrorHandler> sessionManagerProvider,
      javax.inject.Provider<ActivityHolder> navigatorProvider,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<ApiService> userRepositoryProvider,
      javax.inject.Provider<AnalyticsTracker> resourceManagerProvider) {  
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.rxHelperProvider = rxHelperProvider;
    this.trackerProvider = trackerProvider;
    this.retrofitServiceProvider = retrofitServiceProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.navigatorProvider = navigatorProvider;
    this.contextProvider = contextProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  /**
   * The presenter's constructor takes no arguments, so every dependency is set here by field
   * injection before the instance is returned. The base fields are set first, then the VIP fields.
   */
  public VipPresenter createPresenter() {
    VipPresenter instance = new VipPresenter();
    LifecycleComponentInjector.setScopeSubscriptions(instance, ioSchedulerProvider.get());
    LifecycleComponentInjector.setLoadSubscriptions(instance, uiSchedulerProvider.get());
    LifecycleComponentInjector.setLogger(instance, rxHelperProvider.get());
    VipPresenterFieldInjector.setTracker(instance, trackerProvider.get());
    VipPresenterFieldInjector.setRetrofitService(instance, retrofitServiceProvider.get());
    VipPresenterFieldInjector.setSessionManager(instance, sessionManagerProvider.get());
    VipPresenterFieldInjector.setNavigator(instance, navigatorProvider.get());
    VipPresenterFieldInjector.setContext(instance, contextProvider.get());
    VipPresenterFieldInjector.setUserRepository(instance, userRepositoryProvider.get());
    VipPresenterFieldInjector.setResourceManager(instance, resourceManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point that wraps the ten providers in a new factory, in the same order as the
   * constructor.
   */
  public static dagger.internal.Factory<VipPresenter> create(
      javax.inject.Provider<rx.subscriptions.CompositeSubscription> ioSchedulerProvider,
      javax.inject.Provider<rx.subscriptions.CompositeSubscription> uiSchedulerProvider,
      javax.inject.Provider<TaggedLogger> rxHelperProvider,
      javax.inject.Provider<EventBus> trackerProvider,
      javax.inject.Provider<RetrofitService> retrofitServiceProvider,
      javax.inject.Provider<ErrorHandler> sessionManagerProvider,
      javax.inject.Provider<ActivityHolder> navigatorProvider,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<ApiService> userRepositoryProvider,
      javax.inject.Provider<AnalyticsTracker> resourceManagerProvider) {  
    return new VipPresenterFactory(
        ioSchedulerProvider, 
        uiSchedulerProvider, 
        rxHelperProvider, 
        trackerProvider, 
        retrofitServiceProvider, 
        sessionManagerProvider, 
        navigatorProvider, 
        contextProvider, 
        userRepositoryProvider, 
        resourceManagerProvider);
  }
}
