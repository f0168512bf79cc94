/*
 * Drives the image pane view from the VIP status subject once the view loads. For each status
 * value, exactly one of two chains runs. When the user is VIP or the item is not premium,
 * linearLayout is hidden, the URL is loaded into the icon, and the extracted colors go out on the
 * event bus as ProfileDetails. Otherwise, linearLayout is shown, a rounded bitmap is set on the
 * icon, and its colors are both applied to the view through colorSubject and sent on the bus. Icon
 * clicks post an ImageUrl when allowed, and button clicks log analytics and then start VipActivity
 * for a result.
 */
package pl.fenvitix.whitelabel.components.panes.image;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.RequestManager;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.activity.vip.VipActivity;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.components.LifecycleComponent;
import pl.fenvitix.whitelabel.components.panes.image.url.ImageUrl;
import pl.fenvitix.whitelabel.components.screens.profile.data.ProfileDetails;
import pl.fenvitix.whitelabel.models.data.UserProfile;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;
import pl.fenvitix.whitelabel.utils.DrawableFactory;
import pl.fenvitix.whitelabel.utils.ImageLoader;
import pl.fenvitix.whitelabel.utils.Logger;
import pl.fenvitix.whitelabel.utils.PaletteColorProvider;

public class ImagePanePresenter extends LifecycleComponent<ImageView> {
  /**
   * Request code that identifies the VipActivity launch in openVipActivity.
   */
  private static final int REQUEST_CODE_VIP = 37;

  String url;

  /**
   * When false, every VIP check in this class passes whatever vipStatus holds; when true, the
   * status decides.
   */
  boolean premium;

  /**
   * Despite its name, an EventBus: ProfileDetails and ImageUrl events are posted to it.
   */
  EventBus profileRepository;

  ActivityHolder navigator;

  pl.fenvitix.whitelabel.utils.AnalyticsTracker analytics;

  rx.subjects.BehaviorSubject<Boolean> vipStatus;

  PaletteColorProvider colorScheme;

  /**
   * onColorsLoaded pushes color sets here, and the load subscription below applies them to the
   * view.
   */
  private final rx.subjects.PublishSubject<PaletteColorProvider.ColorSet> colorSubject = rx.subjects.PublishSubject.create();

  ImagePanePresenter() {
  }

  @Override
  protected void onEnterScope(mortar.MortarScope scope) {
    super.onEnterScope(scope);
  }

  @Override
  protected void onLoad(Bundle savedInstanceState) {
    super.onLoad(savedInstanceState);

    ImageView view = getView();
    Context context = view.getContext();
    RequestManager picasso = com.bumptech.glide.Glide.with(context);

    // Subscribed before the other chains so that colors sent by onColorsLoaded are not lost, since
    // a PublishSubject drops values sent while nobody is listening.
    addLoadSubscription(colorSubject
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(colorSet -> applyColors(view, context, colorSet)));

    // A BehaviorSubject replays its latest value to each new subscriber, so this chain and the
    // next both see the current status at once; with premium false, a status of false still counts
    // as allowed and takes this path.
    addLoadSubscription(vipStatus
            .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .map(this::isVipAllowed)
            .cache()
            .filter(ImagePanePresenter::isTrue)
            .doOnNext(visible -> hideLoading(view, visible))
            .flatMap(visible -> (rx.Observable<PaletteColorProvider.ColorSet>) loadPlaceholderBitmap(picasso, context, view, visible))
            .subscribe(this::emitProfileDetails));

    // Mirrors the previous chain with the opposite filter, so a status passes here only when
    // premium is true and the user is not VIP.
    addLoadSubscription(vipStatus
            .map(this::isVipAllowedFlag)
            .cache()
            .filter(ImagePanePresenter::negate)
            .doOnNext(visible -> showLoading(view, visible))
            .flatMap(visible -> (rx.Observable<PaletteColorProvider.ColorSet>) loadBlurredImage(picasso, context, view, visible))
            .subscribe(this::onColorsLoaded));

    // Reads the subject's current value at click time instead of subscribing to it.
    addLoadSubscription(com.jakewharton.rxbinding.view.RxView.clicks(view.binding.iconView)
            .filter(this::isVipPromoEnabled)
            .subscribe(this::openVipPane));

    // Runs in order: the screen name is set, the activation event is tracked, then VipActivity is
    // started.
    addLoadSubscription(com.jakewharton.rxbinding.view.RxView.clicks(view.binding.button)
            .doOnNext(this::trackVipGallery)
            .doOnNext(this::trackActivationClick)
            .subscribe(this::openVipActivity)

    );
  }

  /**
   * Uses the accent color for both texts and for the button drawable's first two colors, the dark
   * accent for its last two, and the dark background color for the button text.
   */
  private static void applyColors(ImageView view, Context context, PaletteColorProvider.ColorSet colorSet) {
    view.binding.textView1.setTextColor(colorSet.getAccentColor());
    view.binding.textView2.setTextColor(colorSet.getAccentColor());
    float borderRadius = context.getResources()
            .getDimension(R.dimen.button_corner_radius);
    view.binding.button.setBackground(DrawableFactory.createStrokedStateDrawable(borderRadius, 0,
            colorSet.getAccentColor(),
            colorSet.getAccentColor(),
            colorSet.getDarkAccentColor(),
            colorSet.getDarkAccentColor()
    ));
    view.binding.button.setTextColor(colorSet.getDarkBackgroundColor());
  }

  private Boolean isVipAllowed(Boolean vipStatus) {
    return vipStatus || !premium;
  }

  private static void hideLoading(ImageView view, Boolean visible) {
    view.binding.linearLayout.setVisibility(View.GONE);
  }

  /**
   * Loads the URL into the icon, passing the placeholder drawable twice, then moves to the
   * computation scheduler for color extraction; on error, default colors are posted and the chain
   * ends without colors.
   */
  private rx.Observable loadPlaceholderBitmap(RequestManager picasso, Context context, ImageView view, Boolean visible) {
    return ImageLoader.loadBitmapIntoView(picasso, context, url, R.drawable.layerlist_image_placeholder,
            R.drawable.layerlist_image_placeholder, view.binding.iconView, true)
            .observeOn(rx.schedulers.Schedulers.computation())
            .onErrorResumeNext((rx.functions.Func1<Throwable, rx.Observable<Bitmap>>) this::onColorError)
            .filter(ImagePanePresenter::isBitmapPresent)
            .flatMap(this::blurBitmap);
  }

  /**
   * Posts ProfileDetails built from the UserProfile default colors, so listeners still get colors
   * when the load fails, then completes with no ColorSet.
   */
  private rx.Observable onColorError(Throwable e) {
    Logger.log(this, "color generator error", e);
    profileRepository.emit(new ProfileDetails(url,
            UserProfile.INSTANCE.getDarkBackgroundColor(),
            UserProfile.INSTANCE.getBackgroundColor(),
            UserProfile.INSTANCE.getAccentColor(),
            UserProfile.INSTANCE.getDarkAccentColor(),
            UserProfile.INSTANCE.getLightBackgroundColor()));
    return rx.Observable.empty();
  }

  /**
   * Keeps null bitmaps away from extractColors.
   */
  private static Boolean isBitmapPresent(Bitmap bitmap) {
    return bitmap != null;
  }

  private rx.Observable blurBitmap(Bitmap bitmap) {
    return colorScheme.extractColors(bitmap);
  }

  private void emitProfileDetails(PaletteColorProvider.ColorSet colorSet) {
    // The dark background color fills both of the first two color slots, whereas onColorError puts
    // the plain background color in the second.
    profileRepository.emit(new ProfileDetails(url,
            colorSet.getDarkBackgroundColor(), colorSet.getDarkBackgroundColor(),
            colorSet.getAccentColor(), colorSet.getDarkAccentColor(),colorSet.getLightBackgroundColor()));
  }

  private Boolean isVipAllowedFlag(Boolean vipStatus) {
    return vipStatus || !premium;
  }

  private static Boolean isTrue(Boolean visible) {
    return visible;
  }

  private static Boolean negate(Boolean visible) {
    return !visible;
  }

  private static void showLoading(ImageView view, Boolean visible) {
    view.binding.linearLayout.setVisibility(View.VISIBLE);
  }

  private rx.Observable loadBlurredImage(RequestManager picasso, Context context, ImageView view, Boolean visible) {
    return ImageLoader.loadRoundedBitmap(picasso, context, url)
            .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .onErrorResumeNext(this::onBlurError)
            .doOnNext(bitmap -> setBlurredBitmap(view, bitmap))
            .flatMap(this::blurBitmapOrSkip);
  }

  /**
   * Logs and ends the chain with nothing; unlike onColorError, it posts no ProfileDetails, and the
   * view keeps whatever colors it had.
   */
  private rx.Observable<Bitmap> onBlurError(Throwable e) {
    Logger.log(this, "head load blured image error", e);
    return rx.Observable.empty();
  }

  private static void setBlurredBitmap(ImageView view, Bitmap bitmap) {
    view.binding.iconView.setImageBitmap(bitmap);
  }

  private rx.Observable blurBitmapOrSkip(Bitmap bitmap) {
    return colorScheme.extractColors(bitmap);
  }

  private void onColorsLoaded(PaletteColorProvider.ColorSet colorSet) {
    // Pushes to colorSubject first, whose subscriber applies the colors on the main thread, then
    // posts the same colors on the bus.
    colorSubject.onNext(colorSet);
    profileRepository.emit(new ProfileDetails(
            url,
            colorSet.getDarkBackgroundColor(), colorSet.getDarkBackgroundColor(),
            colorSet.getAccentColor(), colorSet.getDarkAccentColor(),colorSet.getLightBackgroundColor()
    ));

    Logger.log(this, "head load blured image ok");
  }

  private Boolean isVipPromoEnabled(Void aVoid) {
    return vipStatus.getValue() || !premium;
  }

  private void openVipPane(Void aVoid) {
    profileRepository.emit(new ImageUrl(url));
  }

  private void trackVipGallery(Void aVoid) {
    analytics.setScreenName("Ekran Galeria VIP");
  }

  private void trackActivationClick(Void aVoid) {
    analytics.trackEvent(
            "Klik w aktywuj w Aktywuj Pakiet",
            "button:click",
            UserProfile.INSTANCE.getUserId()
    );
  }

  private void openVipActivity(Void aVoid) {
    // The held activity serves as both the caller and the Intent's context; the result returns to
    // it under REQUEST_CODE_VIP.
    android.support.v4.app.ActivityCompat.startActivityForResult(navigator.getActivityRef(), new Intent(navigator.getActivityRef(), VipActivity.class),
            REQUEST_CODE_VIP, null);
  }

}
