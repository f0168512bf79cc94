package pl.fenvitix.whitelabel.components.panes.conversation.empty;

import android.content.Context;

import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.components.LifecycleComponentInjector;
import pl.fenvitix.whitelabel.utils.TaggedLogger;

/**
 * Builds presenters by field injection. Each call makes a new instance and asks every provider for
 * its value at that moment.
 */
public final class ConversationEmptyPresenterFactory implements b.a.b_2<ConversationEmptyPresenter> {
  private final javax.a.a_2<j.j.b_2> scopeSubscriptionsProvider;

  private final javax.a.a_2<j.j.b_2> loadSubscriptionsProvider;

  private final javax.a.a_2<TaggedLogger> utilsProvider;

  private final javax.a.a_2<EventBus> sessionProvider;

  private final javax.a.a_2<Context> contextProvider;

  @Override
  public ConversationEmptyPresenter a() {
    return createPresenter();
  }

  /**
   * scopeSubscriptionsProvider and loadSubscriptionsProvider have the same type, so swapping them
   * still compiles. Keep the argument order in step with create.
   */
  public ConversationEmptyPresenterFactory(javax.a.a_2<j.j.b_2> scopeSubscriptionsProvider,
                                           javax.a.a_2<j.j.b_2> loadSubscriptionsProvider, javax.a.a_2<TaggedLogger> utilsProvider, javax.a.a_2<EventBus> sessionProvider,
                                           javax.a.a_2<Context> contextProvider) {
    this.scopeSubscriptionsProvider = scopeSubscriptionsProvider;
    this.loadSubscriptionsProvider = loadSubscriptionsProvider;
    this.utilsProvider = utilsProvider;
    this.sessionProvider = sessionProvider;
    this.contextProvider = contextProvider;
  }

  public ConversationEmptyPresenter createPresenter() {
    ConversationEmptyPresenter presenter = new ConversationEmptyPresenter();
    // Inherited LifecycleComponent fields are set first, then this class's own fields. All five
    // setters run before the presenter is returned.
    LifecycleComponentInjector.setScopeSubscriptions(presenter, scopeSubscriptionsProvider.a());
    LifecycleComponentInjector.setLoadSubscriptions(presenter, loadSubscriptionsProvider.a());
    LifecycleComponentInjector.setLogger(presenter, utilsProvider.a());
    ConversationEmptyPresenterInjector.setSession(presenter, sessionProvider.a());
    ConversationEmptyPresenterInjector.setContext(presenter, contextProvider.a());
    return presenter;
  }

  /**
   * Static entry point that returns the factory as the b.a.b_2 type it implements.
   */
  public static b.a.b_2<ConversationEmptyPresenter> create(
      javax.a.a_2<j.j.b_2> scopeSubscriptionsProvider, javax.a.a_2<j.j.b_2> loadSubscriptionsProvider,
      javax.a.a_2<TaggedLogger> utilsProvider, javax.a.a_2<EventBus> sessionProvider,
      javax.a.a_2<Context> contextProvider) {
    return new ConversationEmptyPresenterFactory(
        scopeSubscriptionsProvider, loadSubscriptionsProvider, utilsProvider, sessionProvider, contextProvider);
  }
}
