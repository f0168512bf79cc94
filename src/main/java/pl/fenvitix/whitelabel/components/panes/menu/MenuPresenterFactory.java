/*
 * Builds a new MenuPresenter on each get() by calling its constructor and then setting every
 * dependency. Three of them go into fields of the LifecycleComponent base through
 * LifecycleComponentInjector, and the rest go straight into the presenter's fields through
 * MenuPresenterMembersInjector. Most providers are called once here, but the adapter and Realm
 * providers are handed over as they are, so the presenter draws its values from them later, in
 * onLoad and onEnterScope.
 */
package pl.fenvitix.whitelabel.components.panes.menu;

import android.support.v7.widget.RecyclerView;

import io.realm.Realm;

import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.chat.ApiService;
import pl.fenvitix.whitelabel.components.LifecycleComponentInjector;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;
import pl.fenvitix.whitelabel.utils.TaggedLogger;

public final class MenuPresenterFactory implements dagger.internal.Factory {
  /**
   * Despite their names, both scheduler providers yield CompositeSubscription objects: the first
   * fills the scope subscriptions, the second the load subscriptions, and preferencesProvider
   * supplies the logger.
   */
  private final javax.inject.Provider<rx.subscriptions.CompositeSubscription> mainSchedulerProvider;

  private final javax.inject.Provider<rx.subscriptions.CompositeSubscription> ioSchedulerProvider;

  private final javax.inject.Provider<TaggedLogger> preferencesProvider;

  private final javax.inject.Provider<MenuAdapter> adapterProvider;

  private final javax.inject.Provider<ActivityHolder> activityNavigatorProvider;

  private final javax.inject.Provider<EventBus> navigatorProvider;

  private final javax.inject.Provider<AnalyticsTracker> userStoreProvider;

  private final javax.inject.Provider<RecyclerView.ItemDecoration> itemDecorationProvider;

  private final javax.inject.Provider<ApiService> repositoryProvider;

  private final javax.inject.Provider<Realm> realmProvider;

  /**
   * Untyped entry point that returns the same presenter get() builds.
   */
  public Object a() {
    return get();
  }

  /**
   * Stores the providers only; nothing is resolved until get().
   */
  public MenuPresenterFactory(
      javax.inject.Provider<rx.subscriptions.CompositeSubscription> mainSchedulerProvider,
      javax.inject.Provider<rx.subscriptions.CompositeSubscription> ioSchedulerProvider,
      javax.inject.Provider<TaggedLogger> preferencesProvider,
      javax.inject.Provider<MenuAdapter> adapterProvider,
      javax.inject.Provider<ActivityHolder> activityNavigatorProvider,
      javax.inject.Provider<EventBus> navigatorProvider,
      javax.inject.Provider<AnalyticsTracker> userStoreProvider,
      javax.inject.Provider<RecyclerView.ItemDecoration> itemDecorationProvider,
      javax.inject.Provider<ApiService> repositoryProvider,
      javax.inject.Provider<Realm> realmProvider) {
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.preferencesProvider = preferencesProvider;
    this.adapterProvider = adapterProvider;
    this.activityNavigatorProvider = activityNavigatorProvider;
    this.navigatorProvider = navigatorProvider;
    this.userStoreProvider = userStoreProvider;
    this.itemDecorationProvider = itemDecorationProvider;
    this.repositoryProvider = repositoryProvider;
    this.realmProvider = realmProvider;
  }

  public MenuPresenter get() {
    // The constructor runs before any injection, so it can use only UserProfile state, not
    // injected fields; colorsSubject is seeded there.
    MenuPresenter instance = new MenuPresenter();
    LifecycleComponentInjector.setScopeSubscriptions(instance, mainSchedulerProvider.get());
    LifecycleComponentInjector.setLoadSubscriptions(instance, ioSchedulerProvider.get());
    LifecycleComponentInjector.setLogger(instance, preferencesProvider.get());
    // Passing the Provider itself, not its value, means the adapter is obtained only when onLoad
    // calls get().
    MenuPresenterMembersInjector.injectAdapterProvider(instance, adapterProvider);
    MenuPresenterMembersInjector.injectActivityNavigator(instance, activityNavigatorProvider.get());
    MenuPresenterMembersInjector.injectNavigator(instance, navigatorProvider.get());
    MenuPresenterMembersInjector.injectUserStore(instance, userStoreProvider.get());
    MenuPresenterMembersInjector.injectItemDecoration(instance, itemDecorationProvider.get());
    MenuPresenterMembersInjector.injectRepository(instance, repositoryProvider.get());
    // The Realm provider is likewise stored unresolved and is first called in onEnterScope.
    MenuPresenterMembersInjector.injectRealmProvider(instance, realmProvider);
    return instance;
  }

  /**
   * Static entry point that wraps the ten providers without resolving any of them.
   */
  public static dagger.internal.Factory<MenuPresenter> create(
      javax.inject.Provider<rx.subscriptions.CompositeSubscription> mainSchedulerProvider,
      javax.inject.Provider<rx.subscriptions.CompositeSubscription> ioSchedulerProvider,
      javax.inject.Provider<TaggedLogger> preferencesProvider,
      javax.inject.Provider<MenuAdapter> adapterProvider,
      javax.inject.Provider<ActivityHolder> activityNavigatorProvider,
      javax.inject.Provider<EventBus> navigatorProvider,
      javax.inject.Provider<AnalyticsTracker> userStoreProvider,
      javax.inject.Provider<RecyclerView.ItemDecoration> itemDecorationProvider,
      javax.inject.Provider<ApiService> repositoryProvider,
      javax.inject.Provider<Realm> realmProvider) {
    return new MenuPresenterFactory(
        mainSchedulerProvider,
        ioSchedulerProvider,
        preferencesProvider,
        adapterProvider,
        activityNavigatorProvider,
        navigatorProvider,
        userStoreProvider,
        itemDecorationProvider,
        repositoryProvider,
        realmProvider);
  }
}
