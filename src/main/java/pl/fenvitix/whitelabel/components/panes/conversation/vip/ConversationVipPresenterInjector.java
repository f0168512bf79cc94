/*
 * Static setters that write ConversationVipPresenter's package-private dependency fields;
 * ConversationVipPresenter_Factory calls all three right after constructing a presenter, so these
 * fields are null until then.
 */
package pl.fenvitix.whitelabel.components.panes.conversation.vip;

import android.content.Context;

import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.bus.EventBus;

public final class ConversationVipPresenterInjector {
  public static void setDataManager(
      ConversationVipPresenter instance, EventBus dataManager) {
    instance.dataManager = dataManager;
  }

  public static void setContext(ConversationVipPresenter instance, Context context) {
    instance.context = context;
  }

  public static void setNavigator(
      ConversationVipPresenter instance, ActivityHolder navigator) {
    instance.navigator = navigator;
  }
}
