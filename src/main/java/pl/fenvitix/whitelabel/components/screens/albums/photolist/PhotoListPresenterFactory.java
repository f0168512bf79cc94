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

/**
 * Builds a new presenter on every call and fills every field before returning it.
 */
public final class PhotoListPresenterFactory implements b.a.b_2<PhotoListPresenter> {
  private final javax.a.a_2<j.j.b_2> scopeSubscriptions;

  private final javax.a.a_2<j.j.b_2> loadSubscriptions;

  private final javax.a.a_2<TaggedLogger> logger;

  private final javax.a.a_2<ScreenRecyclerAdapter> adapterProvider;

  private final javax.a.a_2<List<ScreenItem>> photos;

  private final javax.a.a_2<String> albumId;

  private final javax.a.a_2<EventBus> preferences;

  private final javax.a.a_2<ActivityHolder> navigator;

  private final javax.a.a_2<ArrayList<String>> selected;

  private final javax.a.a_2<InstagramService> instagram;

  private final javax.a.a_2<Integer> mode;

  /**
   * Each argument supplies one presenter field; mode must yield a non-null Integer.
   */
  public PhotoListPresenterFactory(javax.a.a_2<j.j.b_2> scopeSubscriptions,
      javax.a.a_2<j.j.b_2> loadSubscriptions, javax.a.a_2<TaggedLogger> logger,
      javax.a.a_2<ScreenRecyclerAdapter> adapterProvider,
      javax.a.a_2<List<ScreenItem>> photos, javax.a.a_2<String> albumId,
      javax.a.a_2<EventBus> preferences, javax.a.a_2<ActivityHolder> navigator,
      javax.a.a_2<ArrayList<String>> selected, javax.a.a_2<InstagramService> instagram,
      javax.a.a_2<Integer> mode) {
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
  public PhotoListPresenter a() {
    return createPresenter();
  }

  /**
   * Base-class dependencies are set first, then the presenter's own fields. Each provider except
   * adapterProvider is asked exactly once.
   */
  public PhotoListPresenter createPresenter() {
    PhotoListPresenter instance = new PhotoListPresenter();
    LifecycleComponentInjector.setScopeSubscriptions(instance, scopeSubscriptions.a());
    LifecycleComponentInjector.setLoadSubscriptions(instance, loadSubscriptions.a());
    LifecycleComponentInjector.setLogger(instance, logger.a());
    // The provider itself is stored, not an adapter, so the presenter can ask for one each time
    // its view is bound.
    PhotoListPresenterInjector.setAdapterProvider(instance, adapterProvider);
    PhotoListPresenterInjector.setPhotos(instance, photos.a());
    PhotoListPresenterInjector.setAlbumId(instance, albumId.a());
    PhotoListPresenterInjector.setPreferences(instance, preferences.a());
    PhotoListPresenterInjector.setNavigator(instance, navigator.a());
    PhotoListPresenterInjector.setSelected(instance, selected.a());
    PhotoListPresenterInjector.setInstagram(instance, instagram.a());
    // Unboxing here throws NullPointerException if the mode provider yields null.
    PhotoListPresenterInjector.setMode(instance, mode.a().intValue());
    return instance;
  }

  /**
   * Static entry point equivalent to the constructor; arguments must be in the same order.
   */
  public static b.a.b_2<PhotoListPresenter> create(
      javax.a.a_2<j.j.b_2> scopeSubscriptions, javax.a.a_2<j.j.b_2> loadSubscriptions,
      javax.a.a_2<TaggedLogger> logger,
      javax.a.a_2<ScreenRecyclerAdapter> adapterProvider,
      javax.a.a_2<List<ScreenItem>> photos, javax.a.a_2<String> albumId,
      javax.a.a_2<EventBus> preferences, javax.a.a_2<ActivityHolder> navigator,
      javax.a.a_2<ArrayList<String>> selected, javax.a.a_2<InstagramService> instagram,
      javax.a.a_2<Integer> mode) {
    return new PhotoListPresenterFactory(scopeSubscriptions, loadSubscriptions, logger, adapterProvider, photos, albumId, preferences, navigator, selected, instagram, mode);
  }
}
