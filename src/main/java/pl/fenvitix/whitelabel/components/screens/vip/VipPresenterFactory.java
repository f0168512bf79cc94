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

/**
 * Builds a VipPresenter with all of its dependencies. Each call to a() or createPresenter gives a
 * new instance with fresh values from every provider.
 */
public final class VipPresenterFactory implements b.a.b_2 {
  private final javax.a.a_2<j.j.b_2> ioSchedulerProvider; 

  private final javax.a.a_2<j.j.b_2> uiSchedulerProvider; 

  private final javax.a.a_2<TaggedLogger> rxHelperProvider; 

  private final javax.a.a_2<EventBus> trackerProvider; 

  private final javax.a.a_2<RetrofitService> retrofitServiceProvider; 

  private final javax.a.a_2<ErrorHandler> sessionManagerProvider; 

  private final javax.a.a_2<ActivityHolder> navigatorProvider; 

  private final javax.a.a_2<Context> contextProvider; 

  private final javax.a.a_2<ApiService> userRepositoryProvider; 

  private final javax.a.a_2<AnalyticsTracker> resourceManagerProvider; 

  @Override
  public Object a() {
    return createPresenter();
  }

  public VipPresenterFactory(
      javax.a.a_2<j.j.b_2> ioSchedulerProvider,
      javax.a.a_2<j.j.b_2> uiSchedulerProvider,
      javax.a.a_2<TaggedLogger> rxHelperProvider,
      javax.a.a_2<EventBus> trackerProvider,
      javax.a.a_2<RetrofitService> retrofitServiceProvider,
      javax.a.a_2<ErrorHandler> sessionManagerProvider,
      javax.a.a_2<ActivityHolder> navigatorProvider,
      javax.a.a_2<Context> contextProvider,
      javax.a.a_2<ApiService> userRepositoryProvider,
      javax.a.a_2<AnalyticsTracker> resourceManagerProvider) {  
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

  public VipPresenter createPresenter() {
    VipPresenter instance = new VipPresenter();
    // Base-class dependencies go through LifecycleComponentInjector. The io provider feeds scope
    // subscriptions and the ui provider feeds load subscriptions.
    LifecycleComponentInjector.setScopeSubscriptions(instance, ioSchedulerProvider.a());
    LifecycleComponentInjector.setLoadSubscriptions(instance, uiSchedulerProvider.a());
    LifecycleComponentInjector.setLogger(instance, rxHelperProvider.a());
    // Field names do not match the types. sessionManager holds an ErrorHandler, navigator an
    // ActivityHolder, userRepository an ApiService and resourceManager an AnalyticsTracker.
    VipPresenterFieldInjector.setTracker(instance, trackerProvider.a());
    VipPresenterFieldInjector.setRetrofitService(instance, retrofitServiceProvider.a());
    VipPresenterFieldInjector.setSessionManager(instance, sessionManagerProvider.a());
    VipPresenterFieldInjector.setNavigator(instance, navigatorProvider.a());
    VipPresenterFieldInjector.setContext(instance, contextProvider.a());
    VipPresenterFieldInjector.setUserRepository(instance, userRepositoryProvider.a());
    VipPresenterFieldInjector.setResourceManager(instance, resourceManagerProvider.a());
    return instance;
  }

  /**
   * Same as the constructor with the same argument order. Providers of the same type, such as the
   * two schedulers, are told apart only by position.
   */
  public static b.a.b_2<VipPresenter> create(
      javax.a.a_2<j.j.b_2> ioSchedulerProvider,
      javax.a.a_2<j.j.b_2> uiSchedulerProvider,
      javax.a.a_2<TaggedLogger> rxHelperProvider,
      javax.a.a_2<EventBus> trackerProvider,
      javax.a.a_2<RetrofitService> retrofitServiceProvider,
      javax.a.a_2<ErrorHandler> sessionManagerProvider,
      javax.a.a_2<ActivityHolder> navigatorProvider,
      javax.a.a_2<Context> contextProvider,
      javax.a.a_2<ApiService> userRepositoryProvider,
      javax.a.a_2<AnalyticsTracker> resourceManagerProvider) {  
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
