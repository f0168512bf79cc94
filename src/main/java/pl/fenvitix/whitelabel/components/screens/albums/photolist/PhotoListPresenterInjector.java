/*
 * Writes the presenter's package-private fields from static setters, one per field, with no
 * checks. The caller decides what each field holds and when it is set. They are used after the
 * no-argument constructor, which takes nothing itself.
 */
package pl.fenvitix.whitelabel.components.screens.albums.photolist;

import java.util.ArrayList;
import java.util.List;

import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.adapters.ScreenItem;
import pl.fenvitix.whitelabel.adapters.ScreenRecyclerAdapter;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.network.InstagramService;

public final class PhotoListPresenterInjector {
  public static void setAdapterProvider(PhotoListPresenter instance,
      javax.inject.Provider<ScreenRecyclerAdapter> adapterProvider) {
    // The presenter keeps this provider and calls get() on it in each onLoad.
    instance.adapterProvider = adapterProvider;
  }

  public static void setPhotos(PhotoListPresenter instance, List<ScreenItem> photos) {
    instance.photos = photos;
  }

  public static void setAlbumId(PhotoListPresenter instance, String albumId) {
    instance.albumId = albumId;
  }

  public static void setPreferences(PhotoListPresenter instance, EventBus preferences) {
    instance.preferences = preferences;
  }

  public static void setNavigator(PhotoListPresenter instance, ActivityHolder navigator) {
    instance.navigator = navigator;
  }

  public static void setSelected(PhotoListPresenter instance, ArrayList<String> selected) {
    instance.selected = selected;
  }

  public static void setInstagram(PhotoListPresenter instance, InstagramService instagram) {
    instance.instagram = instagram;
  }

  /**
   * Only 0 and 1 have meaning in the presenter; any other value loads Instagram once, with no
   * paging.
   */
  public static void setMode(PhotoListPresenter instance, int mode) {
    instance.mode = mode;
  }
}
