/*
 * Serves as the navigation key for a photo list screen and builds that screen's component. Two
 * constructors pick the source: an album name with source 0, or a bare source with an empty name.
 * getParentKey uses that source to choose the parent key. createComponent, reached directly or
 * through convert, hands the parent component and a new PhotoListArgs to the component builder.
 * PhotoListArgs is an inner class, so it reads albumName and source from this module instance, and
 * providers built on it see the values this key was created with.
 */
package pl.fenvitix.whitelabel.components.screens.albums.photolist;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.adapters.Converter;
import pl.fenvitix.whitelabel.adapters.ScreenItem;
import pl.fenvitix.whitelabel.components.ScreenLayout;
import pl.fenvitix.whitelabel.components.screens.albums.AlbumsComponentFactory;
import pl.fenvitix.whitelabel.components.screens.albums.AlbumsScreen;

@ScreenLayout(R.layout.screen_photo_list)
public class PhotoListModule extends flow.ClassKey implements flow.TreeKey, Converter<AlbumsComponentFactory.Component> {

    final String albumName;
    // 0 lists a Facebook album, any other value recent Instagram media
    final int source;

    public PhotoListModule(String albumName) {
        this.albumName = albumName;
        this.source = 0;
    }

    public PhotoListModule(int source) {
        this.source = source;
        this.albumName = "";
    }

    @Override
    public Object getParentKey() {
        return a();
    }

    public Object a() {
        // Source 0 goes back to AlbumsScreen, and any other value, 1 included, goes to
        // AlbumsComponentFactory.
        return this.source == 0 ? new AlbumsScreen() : new AlbumsComponentFactory();
    }

    @Override
    public Object createComponent(AlbumsComponentFactory.Component parentComponent) {
        return PhotoListComponentImpl.builder()
                .parentComponent(parentComponent)
                .photoListArgs(new PhotoListArgs())
                .build();
    }

    @Override
    public Object convert(AlbumsComponentFactory.Component parentComponent) {
        return createComponent(parentComponent);
    }

    public interface PhotoListComponent extends AlbumsComponentFactory.Component {

        // PhotoListComponentImpl implements getStringList and getPhotoListPresenter, the photo
        // component provideUrlList and providePhotoListPresenter; each name forwards to the next.
        default ArrayList<String> getStringList() { return provideUrlList(); }

        default ArrayList<String> provideUrlList() { return getStringList(); }

        default PhotoListPresenter photoListPresenter() { return getPhotoListPresenter(); }

        default PhotoListPresenter getPhotoListPresenter() { return providePhotoListPresenter(); }

        default PhotoListPresenter providePhotoListPresenter() { return photoListPresenter(); }

        void inject(PhotoListView photoListView);
    }

    public class PhotoListArgs {

        String albumName() {
            return albumName;
        }

        List<ScreenItem> items() {
            // A fresh empty LinkedList on each call, so no two callers share one list.
            return new LinkedList<>();
        }

        ArrayList<String> titles(rx.subjects.BehaviorSubject<Integer> pageCount) {
            // The subject's value is unboxed to int and only sets the initial capacity, so the
            // list still starts empty: a value of 3 gives size 0.
            int count = pageCount.getValue();
            return new ArrayList<>(count);
        }

        int source() {
            return source;
        }
    }
}
