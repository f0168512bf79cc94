package pl.fenvitix.whitelabel.components.screens.horizontallist.image;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.f.j_2;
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
import pl.fenvitix.whitelabel.components.screens.horizontallist.image.events.ImageColors;
import pl.fenvitix.whitelabel.components.screens.horizontallist.image.model.ImageData;
import pl.fenvitix.whitelabel.data.TextHolder;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;
import pl.fenvitix.whitelabel.utils.ImageLoader;
import pl.fenvitix.whitelabel.utils.PaletteColorProvider;

/**
 * Drives one image page. title is the image address that is loaded and used to key the colours.
 * url is the target that a click opens.
 */
public class ImagePresenter extends LifecycleComponent<ImageView> {

    String title;

    String url;

    /**
     * The delay is in milliseconds. It is paired with TimeUnit.MILLISECONDS below, and its value
     * comes from config_shortAnimTime.
     */
    long delay;

    EventBus navigator;

    ActivityHolder activityHolder;

    j.i.a_2<Point> screenSize;

    AnalyticsTracker settings;

    PaletteColorProvider imageProcessor;

    private final j.i.a_2<Boolean> visibilitySubject = j.i.a_2.b(Boolean.valueOf(true));

    /**
     * Holds the bitmap last passed on for display. recycleOldBitmap and onDestroy both use
     * getAndSet, so each stored bitmap is taken out by only one of them.
     */
    private final AtomicReference<Bitmap> currentBitmap = new AtomicReference<>();

    /**
     * The first value is true for a press and false for a release. The second value is 0, or null
     * when the touch was cancelled.
     */
    private final j.i.a_2<j_2<Boolean, Integer>> touchSubject = j.i.a_2.n();

    ImagePresenter() {
    }

    @Override protected void onCreate(f.b_2 scope) {
        super.onCreate(scope);
    }

    /**
     * Everything here reads view.binding, so the view must be bound before this runs.
     */
    @Override protected void onLoad(Bundle bindingScope) {
        super.onLoad(bindingScope);
        ImageView view = getView();
        Context context = view.getContext();
        addLoadSubscription(
                com.g.a.c.a_2.e(view.binding.hexImageView)
                        .b(this::onTouch));
        // Only ImageData whose url equals this page's target counts. It is then handled as a
        // press.
        addLoadSubscription(
                navigator.ofType(ImageData.class)
                        .c(this::isSameUrl)
                        .b(this::onDataSelected));
        // A press passes onFirstVisible. After that, releases are checked by onSecondVisible, and
        // presses are checked by isVisible, delayed by delay milliseconds, before updateBorder
        // runs. Only a release with a non-null second value passes isHidden and reaches
        // onItemSelected. That is an ACTION_UP, never a cancel.
        addLoadSubscription(
                touchSubject
                        .c(this::onFirstVisible)
                        .a((j.c.e_2<j_2<Boolean, Integer>, j.f_2<j_2<Boolean, Integer>>>) forw -> j.f_2.b(
                                touchSubject.c(this::onSecondVisible),
                                touchSubject.c(this::isVisible)
                                        .d(delay, TimeUnit.MILLISECONDS)
                                        .a(j.a.b.a_2.a())
                                        .a(showOne -> this.updateBorder(view, showOne))
                        ).f())
                        .h()
                        .c(ImagePresenter::isHidden)
                        .b(this::onItemSelected));
        // Image pipeline. Only true visibility values go on to loading the file named by title. A
        // failed file load becomes null, which decodes to the placeholder. A failed decode yields
        // the placeholder directly. The previous bitmap is released, then the colours are sent
        // out, and only then is the bitmap set on the view.
        addLoadSubscription(
                visibilitySubject
                        .b(j.h.a_2.c())
                        .e()
                        .c(ImagePresenter::identity)
                        .a((j.c.e_2<Boolean, j.f_2<File>>) visible -> fetchItemData(context, visible))
                        .f(this::onFileError)
                        .e(file -> decodeBitmap(context, file))
                        .f(error -> onImageError(context, error))
                        .c(ImagePresenter::hasBitmap)
                        .a(this::recycleOldBitmap)
                        .c(ImagePresenter::isPresent)
                        .d(bitmap -> showBitmap(view, bitmap))
                        .a(j.a.b.a_2.a())
                        .b(bitmap ->
                                setBitmap(view, bitmap)));
    }

    // A null second value marks a cancelled touch, which never counts as a click.
    private void onTouch(MotionEvent motionEvent) {
        // Other actions, such as moves, are ignored. Only down, up and cancel reach touchSubject.
        switch (motionEvent.getActionMasked()){
            case MotionEvent.ACTION_DOWN:
                touchSubject.onNext(new j_2<>(true, 0));
                break;

            case MotionEvent.ACTION_UP:
                touchSubject.onNext(new j_2<>(false, 0));
                break;

            case MotionEvent.ACTION_CANCEL:
                touchSubject.onNext(new j_2<>(false, null));
                break;
        }
    }

    /**
     * This compares against the target url, not the image address in title.
     */
    private Boolean isSameUrl(ImageData imageData) {
        return imageData.getUrl().equals(url);
    }

    /**
     * A matching bus selection is fed in exactly like a finger press.
     */
    private void onDataSelected(ImageData imageData) {
        touchSubject.onNext(new j_2<>(true, 0));
    }

    /**
     * On a release, this and onSecondVisible each emit Flag(false).
     */
    private Boolean onFirstVisible(j_2<Boolean, Integer> state) {
        logger.info(this, "show0 " + state);
        if (!state.a) {
            navigator.emit(new Flag(false));
        }
        return state.a;
    }

    private Boolean onSecondVisible(j_2<Boolean, Integer> state) {
        logger.info(this, "show1 " + state);
        if (!state.a) {
            navigator.emit(new Flag(false));
        }
        return !state.a;
    }

    private Boolean isVisible(j_2<Boolean, Integer> state) {
        logger.info(this, "show2 " + state);
        return state.a;
    }

    private static Boolean isHidden(j_2<Boolean, Integer> state) {
        return !state.a && state.b != null;
    }

    /**
     * The drawing rect is moved to the view's screen position, so the Hotspot carries screen
     * coordinates. For example, a 200x200 view at (120, 400) gives Rect(120, 400, 320, 600). The
     * state argument is unused.
     */
    private void updateBorder(ImageView view, j_2<Boolean, Integer> state) {
        int[] location = new int[2];
        Rect hitRect = new Rect();
        View imageView = view.binding.hexImageView;
        imageView.getLocationOnScreen(location);
        imageView.getDrawingRect(hitRect);
        hitRect.offsetTo(location[0], location[1]);
        navigator.emit(new Hotspot(hitRect, url, false));
    }

    /**
     * A null or empty target tracks the event and opens VipActivity. Any other target is emitted
     * on the bus as a TextHolder.
     */
    private void onItemSelected(j_2<Boolean, Integer> state) {
        if (TextUtils.isEmpty(url)) {
            settings.trackEvent("Klik w VIP na Grid1", "gridItem:click", url);
            Activity activity = activityHolder.getActivityRef();
            activity.startActivity(new Intent(activity, VipActivity.class));
        } else {
            navigator.emit(new TextHolder(url));
        }
    }

    /**
     * The file is loaded by title, the image address. The visibility flag is ignored.
     */
    private j.f_2 fetchItemData(Context context, Boolean image) {
        return ImageLoader.loadFile(context, title);
    }

    /**
     * A null here stands for a missing file. decodeBitmap turns it into the placeholder.
     */
    private j.f_2 onFileError(Throwable error) {
        logger.error(this, "file error", error);
        return j.f_2.a((Object) null);
    }

    /**
     * The file is decoded against the x and y of the screenSize point. No file means the
     * placeholder drawable.
     */
    private Bitmap decodeBitmap(Context context, File file) {
        return file != null ?
                com.f.a_2.a(
                        file.getAbsolutePath(),
                        screenSize.p().x,
                        screenSize.p().y)
                : com.f.a_2.a(context.getResources(), R.drawable.placeholder);
    }

    private j.f_2 onImageError(Context context, Throwable error) {
        logger.error(this, "image error", error);
        return j.f_2.a(com.f.a_2.a(context.getResources(), R.drawable.placeholder));
    }

    private static Boolean hasBitmap(Bitmap bitmap) {
        return bitmap != null;
    }

    /**
     * Stores the new bitmap and hands the one it replaces to com.f.b_2.a. The first call finds
     * nothing to replace.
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
     * Emits the colours and clears the border, then passes the same bitmap on unchanged.
     */
    private j.f_2 showBitmap(ImageView view, Bitmap bitmap) {
        return imageProcessor.extractColors(bitmap)
                .b(j.h.a_2.b())
                .a(palette -> applyProcessed(view, palette))
                .e(palette -> passThrough(bitmap, palette));
    }

    /**
     * ImageColors is keyed by title, the image address, so listeners match it against the item
     * key.
     */
    private void applyProcessed(ImageView view, PaletteColorProvider.ColorSet palette) {
        navigator.emit(
                new ImageColors(title,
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
     * Takes out and releases the last stored bitmap before the base class tears down.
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
