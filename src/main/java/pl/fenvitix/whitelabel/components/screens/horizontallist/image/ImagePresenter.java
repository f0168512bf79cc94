/*
 * Drives one image tile. Raw touches on the hex image and ImageData events for this tile both feed
 * one stream of press and release pairs. A release that comes within delay opens the item, either
 * as a TextHolder event or as the VIP screen. A press held past delay emits a Hotspot with the
 * image's screen bounds instead. In parallel, the image file for title is loaded, with a
 * placeholder on failure, and its colors go out as a ColorScheme before the bitmap is shown. The
 * last bitmap stays in currentBitmap until it is replaced or the presenter is destroyed.
 */
package pl.fenvitix.whitelabel.components.screens.horizontallist.image;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.util.Pair;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.activity.vip.VipActivity;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.components.LifecycleComponent;
import pl.fenvitix.whitelabel.components.panes.listitems.multihex.a.Flag;
import pl.fenvitix.whitelabel.components.panes.listitems.multihex.a.Hotspot;
import pl.fenvitix.whitelabel.components.screens.horizontallist.image.model.ColorScheme;
import pl.fenvitix.whitelabel.components.screens.horizontallist.image.model.ImageData;
import pl.fenvitix.whitelabel.data.TextHolder;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;
import pl.fenvitix.whitelabel.utils.ImageLoader;
import pl.fenvitix.whitelabel.utils.PaletteColorProvider;

public class ImagePresenter extends LifecycleComponent<ImageView> {

    /**
     * The image address: it is loaded as the file and tags ColorScheme events.
     */
    String title;

    /**
     * Target of a click and the value matched against ImageData urls; an empty value opens
     * VipActivity instead.
     */
    String url;

    /**
     * Milliseconds a press must last before it counts as a hold and emits a Hotspot rather than a
     * click.
     */
    long delay;

    EventBus navigator;

    ActivityHolder activityHolder;

    rx.subjects.BehaviorSubject<Point> screenSize;

    AnalyticsTracker settings;

    PaletteColorProvider imageProcessor;

    /**
     * Seeded with true, and nothing here emits into it, so each load subscription fetches the
     * image once.
     */
    private final rx.subjects.BehaviorSubject<Boolean> visibilitySubject = rx.subjects.BehaviorSubject.create(Boolean.valueOf(true));

    /**
     * Both swaps use getAndSet, so each replaced bitmap is handed to com.f.b_2.a by only one
     * caller.
     */
    private final AtomicReference<Bitmap> currentBitmap = new AtomicReference<>();

    /**
     * Holds (true, 0) for a press, (false, 0) for a release and (false, null) for a cancel. As a
     * BehaviorSubject it replays the latest pair to each new subscriber, so a round's inner
     * streams see the opening press at once and isVisible starts the delay. With a delay of 100, a
     * release at 60 ms wins and becomes a click. A release at 150 ms comes after the delayed press
     * has closed the round, so it only emits Flag(false).
     */
    private final rx.subjects.BehaviorSubject<Pair<Boolean, Integer>> touchSubject = rx.subjects.BehaviorSubject.create();

    ImagePresenter() {
    }

    @Override protected void onCreate(mortar.MortarScope scope) {
        super.onCreate(scope);
    }

    @Override protected void onLoad(Bundle bindingScope) {
        super.onLoad(bindingScope);
        ImageView view = getView();
        Context context = view.getContext();
        // Every raw touch on the hex image passes through onTouch into touchSubject.
        addLoadSubscription(
                com.jakewharton.rxbinding.view.RxView.touches(view.binding.hexImageView)
                        .subscribe(this::onTouch));
        // An ImageData event for this tile acts as a press with no release of its own, so after
        // delay it emits a Hotspot and not a click.
        addLoadSubscription(
                navigator.ofType(ImageData.class)
                        .filter(this::isSameUrl)
                        .subscribe(this::onDataSelected));
        // A press passes onFirstVisible. After that, releases are checked by onSecondVisible, and
        // presses are checked by isVisible, delayed by delay milliseconds, before updateBorder
        // runs. Only a release with a non-null second value passes isHidden and reaches
        // onItemSelected. That is an ACTION_UP, never a cancel.
        // The first release or delayed press ends that press, so the next press is taken.
        addLoadSubscription(
                touchSubject
                        .filter(this::onFirstVisible)
                        .concatMap((rx.functions.Func1<Pair<Boolean, Integer>, rx.Observable<Pair<Boolean, Integer>>>) forw -> rx.Observable.merge(
                                touchSubject.filter(this::onSecondVisible),
                                touchSubject.filter(this::isVisible)
                                        .delay(delay, TimeUnit.MILLISECONDS)
                                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                                        .doOnNext(showOne -> this.updateBorder(view, showOne))
                        ).distinct().take(1))
                        .onBackpressureBuffer()
                        .filter(ImagePresenter::isHidden)
                        .subscribe(this::onItemSelected));
        // The load of the file for title either succeeds or fails. A failed load becomes null, and
        // decodeBitmap turns that null into the placeholder. A failed bitmap build also becomes
        // the placeholder, and only non-null bitmaps go on. Each bitmap replaces currentBitmap,
        // has its colors sent as a ColorScheme, and is set on the hex image on the main thread.
        // Each error handler emits one fallback and then completes, so after a failure the
        // placeholder is the last image for this load.
        addLoadSubscription(
                visibilitySubject
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .cache()
                        .filter(ImagePresenter::identity)
                        .concatMap((rx.functions.Func1<Boolean, rx.Observable<File>>) visible -> fetchItemData(context, visible))
                        .onErrorResumeNext((rx.functions.Func1<Throwable, rx.Observable<File>>) this::onFileError)
                        .map(file -> decodeBitmap(context, file))
                        .onErrorResumeNext((rx.functions.Func1<Throwable, rx.Observable<Bitmap>>) error -> onImageError(context, error))
                        .filter(ImagePresenter::hasBitmap)
                        .doOnNext(this::recycleOldBitmap)
                        .filter(ImagePresenter::isPresent)
                        .flatMap(bitmap -> (rx.Observable<Bitmap>) showBitmap(view, bitmap))
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(bitmap ->
                                setBitmap(view, bitmap)));
    }

    // A null second value marks a cancelled touch, which never counts as a click.
    private void onTouch(MotionEvent motionEvent) {
        // Other actions, such as moves, are dropped.
        switch (motionEvent.getActionMasked()){
            case MotionEvent.ACTION_DOWN:
                touchSubject.onNext(new Pair<>(true, 0));
                break;

            case MotionEvent.ACTION_UP:
                touchSubject.onNext(new Pair<>(false, 0));
                break;

            case MotionEvent.ACTION_CANCEL:
                touchSubject.onNext(new Pair<>(false, null));
                break;
        }
    }

    /**
     * The event's getUrl must not return null, or equals throws.
     */
    private Boolean isSameUrl(ImageData imageData) {
        return imageData.getUrl().equals(url);
    }

    private void onDataSelected(ImageData imageData) {
        touchSubject.onNext(new Pair<>(true, 0));
    }

    /**
     * The outer gate, which sees every pair: only presses open a round, and each release it sees
     * emits Flag(false).
     */
    private Boolean onFirstVisible(Pair<Boolean, Integer> state) {
        logger.info(this, "show0 " + state);
        if (!state.first) {
            navigator.emit(new Flag(false));
        }
        return state.first;
    }

    /**
     * Inside a round this filter passes releases. Each release it sees also emits Flag(false), so
     * one release can send Flag(false) both from here and from onFirstVisible.
     */
    private Boolean onSecondVisible(Pair<Boolean, Integer> state) {
        logger.info(this, "show1 " + state);
        if (!state.first) {
            navigator.emit(new Flag(false));
        }
        return !state.first;
    }

    private Boolean isVisible(Pair<Boolean, Integer> state) {
        logger.info(this, "show2 " + state);
        return state.first;
    }

    private static Boolean isHidden(Pair<Boolean, Integer> state) {
        return !state.first && state.second != null;
    }

    /**
     * Converts the image's drawing rect to screen coordinates: offsetTo moves its top-left corner
     * to the on-screen location and keeps its size. For example, a 200 by 150 image at screen (40,
     * 300) gives Rect(40, 300, 240, 450).
     */
    private void updateBorder(ImageView view, Pair<Boolean, Integer> state) {
        int[] location = new int[2];
        Rect hitRect = new Rect();
        View imageView = view.binding.hexImageView;
        imageView.getLocationOnScreen(location);
        imageView.getDrawingRect(hitRect);
        hitRect.offsetTo(location[0], location[1]);
        navigator.emit(new Hotspot(hitRect, url, false));
    }

    /**
     * Runs on a click. A null or empty url logs an analytics event and starts VipActivity from the
     * held activity, which must be non-null. Any other url goes onto the bus as a TextHolder.
     */
    private void onItemSelected(Pair<Boolean, Integer> state) {
        if (TextUtils.isEmpty(url)) {
            settings.trackEvent("Klik w VIP na Grid1", "gridItem:click", url);
            Activity activity = activityHolder.getActivityRef();
            activity.startActivity(new Intent(activity, VipActivity.class));
        } else {
            navigator.emit(new TextHolder(url));
        }
    }

    private rx.Observable fetchItemData(Context context, Boolean image) {
        return ImageLoader.loadFile(context, title);
    }

    /**
     * Logs the error and emits null, which decodeBitmap turns into the placeholder.
     */
    private rx.Observable onFileError(Throwable error) {
        logger.error(this, "file error", error);
        return rx.Observable.just((Object) null);
    }

    /**
     * With a file, passes its path and screenSize's current x and y to com.f.a_2.a. screenSize
     * must already hold a Point, or this throws and onImageError supplies the placeholder.
     */
    private Bitmap decodeBitmap(Context context, File file) {
        return file != null ?
                com.f.a_2.a(
                        file.getAbsolutePath(),
                        screenSize.getValue().x,
                        screenSize.getValue().y)
                : com.f.a_2.a(context.getResources(), R.drawable.placeholder);
    }

    private rx.Observable onImageError(Context context, Throwable error) {
        logger.error(this, "image error", error);
        return rx.Observable.just(com.f.a_2.a(context.getResources(), R.drawable.placeholder));
    }

    private static Boolean hasBitmap(Bitmap bitmap) {
        return bitmap != null;
    }

    /**
     * Swaps the new bitmap in and passes the one it replaces, if any, to com.f.b_2.a.
     */
    private void recycleOldBitmap(Bitmap bitmap) {
        Bitmap oldBitmap = currentBitmap.getAndSet(bitmap);
        if (oldBitmap != null) {
            com.f.b_2.a(oldBitmap);
        }
    }

    private static Boolean isPresent(Bitmap bitmap) {
        return bitmap != null;
    }

    /**
     * Color extraction runs on the computation scheduler and the ColorScheme is applied on the
     * main thread. The bitmap itself, not the palette, goes on down the stream.
     */
    private rx.Observable showBitmap(ImageView view, Bitmap bitmap) {
        return imageProcessor.extractColors(bitmap)
                .subscribeOn(rx.schedulers.Schedulers.computation())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext(palette -> applyProcessed(view, palette))
                .map(palette -> passThrough(bitmap, palette));
    }

    /**
     * The ColorScheme is tagged with title so that listeners can tell which image it belongs to.
     */
    private void applyProcessed(ImageView view, PaletteColorProvider.ColorSet palette) {
        navigator.emit(
                new ColorScheme(title,
                        palette.getDarkBackgroundColor(),
                        palette.getDarkBackgroundColor(),
                        palette.getAccentColor(),
                        palette.getDarkAccentColor(),
                        palette.getLightAccentColor()));
        view.binding.hexImageView.setBorderColor(0);
    }

    private static void setBitmap(ImageView view, Bitmap bitmap) {
        view.binding.hexImageView.setImageBitmap(bitmap);
    }

    /**
     * Releases the last bitmap before the base class tears down. Setting the field to null keeps a
     * later swap from passing it to com.f.b_2.a again.
     */
    @Override protected void onDestroy() {
        Bitmap bitmap = currentBitmap.getAndSet(null);
        if (bitmap != null) {
            com.f.b_2.a(bitmap);
        }
        super.onDestroy();
    }

    private static Bitmap passThrough(Bitmap bitmap, PaletteColorProvider.ColorSet colorSet) {
        return bitmap;
    }

    private static Boolean identity(Boolean visible) {
        return visible;
    }
}
