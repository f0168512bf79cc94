/*
 * Static setters that write directly into MenuPresenter's package-private fields, one per field,
 * with no checks, so those fields must stay non-private and in this package for the factory to
 * compile. The adapter and Realm are stored as providers, and the other dependencies as values the
 * caller has already resolved.
 */
package pl.fenvitix.whitelabel.components.panes.menu;

import android.support.v7.widget.RecyclerView;

import io.realm.Realm;

import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.chat.ApiService;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;

public final class MenuPresenterMembersInjector {
  public static void injectAdapterProvider(
      MenuPresenter instance, javax.inject.Provider<MenuAdapter> adapterProvider) {
    instance.adapterProvider = adapterProvider;
  }

  public static void injectActivityNavigator(
      MenuPresenter instance, ActivityHolder activityNavigator) {
    instance.activityNavigator = activityNavigator;
  }

  /**
   * The EventBus lands in the field named navigator, which MenuPresenter uses both to emit and to
   * receive bus events.
   */
  public static void injectNavigator(MenuPresenter instance, EventBus navigator) {
    instance.navigator = navigator;
  }

  public static void injectUserStore(MenuPresenter instance, AnalyticsTracker userStore) {
    instance.userStore = userStore;
  }

  public static void injectItemDecoration(
      MenuPresenter instance, RecyclerView.ItemDecoration itemDecoration) {
    instance.itemDecoration = itemDecoration;
  }

  public static void injectRepository(MenuPresenter instance, ApiService repository) {
    instance.repository = repository;
  }

  public static void injectRealmProvider(
      MenuPresenter instance, javax.inject.Provider<Realm> realmProvider) {
    instance.realmProvider = realmProvider;
  }
}
