package pl.fenvitix.whitelabel.components.screens.albums.photolist;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import pl.fenvitix.czater.R;
import pl.fenvitix.facebook.rx.FacebookRx;
import pl.fenvitix.facebook.rx.FieldsBuilder;
import pl.fenvitix.facebook.model.Image;
import pl.fenvitix.facebook.model.Photo;
import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.adapters.ScreenItem;
import pl.fenvitix.whitelabel.adapters.ScreenRecyclerAdapter;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.components.LifecycleComponent;
import pl.fenvitix.whitelabel.components.screens.albums.photolist.photo.PhotoViewModel;
import pl.fenvitix.whitelabel.components.screens.albums.photolist.selection.SelectedPhotos;
import pl.fenvitix.whitelabel.components.screens.albums.photolist.selection.SelectionChangedEvent;
import pl.fenvitix.whitelabel.models.data.MintSettings;
import pl.fenvitix.whitelabel.models.data.UserProfile;
import pl.fenvitix.whitelabel.models.instagram.Images;
import pl.fenvitix.whitelabel.models.instagram.Media;
import pl.fenvitix.whitelabel.models.instagram.Pagination;
import pl.fenvitix.whitelabel.models.instagram.ResponseMedia;
import pl.fenvitix.whitelabel.network.InstagramService;
import pl.fenvitix.whitelabel.views.RightSpaceItemDecoration;

/**
 * Loads photos from Facebook or Instagram into the shared photo list and keeps the grid, progress
 * bar and selection button in step.
 */
public class PhotoListPresenter extends LifecycleComponent<PhotoListView> {

    j.i.b_2<PhotoViewModel> photoSubject = j.i.b_2.n();
    /**
     * Starts TRUE so the progress bar shows until the first load finishes or fails.
     */
    j.i.a_2<Boolean> visibleSubject = j.i.a_2.b(Boolean.TRUE);
    j.i.b_2<Boolean> refreshSubject = j.i.b_2.n();

    ActivityHolder navigator;
    EventBus preferences;
    InstagramService instagram;
    javax.a.a_2<ScreenRecyclerAdapter> adapterProvider;

    /**
     * The same list is handed to the adapter, so adding here and notifying the adapter must happen
     * together.
     */
    List<ScreenItem> photos;
    ArrayList<String> selected;
    String albumId;
    // 0 loads a Facebook album, 1 pages through recent Instagram media
    int mode;

    Pagination pagination;
    /**
     * Set while a next-page request is in flight; isNearEnd refuses new requests until it is
     * cleared.
     */
    private boolean loadingMore;
    int accentColor = UserProfile.INSTANCE.getDarkAccentColor();

    PhotoListPresenter() {}

    @Override
    protected void a(f.b_2 scope) {
        super.a(scope);

        // Decided once, from the mode injected at construction.
        final boolean isFacebook = mode == 0;
        addScopeSubscription(
                j.f_2.a(isFacebook)
                        .b(j.h.a_2.c())
                        .d(enabled -> loadPhotos(enabled))
                        .a((j.c.b_2<PhotoViewModel>) photo -> {
                            emitPhoto(photo);
                        })
                        .m()
                        .b((j.c.b_2<List>) photos -> {
                            onPhotosLoaded(photos);
                        })
        );

        // Each value on refreshSubject starts one next-page load; the value itself is ignored.
        addScopeSubscription(
                refreshSubject
                        .a(j.h.a_2.c())
                        .d(refresh -> loadNextPage(refresh))
                        .b((j.c.b_2<List>) photos -> {
                            onPageLoaded(photos);
                        })
        );
    }

    /**
     * Facebook returns the whole album at once. Instagram returns the first 20 items and records
     * pagination for later pages.
     */
    private j.f_2 loadPhotos(Boolean enabled) {
        return enabled
                ? FacebookRx.getPhotos(albumId, FieldsBuilder.create().addField("images"))
                .f(this::onFacebookError)
                .a((j.c.e_2) ((j.c.e_2<Photo[], j.f_2>) fbPhotos -> photosToObservable(fbPhotos)))
                : instagram.recentMedia(MintSettings.INSTANCE.getInstagramAccessToken(), 20)
                .f(this::onInstagramError)
                .a((j.c.b_2<ResponseMedia>) media -> updatePagination(media))
                .e(ResponseMedia::getData)
                .a((j.c.e_2) ((j.c.e_2<List, j.f_2>) list -> mediaToObservable(list)));
    }

    /**
     * The error is swapped for an empty result after the progress bar is hidden, so the screen
     * doesn't stay in loading state.
     */
    private j.f_2 onFacebookError(Throwable throwable) {
        visibleSubject.onNext(false);
        logger.debug(this, throwable.getMessage());
        return j.f_2.b();
    }

    private static j.f_2 photosToObservable(Photo[] fbPhotos) {
        return j.f_2.a(fbPhotos)
                .e(PhotoListPresenter::toPhotoViewModel);
    }

    /**
     * Picks the widest image. Ties keep the earlier one, and if no width is above 0 the first is
     * used. An empty image list makes get(0) throw IndexOutOfBoundsException.
     */
    private static PhotoViewModel toPhotoViewModel(Photo photo) {
        List<Image> images = photo.getImages();

        int maxWidth = 0;
        int index = 0;

        for (int i = 0; i < images.size(); i++) {
            Image image = images.get(i);
            if (image.getWidth() > maxWidth) {
                maxWidth = image.getWidth();
                index = i;
            }
        }

        return new PhotoViewModel(photo.getPhotoId(), images.get(index).getSource());
    }

    private j.f_2 onInstagramError(Throwable throwable) {
        visibleSubject.onNext(false);
        logger.debug(this, throwable.getMessage());
        return j.f_2.b();
    }

    /**
     * Overwritten on every first-page response; hasNextPage reads it.
     */
    private void updatePagination(ResponseMedia media) {
        this.pagination = media.getPagination();
    }

    private static j.f_2 mediaToObservable(List list) {
        return j.f_2.a(list)
                .e(PhotoListPresenter::mediaToPhoto);
    }

    private static PhotoViewModel mediaToPhoto(Media media) {
        Images images = media.getImages();
        return new PhotoViewModel(media.getId(), images.getStandardResolution().getUrl());
    }

    private void emitPhoto(PhotoViewModel photo) {
        photoSubject.onNext(photo);
    }

    private void onPhotosLoaded(List list) {
        visibleSubject.onNext(false);
    }

    /**
     * Only reached once hasNextPage has confirmed pagination is non-null with a next max id, so
     * getNextMaxId is not called on null here.
     */
    private j.f_2 loadNextPage(Boolean refresh) {
        loadingMore = true;
        return instagram.recentMedia(MintSettings.INSTANCE.getInstagramAccessToken(), 20, pagination.getNextMaxId())
                .f(this::onLoadMoreError)
                .a((j.c.b_2<ResponseMedia>) media -> updateNextPagination(media))
                .e(ResponseMedia::getData)
                .a((j.c.e_2) ((j.c.e_2<List, j.f_2>) list -> photosFromPage(list)));
    }

    /**
     * Clears the in-flight flag so scrolling can retry. The progress bar is left alone, since the
     * grid is already showing.
     */
    private j.f_2 onLoadMoreError(Throwable throwable) {
        logger.debug(this, throwable.getMessage());
        loadingMore = false;
        return j.f_2.b();
    }

    private void updateNextPagination(ResponseMedia media) {
        this.pagination = media.getPagination();
    }

    private j.f_2 photosFromPage(List list) {
        return j.f_2.a(list)
                .e(PhotoListPresenter::nextMediaToPhoto)
                .a((j.c.b_2<PhotoViewModel>) photo -> {
                    emitNextPhoto(photo);
                })
                .m();
    }

    private static PhotoViewModel nextMediaToPhoto(Media media) {
        Images images = media.getImages();
        return new PhotoViewModel(media.getId(), images.getStandardResolution().getUrl());
    }

    private void emitNextPhoto(PhotoViewModel photo) {
        photoSubject.onNext(photo);
    }

    /**
     * Clears the flag once a page has been handled, which re-enables near-end requests.
     */
    private void onPageLoaded(List list) {
        loadingMore = false;
    }

    @Override
    protected void a(Bundle savedState) {
        super.a(savedState);

        final PhotoListView view = (PhotoListView) c();
        final Context context = view.getContext();

        // A new adapter is requested each time the view is bound. It shares the presenter's photo
        // list, so photos loaded earlier reappear.
        ScreenRecyclerAdapter adapter = adapterProvider.a();
        adapter.setItems(photos);
        adapter.setContext(context);

        addViewSubscription(com.g.a.c.a_2.c(view).f().b((Void o) -> onAttached(view, o)));
        view.binding.fab.setBackgroundTintList(ColorStateList.valueOf(accentColor));
        // Three columns. isNearEnd casts this to LinearLayoutManager, which GridLayoutManager
        // extends.
        view.binding.photoRecycler.setLayoutManager(new GridLayoutManager(context, 3));
        view.binding.photoRecycler.a(new RightSpaceItemDecoration(context.getResources().getDimensionPixelSize(R.dimen.spacing_xs)));
        view.binding.photoRecycler.setAdapter(adapter);

        addViewSubscription(photoSubject
                .g()
                .b(j.a.b.a_2.a())
                .a(j.a.b.a_2.a())
                .b(model -> addPhoto(adapter, model))
        );

        // Fed false on load end or load error.
        addViewSubscription(visibleSubject
                .h()
                .a(j.a.b.a_2.a())
                .b(loading -> updateLoading(view, loading))
        );

        addViewSubscription(preferences
                .observe(SelectionChangedEvent.class)
                .c(200L, TimeUnit.MILLISECONDS)
                .a(j.a.b.a_2.a())
                .b(selectionChangedEvent -> onSelectionChanged(view, selectionChangedEvent))
        );

        addViewSubscription(com.g.a.c.a_2.a(view.binding.fab)
                .g(200L, TimeUnit.MILLISECONDS)
                .a(j.a.b.a_2.a())
                .b(this::onFabClicked)
        );

        // Infinite scroll only in mode 1. The checks run from cheapest to the layout lookup; the
        // scroll event itself is unused.
        if (mode == 1) {
            addViewSubscription(com.g.a.b.c.a.g_2.b(view.binding.photoRecycler)
                    .c(event -> hasPhotos(event))
                    .c(event -> hasNextPage(event))
                    .h()
                    .g(200L, TimeUnit.MILLISECONDS)
                    .e(event -> isNearEnd(view, event))
                    .c(Boolean::valueOf)
                    .b(this::requestNextPage)
            );
        }
    }

    private void onAttached(PhotoListView view, Void o) {
        updateFab(view);
    }

    /**
     * Add first, then notify at the new last index: a list of 3 gets index 3 notified.
     */
    private void addPhoto(ScreenRecyclerAdapter adapter, PhotoViewModel model) {
        photos.add(model);
        adapter.notifyItemInserted(photos.size() - 1);
    }

    /**
     * INVISIBLE keeps the grid's layout space while the spinner shows.
     */
    private static void updateLoading(PhotoListView view, Boolean show) {
        view.binding.progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
        view.binding.photoRecycler.setVisibility(show ? View.INVISIBLE : View.VISIBLE);
    }

    private void onSelectionChanged(PhotoListView view, SelectionChangedEvent event) {
        updateFab(view);
    }

    private void onFabClicked(Void o) {
        // Sends the current selection over the event bus; this screen doesn't navigate itself.
        preferences.emit(new SelectedPhotos(selected));
    }

    private Boolean hasPhotos(com.g.a.b.c.a.e_2 event) {
        return !photos.isEmpty();
    }

    /**
     * An empty or null next max id means the last page was reached.
     */
    private Boolean hasNextPage(com.g.a.b.c.a.e_2 event) {
        return pagination != null && !TextUtils.isEmpty(pagination.getNextMaxId());
    }

    /**
     * With 20 photos, the threshold is 15. The check fails while a page is already loading.
     */
    private Boolean isNearEnd(PhotoListView view, com.g.a.b.c.a.e_2 event) {
        final LinearLayoutManager layoutManager = (LinearLayoutManager) view.binding.photoRecycler.getLayoutManager();
        return layoutManager.n() >= (photos.size() - 5) && !loadingMore;
    }

    private void requestNextPage(Boolean request) {
        refreshSubject.onNext(true);
    }

    /**
     * The button is shown or hidden purely by whether any photo is selected.
     */
    private void updateFab(PhotoListView view) {
        if (!selected.isEmpty()) {
            view.binding.fab.b();
        } else {
            view.binding.fab.c();
        }
    }
}
