/*
 * Presenter for an image message: onCreate binds the ImageItem to the view, loads its image,
 * applies its colours and opens a gallery on clicks. In the image chain only local paths reach
 * loadImageInto; remote URLs go through ImageLoader and end as null, which hasValue drops. Colours
 * are reapplied on every value of visibilitySubject, which setItem pushes and so do Insets events
 * for unlocked items. setItem must run before onCreate and before any Insets event, because both
 * paths read item unchecked.
 */
package pl.fenvitix.whitelabel.components.panes.conversation.image;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.activity.ActivityGalleryViewPager;
import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.components.LifecycleComponent;
import pl.fenvitix.whitelabel.components.panes.conversation.image.item.ImageItem;
import pl.fenvitix.whitelabel.components.screens.profile.data.Insets;
import pl.fenvitix.whitelabel.utils.ImageLoader;

public class MessageImagePresenter extends LifecycleComponent<MessageImageView> {
    EventBus session;
    /**
     * Passed as the request headers of the GlideUrl built for remote images.
     */
    com.bumptech.glide.load.model.Headers imageLoader;
    Context context;

    ActivityHolder activity;

    private ImageItem item;

    /**
     * Created holding true, so the subscription made in onCreate gets a value at once and applies
     * the theme on first display.
     */
    private rx.subjects.BehaviorSubject<Boolean> visibilitySubject = rx.subjects.BehaviorSubject.create(true);

    MessageImagePresenter() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MessageImageView view = getView();
        Context context = view.getContext();
        RequestManager requestManager = Glide.with(context);
        view.binding.setItem(item);
        view.binding.executePendingBindings();
        // For example, /sdcard/a.jpg passes isValidUrl and isLocal, comes out of loadImage
        // unchanged and is loaded from that file. An https URL is sent to ImageLoader, and its
        // result is mapped to null, so hasValue stops it before loadImageInto.
        addLoadSubscription(rx.Observable.just(true)
                .doOnNext((rx.functions.Action1<Boolean>) imageViewLoading -> clearImage(view, imageViewLoading))
                .map(imageViewLoading -> getUrl(imageViewLoading))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .filter(url -> isValidUrl(url))
                .flatMap(imageLoading -> loadImage(context, view, imageLoading))
                .filter(imageLoading -> hasValue(imageLoading))
                .subscribe(val -> loadImageInto(requestManager, view, val)));
        addLoadSubscription(visibilitySubject.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(val -> applyTheme(view, val)));
        addLoadSubscription(com.jakewharton.rxbinding.view.RxView.clicks(view.binding.imageView).subscribe(v -> openGallery(view, v)));
    }

    private static void clearImage(MessageImageView view, Boolean imageViewLoading) {
        Glide.clear(view.binding.imageView);
    }

    private String getUrl(Boolean imageViewLoading) {
        return item.getImageUrl();
    }

    private Boolean isValidUrl(String url) {
        logger.info(this, "show image " + url + " " + item.getImageUrl() + " " + item.getCaption());
        // TextUtils.isEmpty also returns true for null, so isLocal, which calls startsWith, never
        // receives null.
        return !TextUtils.isEmpty(url);
    }

    private rx.Observable<String> loadImage(Context context, MessageImageView view, String url) {
        if(isLocal(url)){
            return rx.Observable.just(url);
        }else {
            // A load failure is logged and replaced by an empty stream, so the subscription ends
            // quietly instead of receiving an error.
            return ImageLoader.loadImageUrl(context, new com.bumptech.glide.load.model.GlideUrl(url, imageLoader), view.binding.imageView).subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).onErrorResumeNext(this::onLoadError).map(MessageImagePresenter::resolveLocal);
        }
    }

    private rx.Observable<String> onLoadError(Throwable e) {
        logger.error(this, "load error", e);
        return rx.Observable.empty();
    }

    private static Boolean hasValue(String url) {
        return url != null;
    }

    private static void loadImageInto(RequestManager requestManager, MessageImageView view, String url) {
        requestManager.load(new File(url)).dontAnimate().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(view.binding.imageView);
    }

    private void applyTheme(MessageImageView view, Boolean imageViewLoading) {
        // The view's background is tinted with the primary colour, and textView takes
        // item.getTextColor(). The Boolean value is not read.
        DrawableCompat.setTint(view.getBackground(), item.getPrimaryColor());
        view.binding.textView.setTextColor(item.getTextColor());
    }


    private void openGallery(MessageImageView view, Void v) {
        Intent intent = new Intent(context, ActivityGalleryViewPager.class);
        ArrayList<String> urls = new ArrayList<>();
        // The list holds one entry, the item's caption. It is sent under the "ursl" extra together
        // with "auth" set to true.
        urls.add(item.getCaption());
        intent.putExtra("ursl", urls);
        intent.putExtra("auth", true);

        List<android.support.v4.util.Pair<View, String>> sharedElements = new LinkedList<>();
        sharedElements.add(new android.support.v4.util.Pair<>(view.binding.imageView, context.getString(R.string.transition_event_image)));

        ActivityOptionsCompat options = ActivityOptionsCompat
                .makeSceneTransitionAnimation(activity.getActivityRef(), sharedElements.toArray(new android.support.v4.util.Pair[sharedElements.size()]));
        // Request code 0. The scene transition needs an Activity, which ActivityHolder supplies;
        // the injected context only builds the Intent.
        ActivityCompat.startActivityForResult(activity.getActivityRef(), intent, 0, options.toBundle());
    }

    @Override
    protected void bindLifecycle(mortar.MortarScope scope) {
        super.bindLifecycle(scope);
        addScopeSubscription(session.ofType(Insets.class).filter(this::shouldRefresh).subscribe(this::updateProfile));
    }

    private Boolean shouldRefresh(Insets insets) {
        // The insets argument is unused. Only the item's locked flag decides, so locked items keep
        // their colours.
        return !item.isLocked();
    }

    private void updateProfile(Insets insets) {
        // The top value becomes the bubble colour and the start value the text colour. After that,
        // true is pushed so applyTheme runs again.
        item.setPrimaryColor(insets.getTop());
        item.setSecondaryColor(insets.getStart());
        visibilitySubject.onNext(true);
    }

    public void setItem(ImageItem item) {
        this.item = item;
        // If onCreate has already subscribed, this reapplies the theme at once. Otherwise the
        // subject keeps the value for that later subscription.
        visibilitySubject.onNext(true);
    }

  // Anything that is not an http(s) address is treated as a local file path.
  public boolean isLocal(String s) {
    return !s.startsWith("http");
  }

  // Remote images are put into the view by the loader, so no file path is passed on.
  private static String resolveLocal(String s) {
    return null;
  }
}
