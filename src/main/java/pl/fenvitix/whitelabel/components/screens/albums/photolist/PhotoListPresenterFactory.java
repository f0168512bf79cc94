/*
 * Builds a new PhotoListPresenter on each get(), through get, a and createPresenter, with no
 * caching. It holds eleven providers and calls each one except the adapter provider once per
 * build. The results go into the new presenter: base lifecycle fields through
 * LifecycleComponentInjector, and the rest through PhotoListPresenterInjector. The static create
 * method only wraps the constructor.
 */
package pl.fenvitix.whitelabel.components.screens.albums.photolist;

import java.util.ArrayList;
import java.util.List;

import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.adapters.ScreenItem;
import pl.fenvitix.whitelabel.adapters.ScreenRecyclerAdapter;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.components.LifecycleComponentInjector;
import pl.fenvitix.whitelabel.network.InstagramService;
import pl.fenvitix.whitelabel.utils.TaggedLogger;

public final class PhotoListPresenterFactory implements dagger.internal.Factory<PhotoListPresenter> {
  /**
   * Two distinct providers feed the presenter's two separate subscription fields, scope and load.
   */
  private final javax.inject.Provider<rx.subscriptions.CompositeSubscription> scopeSubscriptions;

  private final javax.inject.Provider<rx.subscriptions.CompositeSubscription> loadSubscriptions;

  private final javax.inject.Provider<TaggedLogger> logger;

  /**
   * Kept as a provider and handed on unresolved, so the presenter asks it for an adapter in each
   * onLoad.
   */
  private final javax.inject.Provider<ScreenRecyclerAdapter> adapterProvider;

  private final javax.inject.Provider<List<ScreenItem>> photos;

  private final javax.inject.Provider<String> albumId;

  private final javax.inject.Provider<EventBus> preferences;

  private final javax.inject.Provider<ActivityHolder> navigator;

  private final javax.inject.Provider<ArrayList<String>> selected;

  private final javax.inject.Provider<InstagramService> instagram;

  /**
   * Holds an Integer that createPresenter unboxes into the presenter's int mode.
   */
  private final javax.inject.Provider<Integer> mode;

  public PhotoListPresenterFactory(javax.inject.Provider<rx.subscriptions.CompositeSubscription> scopeSubscriptions,
      javax.inject.Provider<rx.subscriptions.CompositeSubscription> loadSubscriptions, javax.inject.Provider<TaggedLogger> logger,
      javax.inject.Provider<ScreenRecyclerAdapter> adapterProvider,
      javax.inject.Provider<List<ScreenItem>> photos, javax.inject.Provider<String> albumId,
      javax.inject.Provider<EventBus> preferences, javax.inject.Provider<ActivityHolder> navigator,
      javax.inject.Provider<ArrayList<String>> selected, javax.inject.Provider<InstagramService> instagram,
      javax.inject.Provider<Integer> mode) {
    this.scopeSubscriptions = scopeSubscriptions;
    this.loadSubscriptions = loadSubscriptions;
    this.logger = logger;
    this.adapterProvider = adapterProvider;
    this.photos = photos;
    this.albumId = albumId;
    this.preferences = preferences;
    this.navigator = navigator;
    this.selected = selected;
    this.instagram = instagram;
    this.mode = mode;
  }

  @Override
  public PhotoListPresenter get() {
    return a();
  }

  public PhotoListPresenter a() {
    return createPresenter();
  }

  /**
   * Every field is set before the instance is returned, so everything onEnterScope later reads,
   * such as mode, albumId and instagram, is already in place.
   */
  public PhotoListPresenter createPresenter() {
    PhotoListPresenter instance = new PhotoListPresenter();
    LifecycleComponentInjector.setScopeSubscriptions(instance, scopeSubscriptions.get());
    LifecycleComponentInjector.setLoadSubscriptions(instance, loadSubscriptions.get());
    LifecycleComponentInjector.setLogger(instance, logger.get());
    // The provider itself is passed, not a single adapter.
    PhotoListPresenterInjector.setAdapterProvider(instance, adapterProvider);
    PhotoListPresenterInjector.setPhotos(instance, photos.get());
    PhotoListPresenterInjector.setAlbumId(instance, albumId.get());
    PhotoListPresenterInjector.setPreferences(instance, preferences.get());
    PhotoListPresenterInjector.setNavigator(instance, navigator.get());
    PhotoListPresenterInjector.setSelected(instance, selected.get());
    PhotoListPresenterInjector.setInstagram(instance, instagram.get());
    // intValue turns the boxed mode into the int field. In the presenter, 0 chooses Facebook and 1
    // enables Instagram paging.
    PhotoListPresenterInjector.setMode(instance, mode.get().intValue());
    return instance;
  }

  public static dagger.internal.Factory<PhotoListPresenter> create(
      javax.inject.Provider<rx.subscriptions.CompositeSubscription> scopeSubscriptions, javax.inject.Provider<rx.subscriptions.CompositeSubscription> loadSubscriptions,
      javax.inject.Provider<TaggedLogger> logger,
      javax.inject.Provider<ScreenRecyclerAdapter> adapterProvider,
      javax.inject.Provider<List<ScreenItem>> photos, javax.inject.Provider<String> albumId,
      javax.inject.Provider<EventBus> preferences, javax.inject.Provider<ActivityHolder> navigator,
      javax.inject.Provider<ArrayList<String>> selected, javax.inject.Provider<InstagramService> instagram,
      javax.inject.Provider<Integer> mode) {
    return new PhotoListPresenterFactory(scopeSubscriptions, loadSubscriptions, logger, adapterProvider, photos, albumId, preferences, navigator, selected, instagram, mode);
  }
}
