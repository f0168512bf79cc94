/*
 * Dagger factory for MessageImagePresenter that keeps seven providers. Each get() or
 * createPresenter() call builds a new presenter and sets the LifecycleComponent fields (scope
 * subscriptions, load subscriptions, logger) through LifecycleComponentInjector. It then sets the
 * presenter's session bus, Glide headers, context and activity holder through
 * MessageImagePresenterInjector. Every provider is asked once per presenter, so providers that
 * make new objects give each presenter its own.
 */
package pl.fenvitix.whitelabel.components.panes.conversation.image;

import android.content.Context;

import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.components.LifecycleComponentInjector;
import pl.fenvitix.whitelabel.utils.TaggedLogger;

public final class MessageImagePresenterFactory implements dagger.internal.Factory<MessageImagePresenter> {
  private final javax.inject.Provider<rx.subscriptions.CompositeSubscription> scopeSubscriptionsProvider;

  private final javax.inject.Provider<rx.subscriptions.CompositeSubscription> loadSubscriptionsProvider;

  /**
   * Gives the TaggedLogger set as the presenter's logger, which it uses for the image log line and
   * for load errors.
   */
  private final javax.inject.Provider<TaggedLogger> utilsProvider;

  private final javax.inject.Provider<EventBus> sessionProvider;

  /**
   * Gives the Glide Headers that the presenter stores as imageLoader and attaches to remote image
   * requests.
   */
  private final javax.inject.Provider<com.bumptech.glide.load.model.Headers> imageLoaderProvider;

  private final javax.inject.Provider<Context> contextProvider;

  /**
   * Gives the ActivityHolder whose activity reference the presenter uses to start the gallery with
   * a scene transition.
   */
  private final javax.inject.Provider<ActivityHolder> activityProvider;

  @Override
  public MessageImagePresenter get() {
    // Delegates to createPresenter, so each get() returns a new presenter, not a cached one.
    return createPresenter();
  }

  public MessageImagePresenterFactory(javax.inject.Provider<rx.subscriptions.CompositeSubscription> scopeSubscriptionsProvider,
                                      javax.inject.Provider<rx.subscriptions.CompositeSubscription> loadSubscriptionsProvider, javax.inject.Provider<TaggedLogger> utilsProvider, javax.inject.Provider<EventBus> sessionProvider,
                                      javax.inject.Provider<com.bumptech.glide.load.model.Headers> imageLoaderProvider, javax.inject.Provider<Context> contextProvider,
                                      javax.inject.Provider<ActivityHolder> activityProvider) {
    this.scopeSubscriptionsProvider = scopeSubscriptionsProvider;
    this.loadSubscriptionsProvider = loadSubscriptionsProvider;
    this.utilsProvider = utilsProvider;
    this.sessionProvider = sessionProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.contextProvider = contextProvider;
    this.activityProvider = activityProvider;
  }

  public MessageImagePresenter createPresenter() {
    // The package-private constructor takes no arguments, so all dependencies are written into the
    // fields afterwards and none can be read from the constructor.
    MessageImagePresenter presenter = new MessageImagePresenter();
    LifecycleComponentInjector.setScopeSubscriptions(presenter, scopeSubscriptionsProvider.get());
    LifecycleComponentInjector.setLoadSubscriptions(presenter, loadSubscriptionsProvider.get());
    LifecycleComponentInjector.setLogger(presenter, utilsProvider.get());
    MessageImagePresenterInjector.setSession(presenter, sessionProvider.get());
    MessageImagePresenterInjector.setImageLoader(presenter, imageLoaderProvider.get());
    MessageImagePresenterInjector.setContext(presenter, contextProvider.get());
    MessageImagePresenterInjector.setActivity(presenter, activityProvider.get());
    return presenter;
  }

  /**
   * Returns the concrete factory typed as dagger.internal.Factory, so callers see only the
   * provider interface.
   */
  public static dagger.internal.Factory<MessageImagePresenter> create(
      javax.inject.Provider<rx.subscriptions.CompositeSubscription> scopeSubscriptionsProvider, javax.inject.Provider<rx.subscriptions.CompositeSubscription> loadSubscriptionsProvider,
      javax.inject.Provider<TaggedLogger> utilsProvider, javax.inject.Provider<EventBus> sessionProvider,
      javax.inject.Provider<com.bumptech.glide.load.model.Headers> imageLoaderProvider, javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<ActivityHolder> activityProvider) {
    return new MessageImagePresenterFactory(
        scopeSubscriptionsProvider, loadSubscriptionsProvider, utilsProvider, sessionProvider, imageLoaderProvider, contextProvider, activityProvider);
  }
}
