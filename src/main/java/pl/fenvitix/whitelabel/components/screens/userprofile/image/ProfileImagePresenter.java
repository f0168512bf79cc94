/*
 * Drives one profile image cell once it loads. It shows the image, derives profile colours from
 * it, and turns clicks on the cell's views into events on the injected EventBus. Two boolean
 * subjects together control a layout's visibility and which status texts appear, while the
 * selected field drives the toggle. Every stream is registered through the inherited
 * addSubscription or addLoadSubscription.
 */
package pl.fenvitix.whitelabel.components.screens.userprofile.image;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.components.LifecycleComponent;
import pl.fenvitix.whitelabel.components.screens.userprofile.values.ProfileEmptyValue;
import pl.fenvitix.whitelabel.components.screens.userprofile.values.ProfileFlagValue;
import pl.fenvitix.whitelabel.components.screens.userprofile.values.ProfileIntValue;
import pl.fenvitix.whitelabel.components.screens.userprofile.values.ProfileQuadValue;
import pl.fenvitix.whitelabel.components.screens.userprofile.values.ProfileStringValue;
import pl.fenvitix.whitelabel.models.data.UserProfile;
import pl.fenvitix.whitelabel.utils.ImageLoader;
import pl.fenvitix.whitelabel.utils.PaletteColorProvider;

public class ProfileImagePresenter
        extends LifecycleComponent<ImageView> {
    boolean selected;
    boolean showProgress;
    EventBus repository;
    String imageKey;
    int profileId;
    rx.subjects.BehaviorSubject<Boolean> enabledSubject;
    rx.subjects.BehaviorSubject<Boolean> avatarFlagSubject;
    ActivityHolder activityProvider;
    PaletteColorProvider imageProcessor;
    Context context;

    ProfileImagePresenter() {}

    @Override
    protected void onLoad(Bundle bundle) {
        super.onLoad(bundle);
        ImageView view = getView();
        Context context = view.getContext();
        com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(context);
        view.binding.toggleButton.setChecked(selected);
        // The toggle is hidden while avatarFlagSubject holds true.
        view.binding.toggleButton.setVisibility(avatarFlagSubject.getValue() ? View.GONE : View.VISIBLE);
        // A selected cell gets its toggle checked and disabled and its trash view shown; the
        // showProgress step further down sets trashView again, so that step decides the final
        // visibility.
        if (selected) {
            view.binding.toggleButton.setChecked(true);
            view.binding.toggleButton.setEnabled(false);
            view.binding.trashView.setVisibility(View.VISIBLE);
        }
        logger.info(this, "color generator from image " + imageKey);
        // Uses the same placeholder drawable for loading and for error; a failure is logged and
        // ends the stream quietly through onBitmapError.
        addSubscription(ImageLoader.loadBitmapIntoView(requestManager, context, imageKey, R.drawable.layerlist_image_placeholder, R.drawable.layerlist_image_placeholder, view.binding.imageView, true)
                .onErrorResumeNext(this::onBitmapError)
                .subscribe());

        // Derive the profile colours from the avatar, falling back to the defaults on error.
        addSubscription(ImageLoader.loadBitmap(requestManager, this.context, imageKey)
                .observeOn(rx.schedulers.Schedulers.computation())
                .onErrorResumeNext(this::onAvatarError)
                .filter(ProfileImagePresenter::isBitmapPresent)
                .flatMap(this::processBitmap)
                .subscribe(this::onAvatarLoaded));
        view.binding.trashView.setVisibility(showProgress ? View.VISIBLE : View.GONE);

        // The filter reads showProgress at click time, so trash clicks only pass while it is true;
        // each one sends a ProfileIntValue with profileId.
        addSubscription(com.jakewharton.rxbinding.view.RxView.clicks(view.binding.trashView)
                .filter(this::getShowProgress)
                .subscribe(this::onProfileClick));
        // Each image click sends the image key as a ProfileStringValue.
        addSubscription(com.jakewharton.rxbinding.view.RxView.clicks(view.binding.imageView)
                .subscribe(this::onImageClick));
        addSubscription(com.jakewharton.rxbinding.view.RxView.clicks(view.binding.toggleButton)
                .subscribe(aVoid -> toggleSelected(view, aVoid)));
        // Any ProfileEmptyValue on the bus checks this cell's toggle on the main thread, whatever
        // its content.
        addSubscription(repository
                .observe(ProfileEmptyValue.class)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(v -> onAvatarUpdated(view, v)));

        addSubscription(com.jakewharton.rxbinding.view.RxView.clicks(view.binding.descView)
                .subscribe(this::openTermsLink));

        // The layout shows while either subject holds true; for example false and true give
        // VISIBLE. combineLatest emits once both subjects have a value, which they replay as soon
        // as they are subscribed.
        addLoadSubscription(rx.Observable.combineLatest(avatarFlagSubject,
                enabledSubject,
                ProfileImagePresenter::combineFlags)
                .subscribe(v -> setSpinnerVisibility(view, v)));

        // Only true values pass, so setting the subject back to false leaves the rejected texts in
        // place.
        addSubscription(enabledSubject
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .filter(ProfileImagePresenter::passThroughValue)
                .subscribe(v -> showRejectedTexts(view, v)));

        // Only true values pass, so the in-acceptance texts stay after the flag returns to false.
        addSubscription(avatarFlagSubject
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .filter(ProfileImagePresenter::passThrough)
                .subscribe(v -> showInAcceptanceTexts(view, v)));
    }

    /**
     * Logs the error and swaps it for an empty stream, so the subscription completes instead of
     * failing.
     */
    private rx.Observable onBitmapError(Throwable e) {
        logger.error(this, "get bitmap error", e);
        return rx.Observable.empty();
    }

    /**
     * On failure it sends the default colours from UserProfile.INSTANCE for this profileId, so
     * listeners still receive a colour set; an empty stream then replaces the error.
     */
    private rx.Observable<Bitmap> onAvatarError(Throwable e) {
        logger.debug(this, e.getMessage());
        repository.emit(new ProfileQuadValue(profileId, UserProfile.INSTANCE.getDarkBackgroundColor(), UserProfile.INSTANCE.getBackgroundColor(), UserProfile.INSTANCE.getAccentColor()));
        return rx.Observable.empty();
    }

    private static Boolean isBitmapPresent(Bitmap bitmap) {
        return bitmap != null;
    }

    private rx.Observable<PaletteColorProvider.ColorSet> processBitmap(Bitmap bitmap) {
        return imageProcessor.extractColors(bitmap);
    }

    /**
     * Sends the extracted dark background, background and accent colours in the same order the
     * error path uses.
     */
    private void onAvatarLoaded(PaletteColorProvider.ColorSet colorSet) {
        logger.info(this, profileId + " " + colorSet);
        repository.emit(new ProfileQuadValue(profileId, colorSet.getDarkBackgroundColor(), colorSet.getBackgroundColor(), colorSet.getAccentColor()));
    }

    private Boolean getShowProgress(Void aVoid) {
        return showProgress;
    }

    private void onProfileClick(Void aVoid) {
        repository.emit(new ProfileIntValue(profileId));
    }

    private void onImageClick(Void aVoid) {
        repository.emit(new ProfileStringValue(imageKey));
    }

    /**
     * Flips the field, mirrors it on the toggle and announces it: for example false becomes true,
     * and ProfileFlagValue(profileId, true) is sent.
     */
    private void toggleSelected(ImageView view,
                                Void aVoid) {
        selected = !selected;
        view.binding.toggleButton.setChecked(selected);
        repository.emit(new ProfileFlagValue(profileId, selected));
    }

    private static void onAvatarUpdated(ImageView cell,
                                        ProfileEmptyValue v) {
        cell.binding.toggleButton.setChecked(true);
    }

    /**
     * The URL and default toolbar colour come from the current activity, which must be available
     * when clicked; once UserProfile colours have been generated, the dark background colour
     * replaces the default.
     */
    private void openTermsLink(Void aVoid) {
        android.support.customtabs.CustomTabsIntent.Builder builder = new android.support.customtabs.CustomTabsIntent.Builder();

        Activity activity = activityProvider.getActivityRef();
        String url = activity.getString(R.string.terms_url);
        int backgroundColor = android.support.v4.content.ContextCompat.getColor(activity, R.color.toolbar);
        if (UserProfile.INSTANCE.getColorsGenerated()) {
            backgroundColor = UserProfile.INSTANCE.getDarkBackgroundColor();
        }
        builder.setToolbarColor(backgroundColor);
        builder.setShowTitle(true);
        builder.build()
                .launchUrl(activity, Uri.parse(url));
    }

    /**
     * True when either flag is true.
     */
    private static Boolean combineFlags(Boolean v, Boolean v2) {
        return v || v2;
    }

    private static void setSpinnerVisibility(ImageView view, Boolean show) {
        view.binding.linearLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Sets fixed rejected-avatar texts; it is reached only for true values after the filter.
     */
    private static void showRejectedTexts(ImageView view, Boolean isChecked) {
        view.binding.titleView.setText(R.string.avatar_rejected_title);
        view.binding.messageView.setText(R.string.avatar_rejected_message);
        view.binding.descView.setText(R.string.avatar_rejected_desc);
    }

    private static void showInAcceptanceTexts(ImageView view, Boolean show) {
        view.binding.titleView.setText(R.string.avatar_inAcceptance_title);
        view.binding.messageView.setText(R.string.avatar_inAcceptance_message);
        view.binding.descView.setText(R.string.avatar_inAcceptance_desc);
    }

    private static Boolean passThrough(Boolean v2) {
        return v2;
    }

    private static Boolean passThroughValue(Boolean v) {
        return v;
    }
}
