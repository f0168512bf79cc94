/*
 * Sets each dependency of a HeaderPane by writing straight into its package-visible fields, with
 * one static method per field; HeaderPaneFactory.get calls all of them on each new pane. The
 * setters do no checks, so a null argument is stored as is, and a second call overwrites the
 * earlier value.
 */
package pl.fenvitix.whitelabel.components.panes.header;

import android.content.Context;

import io.realm.Realm;

import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.chat.ApiService;
import pl.fenvitix.whitelabel.models.mint.MessagesIconViewModel;
import pl.fenvitix.whitelabel.network.InstagramService;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;
import pl.fenvitix.whitelabel.utils.AvatarUrls;
import pl.fenvitix.whitelabel.utils.PaletteColorProvider;

public final class HeaderPaneInjector {
  /**
   * Runs after the LifecycleComponentInjector setters in HeaderPaneFactory.get, though nothing in
   * this setter depends on that order.
   */
  public static void setEventBus(HeaderPane instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void setContext(HeaderPane instance, Context context) {
    instance.context = context;
  }

  public static void setMessagesIconViewModel(HeaderPane instance,
      MessagesIconViewModel messagesIconViewModel) {
    instance.messagesIconViewModel = messagesIconViewModel;
  }

  public static void setPaletteColorProvider(HeaderPane instance,
      PaletteColorProvider paletteColorProvider) {
    instance.paletteColorProvider = paletteColorProvider;
  }

  public static void setActivityHolder(HeaderPane instance, ActivityHolder activityHolder) {
    instance.activityHolder = activityHolder;
  }

  public static void setInstagramService(HeaderPane instance,
      InstagramService instagramService) {
    instance.instagramService = instagramService;
  }

  public static void setAnalyticsTracker(HeaderPane instance,
      AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  /**
   * The parameter name differs from the field: the Provider<Realm> is stored, unresolved, in
   * realmProvider.
   */
  public static void setRealmConfigHolder(HeaderPane instance,
      javax.inject.Provider<Realm> realmConfigHolder) {
    instance.realmProvider = realmConfigHolder;
  }

  public static void setApiService(HeaderPane instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  /**
   * Last setter the factory calls; the pane is returned right after it.
   */
  public static void setAvatarUrls(HeaderPane instance, AvatarUrls avatarUrls) {
    instance.avatarUrls = avatarUrls;
  }
}
