package pl.fenvitix.whitelabel.components.panes.menu;

import android.support.v7.widget.RecyclerView;

import io.realm.ai;

import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.chat.ApiService;
import pl.fenvitix.whitelabel.components.LifecycleComponentInjector;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;
import pl.fenvitix.whitelabel.utils.TaggedLogger;

/**
 * Builds a MenuPresenter and fills in both its LifecycleComponent members and its own members.
 */
public final class MenuPresenterFactory implements b.a.b_2 {
  private final javax.a.a_2<j.j.b_2> mainSchedulerProvider;

  private final javax.a.a_2<j.j.b_2> ioSchedulerProvider;

  /**
   * Despite the name, this supplies the TaggedLogger that becomes the presenter's logger.
   */
  private final javax.a.a_2<TaggedLogger> preferencesProvider;

  private final javax.a.a_2<MenuAdapter> adapterProvider;

  private final javax.a.a_2<ActivityHolder> activityNavigatorProvider;

  private final javax.a.a_2<EventBus> navigatorProvider;

  private final javax.a.a_2<AnalyticsTracker> userStoreProvider;

  private final javax.a.a_2<RecyclerView.ItemDecoration> itemDecorationProvider;

  private final javax.a.a_2<ApiService> repositoryProvider;

  private final javax.a.a_2<ai> realmProvider;

  @Override
  public Object a() {
    return get();
  }

  public MenuPresenterFactory(
      javax.a.a_2<j.j.b_2> mainSchedulerProvider,
      javax.a.a_2<j.j.b_2> ioSchedulerProvider,
      javax.a.a_2<TaggedLogger> preferencesProvider,
      javax.a.a_2<MenuAdapter> adapterProvider,
      javax.a.a_2<ActivityHolder> activityNavigatorProvider,
      javax.a.a_2<EventBus> navigatorProvider,
      javax.a.a_2<AnalyticsTracker> userStoreProvider,
      javax.a.a_2<RecyclerView.ItemDecoration> itemDecorationProvider,
      javax.a.a_2<ApiService> repositoryProvider,
      javax.a.a_2<ai> realmProvider) {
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
    // Every call returns a new presenter.
    MenuPresenter instance = new MenuPresenter();
    // The main scheduler goes to scope subscriptions and the IO scheduler to load subscriptions;
    // swapping them changes which thread each group uses.
    LifecycleComponentInjector.setScopeSubscriptions(instance, mainSchedulerProvider.a());
    LifecycleComponentInjector.setLoadSubscriptions(instance, ioSchedulerProvider.a());
    LifecycleComponentInjector.setLogger(instance, preferencesProvider.a());
    // The adapter and realm providers are passed unresolved, so the presenter obtains instances
    // later: a new adapter per restore and a realm in onScopeCreated.
    MenuPresenterMembersInjector.injectAdapterProvider(instance, adapterProvider);
    MenuPresenterMembersInjector.injectActivityNavigator(instance, activityNavigatorProvider.a());
    MenuPresenterMembersInjector.injectNavigator(instance, navigatorProvider.a());
    MenuPresenterMembersInjector.injectUserStore(instance, userStoreProvider.a());
    MenuPresenterMembersInjector.injectItemDecoration(instance, itemDecorationProvider.a());
    MenuPresenterMembersInjector.injectRepository(instance, repositoryProvider.a());
    MenuPresenterMembersInjector.injectRealmProvider(instance, realmProvider);
    return instance;
  }

  public static b.a.b_2<MenuPresenter> create(
      javax.a.a_2<j.j.b_2> mainSchedulerProvider,
      javax.a.a_2<j.j.b_2> ioSchedulerProvider,
      javax.a.a_2<TaggedLogger> preferencesProvider,
      javax.a.a_2<MenuAdapter> adapterProvider,
      javax.a.a_2<ActivityHolder> activityNavigatorProvider,
      javax.a.a_2<EventBus> navigatorProvider,
      javax.a.a_2<AnalyticsTracker> userStoreProvider,
      javax.a.a_2<RecyclerView.ItemDecoration> itemDecorationProvider,
      javax.a.a_2<ApiService> repositoryProvider,
      javax.a.a_2<ai> realmProvider) {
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
