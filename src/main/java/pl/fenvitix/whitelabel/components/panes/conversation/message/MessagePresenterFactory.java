/*
 * Creates MessagePresenter instances for the dependency graph. Each get() builds a new presenter,
 * then fills its scope and load subscription containers, its logger and its navigator bus from the
 * four providers before returning it. Providers are queried on every call, so whether those
 * objects are shared depends on the providers. create is a static shortcut to the constructor.
 */
package pl.fenvitix.whitelabel.components.panes.conversation.message;

import dagger.internal.Factory;
import javax.inject.Provider;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.components.LifecycleComponentInjector;
import pl.fenvitix.whitelabel.utils.TaggedLogger;

public final class MessagePresenterFactory implements Factory<MessagePresenter> {
  /**
   * Supplies the CompositeSubscription that get() installs as the presenter's scope subscriptions.
   */
  private final Provider<rx.subscriptions.CompositeSubscription> ioSchedulerProvider;
  
  /**
   * Supplies the CompositeSubscription that get() installs as the presenter's load subscriptions.
   */
  private final Provider<rx.subscriptions.CompositeSubscription> mainSchedulerProvider;
  
  private final Provider<TaggedLogger> utilsProvider;
  
  private final Provider<EventBus> navigatorProvider;
  
  public MessagePresenterFactory(Provider<rx.subscriptions.CompositeSubscription> ioSchedulerProvider,
      Provider<rx.subscriptions.CompositeSubscription> mainSchedulerProvider, Provider<TaggedLogger> utilsProvider,
      Provider<EventBus> navigatorProvider) {
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.utilsProvider = utilsProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public MessagePresenter get() {
    // The constructor takes no arguments, so the presenter is incomplete until every setter below
    // has run.
    MessagePresenter messagePresenter = new MessagePresenter();
    LifecycleComponentInjector.setScopeSubscriptions(messagePresenter, ioSchedulerProvider.get());
    LifecycleComponentInjector.setLoadSubscriptions(messagePresenter, mainSchedulerProvider.get());
    LifecycleComponentInjector.setLogger(messagePresenter, utilsProvider.get());
    // The navigator has to be set here, because onStart subscribes to it without a null check.
    MessagePresenterMembersInjector.injectNavigator(messagePresenter, navigatorProvider.get());
    return messagePresenter;
  }

  public static Factory<MessagePresenter> create(
      Provider<rx.subscriptions.CompositeSubscription> ioSchedulerProvider,
      Provider<rx.subscriptions.CompositeSubscription> mainSchedulerProvider,
      Provider<TaggedLogger> utilsProvider,
      Provider<EventBus> navigatorProvider) {
    return new MessagePresenterFactory(ioSchedulerProvider, mainSchedulerProvider, utilsProvider, navigatorProvider);
  }
}
