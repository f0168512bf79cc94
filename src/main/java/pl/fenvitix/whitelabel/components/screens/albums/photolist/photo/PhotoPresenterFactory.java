/*
 * Builds PhotoPresenter instances for dependency injection. Each get call creates a fresh
 * presenter and fills it from six providers. Three lifecycle fields go through
 * LifecycleComponentInjector, and the selection list, limit subject and event bus go through
 * PhotoPresenterMembersInjector. These fields are set only after construction, so the presenter's
 * constructor and field initialisers can't use them.
 */
package pl.fenvitix.whitelabel.components.screens.albums.photolist.photo;

import java.util.ArrayList;

import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.components.LifecycleComponentInjector;
import pl.fenvitix.whitelabel.utils.TaggedLogger;

public final class PhotoPresenterFactory implements dagger.internal.Factory {
  /**
   * Supplies the CompositeSubscription that becomes the presenter's scope subscriptions.
   */
  private final javax.inject.Provider<rx.subscriptions.CompositeSubscription> rxSchedulerProvider;

  /**
   * Supplies the CompositeSubscription that becomes the presenter's load subscriptions.
   */
  private final javax.inject.Provider<rx.subscriptions.CompositeSubscription> ioSchedulerProvider;

  private final javax.inject.Provider<TaggedLogger> loggerProvider;

  private final javax.inject.Provider<ArrayList<String>> selectedIdsProvider;

  private final javax.inject.Provider<rx.subjects.BehaviorSubject<Integer>> selectionLimitProvider;

  private final javax.inject.Provider<EventBus> eventBusProvider;

  @Override
  public Object get() {
    // get and a both end in newPresenter, so every call yields a new instance; nothing is cached
    // here.
    return a();
  }

  public Object a() {
    return newPresenter();
  }

  public PhotoPresenterFactory(
      javax.inject.Provider<rx.subscriptions.CompositeSubscription> rxSchedulerProvider,
      javax.inject.Provider<rx.subscriptions.CompositeSubscription> ioSchedulerProvider,
      javax.inject.Provider<TaggedLogger> loggerProvider,
      javax.inject.Provider<ArrayList<String>> selectedIdsProvider,
      javax.inject.Provider<rx.subjects.BehaviorSubject<Integer>> selectionLimitProvider,
      javax.inject.Provider<EventBus> eventBusProvider) {
    this.rxSchedulerProvider = rxSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.loggerProvider = loggerProvider;
    this.selectedIdsProvider = selectedIdsProvider;
    this.selectionLimitProvider = selectionLimitProvider;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Each provider is called once per presenter. Whether two presenters share one list, subject or
   * bus depends on how those providers are scoped.
   */
  public PhotoPresenter newPresenter() {
    PhotoPresenter instance = new PhotoPresenter();
    LifecycleComponentInjector.setScopeSubscriptions(instance, rxSchedulerProvider.get());
    LifecycleComponentInjector.setLoadSubscriptions(instance, ioSchedulerProvider.get());
    LifecycleComponentInjector.setLogger(instance, loggerProvider.get());
    PhotoPresenterMembersInjector.setSelectedIds(instance, selectedIdsProvider.get());
    PhotoPresenterMembersInjector.setSelectionLimit(instance, selectionLimitProvider.get());
    PhotoPresenterMembersInjector.setEventBus(instance, eventBusProvider.get());
    return instance;
  }

  /**
   * Static entry point for component wiring; it behaves like calling the constructor.
   */
  public static dagger.internal.Factory<PhotoPresenter> create(
      javax.inject.Provider<rx.subscriptions.CompositeSubscription> rxSchedulerProvider,
      javax.inject.Provider<rx.subscriptions.CompositeSubscription> ioSchedulerProvider,
      javax.inject.Provider<TaggedLogger> loggerProvider,
      javax.inject.Provider<ArrayList<String>> selectedIdsProvider,
      javax.inject.Provider<rx.subjects.BehaviorSubject<Integer>> selectionLimitProvider,
      javax.inject.Provider<EventBus> eventBusProvider) {
    return new PhotoPresenterFactory(rxSchedulerProvider, ioSchedulerProvider, loggerProvider,
        selectedIdsProvider, selectionLimitProvider, eventBusProvider);
  }
}
