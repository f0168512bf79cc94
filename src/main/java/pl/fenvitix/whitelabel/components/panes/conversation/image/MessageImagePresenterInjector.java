/*
 * Static setters for MessageImagePresenter's package-private context, session, activity and
 * imageLoader fields, used by the factory in this package after it constructs the presenter. There
 * is no null check, so whatever the providers return is stored as is.
 */
package pl.fenvitix.whitelabel.components.panes.conversation.image;

import android.content.Context;

import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.bus.EventBus;

public final class MessageImagePresenterInjector {
  public static void setContext(MessageImagePresenter instance, Context context) {
    instance.context = context;
  }

  public static void setSession(MessageImagePresenter instance, EventBus session) {
    instance.session = session;
  }

  public static void setActivity(MessageImagePresenter instance, ActivityHolder activity) {
    instance.activity = activity;
  }

  public static void setImageLoader(MessageImagePresenter instance, com.bumptech.glide.load.model.Headers imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
