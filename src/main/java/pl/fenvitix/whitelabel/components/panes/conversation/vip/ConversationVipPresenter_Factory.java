/*
 * Creates ConversationVipPresenter instances for dependency injection. get calls the
 * package-private constructor, then fills the three LifecycleComponent fields through
 * LifecycleComponentInjector and the three presenter fields through
 * ConversationVipPresenterInjector, each from its own provider. create is a static shortcut for
 * the constructor.
 */
package pl.fenvitix.whitelabel.components.panes.conversation.vip;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;
import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.components.LifecycleComponentInjector;
import pl.fenvitix.whitelabel.utils.TaggedLogger;

public final class ConversationVipPresenter_Factory implements Factory<ConversationVipPresenter> {
  /**
   * The scope and load providers share a type, so only argument position keeps them apart;
   * swapping them in the constructor or in create still compiles.
   */
  private final Provider<rx.subscriptions.CompositeSubscription> scopeSchedulerProvider;

  private final Provider<rx.subscriptions.CompositeSubscription> loadSchedulerProvider;

  private final Provider<TaggedLogger> loggerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ActivityHolder> activityHolderProvider;

  public ConversationVipPresenter_Factory(
      Provider<rx.subscriptions.CompositeSubscription> scopeSchedulerProvider,
      Provider<rx.subscriptions.CompositeSubscription> loadSchedulerProvider,
      Provider<TaggedLogger> loggerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Context> contextProvider,
      Provider<ActivityHolder> activityHolderProvider) {
    this.scopeSchedulerProvider = scopeSchedulerProvider;
    this.loadSchedulerProvider = loadSchedulerProvider;
    this.loggerProvider = loggerProvider;
    this.eventBusProvider = eventBusProvider;
    this.contextProvider = contextProvider;
    this.activityHolderProvider = activityHolderProvider;
  }

  /**
   * Each call builds a new presenter and calls get once on every provider.
   */
  @Override
  public ConversationVipPresenter get() {
    // Every field is set after construction, so the presenter's constructor body cannot use any of
    // them; they are all in place before get returns.
    ConversationVipPresenter instance = new ConversationVipPresenter();
    LifecycleComponentInjector.setScopeSubscriptions(
        instance, scopeSchedulerProvider.get());
    LifecycleComponentInjector.setLoadSubscriptions(
        instance, loadSchedulerProvider.get());
    LifecycleComponentInjector.setLogger(
        instance, loggerProvider.get());
    ConversationVipPresenterInjector.setDataManager(
        instance, eventBusProvider.get());
    ConversationVipPresenterInjector.setContext(
        instance, contextProvider.get());
    ConversationVipPresenterInjector.setNavigator(
        instance, activityHolderProvider.get());
    return instance;
  }

  /**
   * Takes the providers in the same order as the constructor and passes them straight through.
   */
  public static Factory<ConversationVipPresenter> create(
      Provider<rx.subscriptions.CompositeSubscription> scopeSchedulerProvider,
      Provider<rx.subscriptions.CompositeSubscription> loadSchedulerProvider,
      Provider<TaggedLogger> loggerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Context> contextProvider,
      Provider<ActivityHolder> activityHolderProvider) {
    return new ConversationVipPresenter_Factory(
        scopeSchedulerProvider,
        loadSchedulerProvider,
        loggerProvider,
        eventBusProvider,
        contextProvider,
        activityHolderProvider);
  }
}
