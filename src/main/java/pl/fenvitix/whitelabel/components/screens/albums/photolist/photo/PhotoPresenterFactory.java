package pl.fenvitix.whitelabel.components.screens.albums.photolist.photo;

import java.util.ArrayList;

import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.components.LifecycleComponentInjector;
import pl.fenvitix.whitelabel.utils.TaggedLogger;

/**
 * Creates a new PhotoPresenter on every request and fills in its fields from the given providers.
 */
public final class PhotoPresenterFactory implements b.a.b_2 {
  private final javax.a.a_2<j.j.b_2> rxSchedulerProvider;

  private final javax.a.a_2<j.j.b_2> ioSchedulerProvider;

  private final javax.a.a_2<TaggedLogger> loggerProvider;

  private final javax.a.a_2<ArrayList<String>> selectedIdsProvider;

  private final javax.a.a_2<j.i.a_2<Integer>> selectionLimitProvider;

  private final javax.a.a_2<EventBus> eventBusProvider;

  @Override
  public Object a() {
    return newPresenter();
  }

  public PhotoPresenterFactory(
      javax.a.a_2<j.j.b_2> rxSchedulerProvider,
      javax.a.a_2<j.j.b_2> ioSchedulerProvider,
      javax.a.a_2<TaggedLogger> loggerProvider,
      javax.a.a_2<ArrayList<String>> selectedIdsProvider,
      javax.a.a_2<j.i.a_2<Integer>> selectionLimitProvider,
      javax.a.a_2<EventBus> eventBusProvider) {
    this.rxSchedulerProvider = rxSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.loggerProvider = loggerProvider;
    this.selectedIdsProvider = selectedIdsProvider;
    this.selectionLimitProvider = selectionLimitProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public PhotoPresenter newPresenter() {
    PhotoPresenter instance = new PhotoPresenter();
    // The base LifecycleComponent fields are set first, then the PhotoPresenter fields.
    LifecycleComponentInjector.setScopeSubscriptions(instance, rxSchedulerProvider.a());
    LifecycleComponentInjector.setLoadSubscriptions(instance, ioSchedulerProvider.a());
    LifecycleComponentInjector.setLogger(instance, loggerProvider.a());
    // Each provider is queried once per presenter. If selectedIds comes back as a different list
    // each time, photos do not share numbering.
    PhotoPresenterMembersInjector.setSelectedIds(instance, selectedIdsProvider.a());
    PhotoPresenterMembersInjector.setSelectionLimit(instance, selectionLimitProvider.a());
    PhotoPresenterMembersInjector.setEventBus(instance, eventBusProvider.a());
    return instance;
  }

  public static b.a.b_2<PhotoPresenter> create(
      javax.a.a_2<j.j.b_2> rxSchedulerProvider,
      javax.a.a_2<j.j.b_2> ioSchedulerProvider,
      javax.a.a_2<TaggedLogger> loggerProvider,
      javax.a.a_2<ArrayList<String>> selectedIdsProvider,
      javax.a.a_2<j.i.a_2<Integer>> selectionLimitProvider,
      javax.a.a_2<EventBus> eventBusProvider) {
    return new PhotoPresenterFactory(rxSchedulerProvider, ioSchedulerProvider, loggerProvider,
        selectedIdsProvider, selectionLimitProvider, eventBusProvider);
  }
}
