/*
 * Builds a fully wired LoginPresenter from seventeen injected providers. The constructor, or the
 * static create method that forwards to it, stores the providers. Each get() call then runs
 * createPresenter, which builds a new presenter and fills its three lifecycle fields through
 * LifecycleComponentInjector and the rest through LoginPresenterInjector. Every provider except
 * the Realm one is asked for one value per presenter, so whether two presenters share an object
 * depends on how that provider is bound.
 */
package pl.fenvitix.whitelabel.components.screens.signin.login;

import android.content.Context;

import com.facebook.CallbackManager;

import dagger.internal.Factory;

import io.realm.Realm;

import javax.inject.Provider;

import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.chat.ApiService;
import pl.fenvitix.whitelabel.components.LifecycleComponentInjector;
import pl.fenvitix.whitelabel.models.mint.RestoreAccountData;
import pl.fenvitix.whitelabel.network.RetrofitService;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;
import pl.fenvitix.whitelabel.utils.ErrorHandler;
import pl.fenvitix.whitelabel.utils.TaggedLogger;

/**
 * Implements the raw Factory type, so get() returns Object and a caller must cast; create() hands
 * back the same object typed as Factory<LoginPresenter>.
 */
public final class LoginPresenterProvider implements Factory {

  /**
   * Feeds setScopeSubscriptions; the next field, of the same type, feeds setLoadSubscriptions.
   */
  private final Provider<rx.subscriptions.CompositeSubscription> subscribeScheduler;

  private final Provider<rx.subscriptions.CompositeSubscription> observeScheduler;

  private final Provider<TaggedLogger> userManager;

  private final Provider<com.google.android.gms.common.api.GoogleApiClient> googleApiClientProvider;

  /**
   * Feeds the presenter's eventBus field; the next EventBus provider feeds eventPublisher.
   */
  private final Provider<EventBus> mainScheduler;

  private final Provider<EventBus> ioScheduler;

  private final Provider<Context> contextProvider;

  private final Provider<CallbackManager> facebookCallbackManagerProvider;

  private final Provider<com.facebook.AccessTokenTracker> facebookLoginManagerProvider;

  /**
   * Supplies the ActivityHolder stored as the presenter's activityProvider.
   */
  private final Provider<ActivityHolder> activityNavigatorProvider;

  private final Provider<RetrofitService> retrofitServiceProvider;

  /**
   * Supplies the ErrorHandler stored as the presenter's errorReporter.
   */
  private final Provider<ErrorHandler> sessionManagerProvider;

  /**
   * Supplies the Joda DateTimeFormatter that becomes the presenter's timeFormatter.
   */
  private final Provider<org.joda.time.format.DateTimeFormatter> eventBusProvider;

  private final Provider<Realm> realmProvider;

  /**
   * Supplies the ApiService stored as the presenter's profileStore.
   */
  private final Provider<ApiService> analyticsProvider;

  private final Provider<RestoreAccountData> restoreAccountDataProvider;

  private final Provider<AnalyticsTracker> trackerProvider;

  /**
   * Nothing here caches the result, so each call returns a separate presenter.
   */
  @Override public Object get() {
    return createPresenter();
  }

  /**
   * Parameters are matched to fields only by position. Several share a type (two CompositeSubscription
   * providers, two EventBus providers), so reordering them still compiles and silently swaps the
   * injected objects.
   */
  public LoginPresenterProvider(Provider<rx.subscriptions.CompositeSubscription> subscribeScheduler,
      Provider<rx.subscriptions.CompositeSubscription> observeScheduler, Provider<TaggedLogger> userManager,
      Provider<com.google.android.gms.common.api.GoogleApiClient> googleApiClientProvider,
      Provider<EventBus> mainScheduler, Provider<EventBus> ioScheduler,
      Provider<Context> contextProvider,
      Provider<CallbackManager> facebookCallbackManagerProvider,
      Provider<com.facebook.AccessTokenTracker> facebookLoginManagerProvider,
      Provider<ActivityHolder> activityNavigatorProvider,
      Provider<RetrofitService> retrofitServiceProvider,
      Provider<ErrorHandler> sessionManagerProvider,
      Provider<org.joda.time.format.DateTimeFormatter> eventBusProvider,
      Provider<Realm> realmProvider, Provider<ApiService> analyticsProvider,
      Provider<RestoreAccountData> restoreAccountDataProvider,
      Provider<AnalyticsTracker> trackerProvider) {
    this.subscribeScheduler = subscribeScheduler;
    this.observeScheduler = observeScheduler;
    this.userManager = userManager;
    this.googleApiClientProvider = googleApiClientProvider;
    this.mainScheduler = mainScheduler;
    this.ioScheduler = ioScheduler;
    this.contextProvider = contextProvider;
    this.facebookCallbackManagerProvider = facebookCallbackManagerProvider;
    this.facebookLoginManagerProvider = facebookLoginManagerProvider;
    this.activityNavigatorProvider = activityNavigatorProvider;
    this.retrofitServiceProvider = retrofitServiceProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.realmProvider = realmProvider;
    this.analyticsProvider = analyticsProvider;
    this.restoreAccountDataProvider = restoreAccountDataProvider;
    this.trackerProvider = trackerProvider;
  }

  /**
   * Dependencies are assigned only after construction, so LoginPresenter's constructor cannot use
   * any injected value.
   */
  public LoginPresenter createPresenter() {
    LoginPresenter loginPresenter = new LoginPresenter();
    // The three lifecycle fields are set first through LifecycleComponentInjector; the
    // login-specific fields follow.
    LifecycleComponentInjector.setScopeSubscriptions(loginPresenter, subscribeScheduler.get());
    LifecycleComponentInjector.setLoadSubscriptions(loginPresenter, observeScheduler.get());
    LifecycleComponentInjector.setLogger(loginPresenter, userManager.get());
    // Each get() resolves its dependency at this moment; an exception from any provider propagates
    // out of this method and the partly filled presenter is dropped, never returned.
    LoginPresenterInjector.setGoogleApiClient(loginPresenter, googleApiClientProvider.get());
    LoginPresenterInjector.setEventBus(loginPresenter, mainScheduler.get());
    LoginPresenterInjector.setEventPublisher(loginPresenter, ioScheduler.get());
    LoginPresenterInjector.setAppContext(loginPresenter, contextProvider.get());
    LoginPresenterInjector.setFacebookCallbackManager(loginPresenter,
        facebookCallbackManagerProvider.get());
    LoginPresenterInjector.setFacebookLoginManager(loginPresenter,
        facebookLoginManagerProvider.get());
    LoginPresenterInjector.setActivityProvider(loginPresenter, activityNavigatorProvider.get());
    LoginPresenterInjector.setRetrofitService(loginPresenter, retrofitServiceProvider.get());
    LoginPresenterInjector.setErrorReporter(loginPresenter, sessionManagerProvider.get());
    LoginPresenterInjector.setTimeFormatter(loginPresenter, eventBusProvider.get());
    // Passes the provider itself, not realmProvider.get(), to match the Provider<Realm> field; no
    // Realm is obtained while building the presenter.
    LoginPresenterInjector.setRealmProvider(loginPresenter, realmProvider);
    LoginPresenterInjector.setProfileStore(loginPresenter, analyticsProvider.get());
    LoginPresenterInjector.setRestoreAccountData(loginPresenter, restoreAccountDataProvider.get());
    LoginPresenterInjector.setAnalytics(loginPresenter, trackerProvider.get());
    return loginPresenter;
  }

  /**
   * Static entry point that forwards its seventeen arguments unchanged and in the same order to
   * the constructor.
   */
  public static Factory<LoginPresenter> create(
      Provider<rx.subscriptions.CompositeSubscription> subscribeScheduler, Provider<rx.subscriptions.CompositeSubscription> observeScheduler,
      Provider<TaggedLogger> userManager,
      Provider<com.google.android.gms.common.api.GoogleApiClient> googleApiClientProvider,
      Provider<EventBus> mainScheduler, Provider<EventBus> ioScheduler,
      Provider<Context> contextProvider,
      Provider<CallbackManager> facebookCallbackManagerProvider,
      Provider<com.facebook.AccessTokenTracker> facebookLoginManagerProvider,
      Provider<ActivityHolder> activityNavigatorProvider,
      Provider<RetrofitService> retrofitServiceProvider,
      Provider<ErrorHandler> sessionManagerProvider,
      Provider<org.joda.time.format.DateTimeFormatter> eventBusProvider,
      Provider<Realm> realmProvider, Provider<ApiService> analyticsProvider,
      Provider<RestoreAccountData> restoreAccountDataProvider,
      Provider<AnalyticsTracker> trackerProvider) {
    return new LoginPresenterProvider(subscribeScheduler, observeScheduler, userManager,
        googleApiClientProvider, mainScheduler, ioScheduler, contextProvider,
        facebookCallbackManagerProvider, facebookLoginManagerProvider, activityNavigatorProvider,
        retrofitServiceProvider, sessionManagerProvider, eventBusProvider, realmProvider,
        analyticsProvider, restoreAccountDataProvider, trackerProvider);
  }
}
