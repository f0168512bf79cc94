/*
 * Dagger factory that builds a ConversationEmptyPresenter. The constructor keeps five providers,
 * and each get() or createPresenter() call makes a new presenter and fills its fields through the
 * two injector classes. The LifecycleComponent fields (scope subscriptions, load subscriptions,
 * logger) are set first, then the presenter's own session bus and context. Each provider is asked
 * once per presenter, so a provider that hands out new CompositeSubscription objects gives every
 * presenter its own pair.
 */
package pl.fenvitix.whitelabel.components.panes.conversation.empty;

import android.content.Context;

import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.components.LifecycleComponentInjector;
import pl.fenvitix.whitelabel.utils.TaggedLogger;

public final class ConversationEmptyPresenterFactory implements dagger.internal.Factory<ConversationEmptyPresenter> {
  /**
   * Supplies the container that LifecycleComponentInjector sets as the presenter's scope
   * subscriptions. loadSubscriptionsProvider does the same for load subscriptions.
   */
  private final javax.inject.Provider<rx.subscriptions.CompositeSubscription> scopeSubscriptionsProvider;

  private final javax.inject.Provider<rx.subscriptions.CompositeSubscription> loadSubscriptionsProvider;

  /**
   * Supplies the TaggedLogger passed to LifecycleComponentInjector.setLogger.
   */
  private final javax.inject.Provider<TaggedLogger> utilsProvider;

  private final javax.inject.Provider<EventBus> sessionProvider;

  private final javax.inject.Provider<Context> contextProvider;

  @Override
  public ConversationEmptyPresenter get() {
    // Delegates to createPresenter, so each get() returns a fresh presenter rather than a shared
    // one.
    return createPresenter();
  }

  public ConversationEmptyPresenterFactory(javax.inject.Provider<rx.subscriptions.CompositeSubscription> scopeSubscriptionsProvider,
                                           javax.inject.Provider<rx.subscriptions.CompositeSubscription> loadSubscriptionsProvider, javax.inject.Provider<TaggedLogger> utilsProvider, javax.inject.Provider<EventBus> sessionProvider,
                                           javax.inject.Provider<Context> contextProvider) {
    this.scopeSubscriptionsProvider = scopeSubscriptionsProvider;
    this.loadSubscriptionsProvider = loadSubscriptionsProvider;
    this.utilsProvider = utilsProvider;
    this.sessionProvider = sessionProvider;
    this.contextProvider = contextProvider;
  }

  public ConversationEmptyPresenter createPresenter() {
    // The constructor is package-private and takes no arguments, so every dependency is written
    // into the fields afterwards and none can be read from the constructor.
    ConversationEmptyPresenter presenter = new ConversationEmptyPresenter();
    LifecycleComponentInjector.setScopeSubscriptions(presenter, scopeSubscriptionsProvider.get());
    LifecycleComponentInjector.setLoadSubscriptions(presenter, loadSubscriptionsProvider.get());
    LifecycleComponentInjector.setLogger(presenter, utilsProvider.get());
    ConversationEmptyPresenterInjector.setSession(presenter, sessionProvider.get());
    ConversationEmptyPresenterInjector.setContext(presenter, contextProvider.get());
    return presenter;
  }

  /**
   * Static entry point that returns the factory as the dagger.internal.Factory type it implements.
   */
  public static dagger.internal.Factory<ConversationEmptyPresenter> create(
      javax.inject.Provider<rx.subscriptions.CompositeSubscription> scopeSubscriptionsProvider, javax.inject.Provider<rx.subscriptions.CompositeSubscription> loadSubscriptionsProvider,
      javax.inject.Provider<TaggedLogger> utilsProvider, javax.inject.Provider<EventBus> sessionProvider,
      javax.inject.Provider<Context> contextProvider) {
    return new ConversationEmptyPresenterFactory(
        scopeSubscriptionsProvider, loadSubscriptionsProvider, utilsProvider, sessionProvider, contextProvider);
  }
}
