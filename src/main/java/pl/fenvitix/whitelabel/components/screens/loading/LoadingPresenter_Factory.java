/*
 * Builds LoadingPresenter instances for Dagger. get() calls the no-argument constructor, fills the
 * base-class fields through LifecycleComponentInjector, then fills the presenter's own fields
 * through LoadingPresenter_MembersInjector. It takes one value from each of the eleven providers
 * per call.
 */
package pl.fenvitix.whitelabel.components.screens.loading;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Provider;

import dagger.internal.Factory;
import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.chat.ApiService;
import pl.fenvitix.whitelabel.components.LifecycleComponentInjector;
import pl.fenvitix.whitelabel.network.RetrofitService;
import pl.fenvitix.whitelabel.utils.ErrorHandler;
import pl.fenvitix.whitelabel.utils.TaggedLogger;
import rx.subscriptions.CompositeSubscription;

public final class LoadingPresenter_Factory implements Factory<LoadingPresenter> {
  private Provider<CompositeSubscription> scopeSubscriptionsProvider;
  private Provider<CompositeSubscription> loadSubscriptionsProvider;
  private Provider<TaggedLogger> loggerProvider;
  private Provider<EventBus> appSettingsProvider;
  private Provider<EventBus> userSettingsProvider;
  private Provider<Context> contextProvider;
  private Provider<ActivityHolder> activityHolderProvider;
  private Provider<RetrofitService> apiServiceProvider;
  private Provider<ErrorHandler> errorHandlerProvider;
  private Provider<ApiService> dataStoreProvider;
  private Provider<AtomicBoolean> navigationStartedProvider;

  /**
   * The providers are only stored here; none is queried until get() runs.
   */
  public LoadingPresenter_Factory(
      Provider<CompositeSubscription> scopeSubscriptionsProvider,
      Provider<CompositeSubscription> loadSubscriptionsProvider,
      Provider<TaggedLogger> loggerProvider,
      Provider<EventBus> appSettingsProvider,
      Provider<EventBus> userSettingsProvider,
      Provider<Context> contextProvider,
      Provider<ActivityHolder> activityHolderProvider,
      Provider<RetrofitService> apiServiceProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<ApiService> dataStoreProvider,
      Provider<AtomicBoolean> navigationStartedProvider) {
    this.scopeSubscriptionsProvider = scopeSubscriptionsProvider;
    this.loadSubscriptionsProvider = loadSubscriptionsProvider;
    this.loggerProvider = loggerProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.userSettingsProvider = userSettingsProvider;
    this.contextProvider = contextProvider;
    this.activityHolderProvider = activityHolderProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.navigationStartedProvider = navigationStartedProvider;
  }

  /**
   * Each call builds a new presenter and queries every provider again. Whether two presenters
   * share a dependency therefore depends on the providers.
   */
  @Override public LoadingPresenter get() {
    LoadingPresenter instance = new LoadingPresenter();
    
    // Base-class fields come first: the two subscription containers and the logger used throughout
    // the presenter.
    LifecycleComponentInjector.setScopeSubscriptions(instance, scopeSubscriptionsProvider.get());
    LifecycleComponentInjector.setLoadSubscriptions(instance, loadSubscriptionsProvider.get());
    LifecycleComponentInjector.setLogger(instance, loggerProvider.get());
    // The presenter's own fields follow, one setter per provider, in declaration order.
    LoadingPresenter_MembersInjector.injectAppSettings(instance, appSettingsProvider.get());
    LoadingPresenter_MembersInjector.injectUserSettings(instance, userSettingsProvider.get());
    LoadingPresenter_MembersInjector.injectContext(instance, contextProvider.get());
    LoadingPresenter_MembersInjector.injectActivityHolder(instance, activityHolderProvider.get());
    LoadingPresenter_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    LoadingPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    LoadingPresenter_MembersInjector.injectDataStore(instance, dataStoreProvider.get());
    LoadingPresenter_MembersInjector.injectNavigationStarted(instance, navigationStartedProvider.get());
    return instance;
  }

  /**
   * Runs only the constructor. No injector is called, so every injected field stays unset.
   */
  public static LoadingPresenter create() {  
    return new LoadingPresenter();
  }
}
