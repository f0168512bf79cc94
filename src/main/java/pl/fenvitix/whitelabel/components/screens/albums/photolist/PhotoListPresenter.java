/*
 * Loads one album's photos and feeds them to a grid with selection and, for Instagram, paging as
 * the user scrolls. On scope entry a single load runs on the io scheduler: a Facebook album for
 * mode 0, or 20 recent Instagram media otherwise. It pushes each photo into photoSubject and sets
 * visibleSubject false when it ends. Each onLoad wires the view: replayed photos go into the
 * shared photos list and adapter, visibleSubject drives the progress bar, and bus events and fab
 * clicks drive selection. In mode 1, scrolling near the end sends on refreshSubject, which fetches
 * the page after the saved pagination.
 */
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

public class PhotoListPresenter extends LifecycleComponent<PhotoListView> {

    /**
     * Loading starts on scope entry and the view subscribes on load: the photos are replayed to it,
     * those already in the list skipped.
     */
    rx.subjects.ReplaySubject<PhotoViewModel> photoSubject = rx.subjects.ReplaySubject.create();
    /**
     * Starts as TRUE, so a view loaded before the first fetch ends shows the progress bar. As a
     * BehaviorSubject it hands each new view the latest state.
     */
    rx.subjects.BehaviorSubject<Boolean> visibleSubject = rx.subjects.BehaviorSubject.create(Boolean.TRUE);
    /**
     * Each value sent here starts one next-page fetch in the subscription set up in onEnterScope.
     */
    rx.subjects.PublishSubject<Boolean> refreshSubject = rx.subjects.PublishSubject.create();

    ActivityHolder navigator;
    EventBus preferences;
    InstagramService instagram;
    javax.inject.Provider<ScreenRecyclerAdapter> adapterProvider;

    /**
     * The same list the adapter is given in onLoad. addPhoto appends to it, and its size tells
     * onLoad how many replayed photos are already shown.
     */
    List<ScreenItem> photos;
    /**
     * Read when the fab is shown or hidden, and sent as it is inside SelectedPhotos; nothing in
     * this class changes it.
     */
    ArrayList<String> selected;
    String albumId;
    // 0 loads a Facebook album, 1 pages through recent Instagram media
    int mode;

    /**
     * Written on the io thread by fetches and read on the main thread by the scroll filters, hence
     * volatile.
     */
    volatile Pagination pagination;
    /**
     * Set true when a page is requested and cleared when it lands or fails. While it is set,
     * isNearEnd returns false, which holds back further requests.
     */
    private volatile boolean loadingMore;
    /**
     * Read once when the presenter is built, so later changes to the profile colour do not reach
     * the fab.
     */
    int accentColor = UserProfile.INSTANCE.getDarkAccentColor();

    PhotoListPresenter() {}

    /**
     * View-bound subscriptions go into the load subscription set, kept apart from the scope
     * subscriptions added in onEnterScope.
     */
    private void addViewSubscription(rx.Subscription subscription) {
        addLoadSubscription(subscription);
    }

    @Override
    protected void onEnterScope(mortar.MortarScope scope) {
        super.onEnterScope(scope);

        // Any mode other than 0 loads Instagram here, while scroll paging in onLoad is wired only
        // for mode 1.
        final boolean isFacebook = mode == 0;
        // Photos reach photoSubject one at a time through doOnNext. toList only waits for the
        // stream to end so onPhotosLoaded can hide the progress bar. After 20 Instagram media it
        // receives one list of 20, and after an error an empty one.
        addScopeSubscription(
                rx.Observable.just(isFacebook)
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .flatMap(enabled -> loadPhotos(enabled))
                        .doOnNext((rx.functions.Action1<PhotoViewModel>) photo -> {
                            emitPhoto(photo);
                        })
                        .toList()
                        .subscribe((rx.functions.Action1<List>) photos -> {
                            onPhotosLoaded(photos);
                        })
        );

        // observeOn moves each refresh onto the io thread before loadNextPage builds the request.
        // Fetch errors become empty streams there, so they do not end this subscription.
        addScopeSubscription(
                refreshSubject
                        .observeOn(rx.schedulers.Schedulers.io())
                        .flatMap(refresh -> loadNextPage(refresh))
                        .subscribe((rx.functions.Action1<List>) photos -> {
                            onPageLoaded(photos);
                        })
        );
    }

    /**
     * Both branches end in one PhotoViewModel per photo, and concatMap keeps the order in which
     * batches arrive. For Instagram the pagination is saved before the data is unwrapped, so the
     * next-page cursor is in place once the first batch flows.
     */
    private rx.Observable loadPhotos(Boolean enabled) {
        return enabled
                ? FacebookRx.getPhotos(albumId, FieldsBuilder.create().addField("images"))
                .onErrorResumeNext(this::onFacebookError)
                .concatMap((rx.functions.Func1) ((rx.functions.Func1<Photo[], rx.Observable>) fbPhotos -> photosToObservable(fbPhotos)))
                : instagram.recentMedia(MintSettings.INSTANCE.getInstagramAccessToken(), 20)
                .onErrorResumeNext(this::onInstagramError)
                .doOnNext((rx.functions.Action1<ResponseMedia>) media -> updatePagination(media))
                .map(ResponseMedia::getData)
                .concatMap((rx.functions.Func1) ((rx.functions.Func1<List, rx.Observable>) list -> mediaToObservable(list)));
    }

    /**
     * Hides the progress bar and completes with nothing, so the load finishes with an empty list
     * instead of an error.
     */
    private rx.Observable onFacebookError(Throwable throwable) {
        visibleSubject.onNext(false);
        logger.debug(this, throwable.getMessage());
        return rx.Observable.empty();
    }

    private static rx.Observable photosToObservable(Photo[] fbPhotos) {
        return rx.Observable.from(fbPhotos)
                .map(PhotoListPresenter::toPhotoViewModel);
    }

    /**
     * Picks the widest image, and only a strictly greater width replaces the choice. Widths 640,
     * 1280, 1280 pick index 1, and if no width exceeds 0, index 0 is kept. Expects at least one
     * image.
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

    /**
     * Same handling as the Facebook case: the progress bar is hidden and the stream ends empty.
     */
    private rx.Observable<ResponseMedia> onInstagramError(Throwable throwable) {
        visibleSubject.onNext(false);
        logger.debug(this, throwable.getMessage());
        return rx.Observable.empty();
    }

    private void updatePagination(ResponseMedia media) {
        this.pagination = media.getPagination();
    }

    private static rx.Observable mediaToObservable(List list) {
        return rx.Observable.from((List<Media>) list)
                .map(PhotoListPresenter::mediaToPhoto);
    }

    private static PhotoViewModel mediaToPhoto(Media media) {
        Images images = media.getImages();
        // Instagram media use the standard resolution URL, with no width comparison.
        return new PhotoViewModel(media.getId(), images.getStandardResolution().getUrl());
    }

    private void emitPhoto(PhotoViewModel photo) {
        photoSubject.onNext(photo);
    }

    private void onPhotosLoaded(List list) {
        visibleSubject.onNext(false);
    }

    /**
     * Sets the flag again because this runs later on the io thread. It reads getNextMaxId without
     * a null check; the hasNextPage scroll filter only lets a request through when a next id
     * exists.
     */
    private rx.Observable loadNextPage(Boolean refresh) {
        loadingMore = true;
        return instagram.recentMedia(MintSettings.INSTANCE.getInstagramAccessToken(), 20, pagination.getNextMaxId())
                .onErrorResumeNext(this::onLoadMoreError)
                .doOnNext((rx.functions.Action1<ResponseMedia>) media -> updateNextPagination(media))
                .map(ResponseMedia::getData)
                .concatMap((rx.functions.Func1) ((rx.functions.Func1<List, rx.Observable>) list -> photosFromPage(list)));
    }

    /**
     * Must clear the flag itself: the empty stream it returns yields no page list, so onPageLoaded
     * is not reached and paging would otherwise stay blocked.
     */
    private rx.Observable<ResponseMedia> onLoadMoreError(Throwable throwable) {
        logger.debug(this, throwable.getMessage());
        loadingMore = false;
        return rx.Observable.empty();
    }

    private void updateNextPagination(ResponseMedia media) {
        this.pagination = media.getPagination();
    }

    /**
     * Each photo reaches photoSubject on its own. toList then emits a single list per page, even
     * an empty one, so onPageLoaded runs once per page.
     */
    private rx.Observable photosFromPage(List list) {
        return rx.Observable.from((List<Media>) list)
                .map(PhotoListPresenter::nextMediaToPhoto)
                .doOnNext((rx.functions.Action1<PhotoViewModel>) photo -> {
                    emitNextPhoto(photo);
                })
                .toList();
    }

    private static PhotoViewModel nextMediaToPhoto(Media media) {
        Images images = media.getImages();
        return new PhotoViewModel(media.getId(), images.getStandardResolution().getUrl());
    }

    private void emitNextPhoto(PhotoViewModel photo) {
        photoSubject.onNext(photo);
    }

    /**
     * Runs on the io thread; the volatile write makes the cleared flag visible to isNearEnd on the
     * main thread.
     */
    private void onPageLoaded(List list) {
        loadingMore = false;
    }

    @Override
    protected void onLoad(Bundle savedState) {
        super.onLoad(savedState);

        final PhotoListView view = (PhotoListView) getView();
        final Context context = view.getContext();

        // The adapter comes from the provider on each load and is bound to the shared photos list,
        // so items added in earlier loads show at once.
        ScreenRecyclerAdapter adapter = adapterProvider.get();
        adapter.setItems(photos);
        adapter.setContext(context);

        // Rechecks the fab after layout passes, so it matches the selection once the view is laid
        // out.
        addViewSubscription(com.jakewharton.rxbinding.view.RxView.globalLayouts(view).distinct().subscribe((Void o) -> onAttached(view, o)));
        view.binding.fab.setBackgroundTintList(ColorStateList.valueOf(accentColor));
        // Three columns. isNearEnd casts this manager to LinearLayoutManager, which
        // GridLayoutManager extends.
        view.binding.photoRecycler.setLayoutManager(new GridLayoutManager(context, 3));
        view.binding.photoRecycler.addItemDecoration(new RightSpaceItemDecoration(context.getResources().getDimensionPixelSize(R.dimen.spacing_xs)));
        view.binding.photoRecycler.setAdapter(adapter);

        // The replay starts from the first photo ever sent, so skipping photos.size() items drops
        // those the list already holds. With 20 shown and 5 more loaded since, only the last 5 are
        // added.
        addViewSubscription(photoSubject
                .onBackpressureBuffer()
                .distinctUntilChanged()
                .skip(photos.size())
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(model -> addPhoto(adapter, model))
        );

        // The latest loading state arrives at once from the BehaviorSubject, and every later
        // change arrives on the main thread.
        addViewSubscription(visibleSubject
                .onBackpressureBuffer()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(loading -> updateLoading(view, loading))
        );

        // A burst of selection changes within 200 ms becomes one fab update; the event's contents
        // are not read.
        addViewSubscription(preferences
                .observe(SelectionChangedEvent.class)
                .debounce(200L, TimeUnit.MILLISECONDS)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(selectionChangedEvent -> onSelectionChanged(view, selectionChangedEvent))
        );

        // throttleFirst lets the first click through and drops others within 200 ms, so one tap
        // sends one SelectedPhotos.
        addViewSubscription(com.jakewharton.rxbinding.view.RxView.clicks(view.binding.fab)
                .throttleFirst(200L, TimeUnit.MILLISECONDS)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onFabClicked)
        );

        // Only mode 1 pages. The cheap filters run first, and throttleFirst allows at most one
        // near-end check per 200 ms before the layout manager is queried.
        if (mode == 1) {
            addViewSubscription(com.jakewharton.rxbinding.support.v7.widget.RxRecyclerView.scrollEvents(view.binding.photoRecycler)
                    .filter(event -> hasPhotos(event))
                    .filter(event -> hasNextPage(event))
                    .onBackpressureBuffer()
                    .throttleFirst(200L, TimeUnit.MILLISECONDS)
                    .map(event -> isNearEnd(view, event))
                    .filter(Boolean::valueOf)
                    .subscribe(this::requestNextPage)
            );
        }
    }

    private void onAttached(PhotoListView view, Void o) {
        updateFab(view);
    }

    /**
     * Appends, then notifies at the new last index: going from 20 to 21 photos inserts at position
     * 20.
     */
    private void addPhoto(ScreenRecyclerAdapter adapter, PhotoViewModel model) {
        photos.add(model);
        adapter.notifyItemInserted(photos.size() - 1);
    }

    /**
     * INVISIBLE rather than GONE keeps the grid's layout while the progress bar shows.
     */
    private static void updateLoading(PhotoListView view, Boolean show) {
        view.binding.progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
        view.binding.photoRecycler.setVisibility(show ? View.INVISIBLE : View.VISIBLE);
    }

    private void onSelectionChanged(PhotoListView view, SelectionChangedEvent event) {
        updateFab(view);
    }

    /**
     * Sends the presenter's selected list itself on the bus.
     */
    private void onFabClicked(Void o) {
        preferences.emit(new SelectedPhotos(selected));
    }

    private Boolean hasPhotos(com.jakewharton.rxbinding.support.v7.widget.RecyclerViewScrollEvent event) {
        return !photos.isEmpty();
    }

    /**
     * Reads the volatile field once, so the null check and getNextMaxId see the same object. An
     * empty id counts as no next page.
     */
    private Boolean hasNextPage(com.jakewharton.rxbinding.support.v7.widget.RecyclerViewScrollEvent event) {
        final Pagination current = pagination;
        return current != null && !TextUtils.isEmpty(current.getNextMaxId());
    }

    /**
     * Near the end means the last visible position is within 5 of the list's end. With 30 photos,
     * position 25 or later qualifies, but only while no page is loading.
     */
    private Boolean isNearEnd(PhotoListView view, com.jakewharton.rxbinding.support.v7.widget.RecyclerViewScrollEvent event) {
        final LinearLayoutManager layoutManager = (LinearLayoutManager) view.binding.photoRecycler.getLayoutManager();
        return layoutManager.findLastVisibleItemPosition() >= (photos.size() - 5) && !loadingMore;
    }

    /**
     * Sets the flag here on the main thread, so scroll events arriving before loadNextPage runs
     * are already rejected by isNearEnd.
     */
    private void requestNextPage(Boolean request) {
        loadingMore = true;
        refreshSubject.onNext(true);
    }

    /**
     * Shown when at least one photo is selected, hidden otherwise.
     */
    private void updateFab(PhotoListView view) {
        if (!selected.isEmpty()) {
            view.binding.fab.show();
        } else {
            view.binding.fab.hide();
        }
    }
}
