package pl.fenvitix.whitelabel.components.panes.conversation.image;

import android.content.Context;

import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.components.LifecycleComponentInjector;
import pl.fenvitix.whitelabel.utils.TaggedLogger;

/**
 * Each call creates a new MessageImagePresenter and fills its fields from seven providers, each
 * read at that moment.
 */
public final class MessageImagePresenterFactory implements b.a.b_2<MessageImagePresenter> {
  private final javax.a.a_2<j.j.b_2> scopeSubscriptionsProvider;

  private final javax.a.a_2<j.j.b_2> loadSubscriptionsProvider;

  private final javax.a.a_2<TaggedLogger> utilsProvider;

  private final javax.a.a_2<EventBus> sessionProvider;

  private final javax.a.a_2<com.a.a.d.c.e_2> imageLoaderProvider;

  private final javax.a.a_2<Context> contextProvider;

  private final javax.a.a_2<ActivityHolder> activityProvider;

  @Override
  public MessageImagePresenter a() {
    return createPresenter();
  }

  /**
   * scopeSubscriptionsProvider and loadSubscriptionsProvider share a type, so passing them in
   * swapped order still compiles.
   */
  public MessageImagePresenterFactory(javax.a.a_2<j.j.b_2> scopeSubscriptionsProvider,
                                      javax.a.a_2<j.j.b_2> loadSubscriptionsProvider, javax.a.a_2<TaggedLogger> utilsProvider, javax.a.a_2<EventBus> sessionProvider,
                                      javax.a.a_2<com.a.a.d.c.e_2> imageLoaderProvider, javax.a.a_2<Context> contextProvider,
                                      javax.a.a_2<ActivityHolder> activityProvider) {
    this.scopeSubscriptionsProvider = scopeSubscriptionsProvider;
    this.loadSubscriptionsProvider = loadSubscriptionsProvider;
    this.utilsProvider = utilsProvider;
    this.sessionProvider = sessionProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.contextProvider = contextProvider;
    this.activityProvider = activityProvider;
  }

  /**
   * Base LifecycleComponent fields are set through LifecycleComponentInjector and this class's
   * fields through MessageImagePresenterInjector. Every setter runs before the presenter is
   * returned.
   */
  public MessageImagePresenter createPresenter() {
    MessageImagePresenter presenter = new MessageImagePresenter();
    LifecycleComponentInjector.setScopeSubscriptions(presenter, scopeSubscriptionsProvider.a());
    LifecycleComponentInjector.setLoadSubscriptions(presenter, loadSubscriptionsProvider.a());
    LifecycleComponentInjector.setLogger(presenter, utilsProvider.a());
    MessageImagePresenterInjector.setSession(presenter, sessionProvider.a());
    MessageImagePresenterInjector.setImageLoader(presenter, imageLoaderProvider.a());
    MessageImagePresenterInjector.setContext(presenter, contextProvider.a());
    MessageImagePresenterInjector.setActivity(presenter, activityProvider.a());
    return presenter;
  }

  /**
   * Static entry point. Its parameter order matches the constructor and must stay in step with it.
   */
  public static b.a.b_2<MessageImagePresenter> create(
      javax.a.a_2<j.j.b_2> scopeSubscriptionsProvider, javax.a.a_2<j.j.b_2> loadSubscriptionsProvider,
      javax.a.a_2<TaggedLogger> utilsProvider, javax.a.a_2<EventBus> sessionProvider,
      javax.a.a_2<com.a.a.d.c.e_2> imageLoaderProvider, javax.a.a_2<Context> contextProvider,
      javax.a.a_2<ActivityHolder> activityProvider) {
    return new MessageImagePresenterFactory(
        scopeSubscriptionsProvider, loadSubscriptionsProvider, utilsProvider, sessionProvider, imageLoaderProvider, contextProvider, activityProvider);
  }
}
