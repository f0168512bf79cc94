/*
 * Drives the profile header: it binds the stored profile's nick and avatar, derives the app
 * colours from the avatar image, and routes header clicks to the profile, gallery and gallery
 * viewer screens. onEnterScope must run before onLoad. It opens the Realm and Glide request
 * manager that the load pipelines use, and it subscribes to colorUrlSubject, a PublishSubject that
 * drops urls sent before it has a subscriber. The Realm profile feeds profileSubject, whose avatar
 * url goes both to avatarUrlSubject (rounded image) and to colorUrlSubject (palette). A palette
 * result or failure stores colours in UserProfile, emits HeaderPlaceholder and pushes
 * visibleSubject to repaint the header.
 */
package pl.fenvitix.whitelabel.components.panes.header;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import io.realm.Realm;
import io.realm.RealmObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.activity.ActivityGalleryViewPager;
import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.activity.results.ActivityResultEvent;
import pl.fenvitix.whitelabel.activity.userprofile.UserProfileActivity;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.components.LifecycleComponent;
import pl.fenvitix.whitelabel.components.panes.header.placeholder.HeaderPlaceholder;
import pl.fenvitix.whitelabel.chat.ApiService;
import pl.fenvitix.whitelabel.data.LogoutSignal;
import pl.fenvitix.whitelabel.models.data.UserProfile;
import pl.fenvitix.whitelabel.models.mint.MessagesIconViewModel;
import pl.fenvitix.whitelabel.models.rest.Avatar;
import pl.fenvitix.whitelabel.models.rest.GalleryPicture;
import pl.fenvitix.whitelabel.models.rest.MyProfile;
import pl.fenvitix.whitelabel.network.InstagramService;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;
import pl.fenvitix.whitelabel.utils.AvatarUrls;
import pl.fenvitix.whitelabel.utils.ImageLoader;
import pl.fenvitix.whitelabel.utils.PaletteColorProvider;

public class HeaderPane extends LifecycleComponent<HeaderView> {
    EventBus eventBus;
    Context context;
    MessagesIconViewModel messagesIconViewModel;
    PaletteColorProvider paletteColorProvider;

    ActivityHolder activityHolder;
    InstagramService instagramService;
    AnalyticsTracker analyticsTracker;
    javax.inject.Provider<Realm> realmProvider;
    ApiService apiService;
    AvatarUrls avatarUrls;
    RequestManager requestManager;

    private final rx.subjects.BehaviorSubject<MyProfile> profileSubject = rx.subjects.BehaviorSubject.create();
    /**
     * Starts as true, so the header is painted from whatever colours UserProfile already holds as
     * soon as a view loads.
     */
    private final rx.subjects.BehaviorSubject<Boolean> visibleSubject = rx.subjects.BehaviorSubject.create(Boolean.valueOf(true));
    private final rx.subjects.BehaviorSubject<String> avatarUrlSubject = rx.subjects.BehaviorSubject.create();
    /**
     * Starts at -1, which the isPhotoIndexValid filter drops, so no custom avatar is chosen until
     * the index is first incremented to 0.
     */
    private final rx.subjects.BehaviorSubject<Integer> photoIndexSubject = rx.subjects.BehaviorSubject.create(-1);

    private Realm realm;
    /**
     * Receives activity results forwarded from the bus by handleActivityResult.
     */
    com.facebook.CallbackManager shareHelper = com.facebook.CallbackManager.Factory.create();
    private rx.subjects.PublishSubject<String> colorUrlSubject = rx.subjects.PublishSubject.create();

    HeaderPane() {

    }

    @Override
    protected void onEnterScope(mortar.MortarScope scope) {
        super.onEnterScope(scope);

        // This Realm is shared by onLoad's profile query and by selectCustomAvatar, and it is
        // closed in onExitScope.
        realm = realmProvider.get();

        requestManager = Glide.with(context);

        addScopeSubscription(eventBus.ofType(ActivityResultEvent.class)
                .subscribe(this::handleActivityResult));

        // A failing image load becomes an empty observable inside generatePalette, so the error
        // never reaches this chain and the scope subscription keeps handling later urls.
        addScopeSubscription(colorUrlSubject
                .doOnNext(this::logColorUrl)
                .flatMap(this::generatePalette)
                .flatMap(this::blurBitmap)
                .observeOn(AndroidSchedulers.mainThread()) // colours come from computation; listeners change views
                .filter(HeaderPane::isPaletteLoaded)
                .doOnNext(HeaderPane::applyPalette)
                .doOnNext(this::notifyPaletteReady)
                .subscribe(this::onPaletteLoaded)
        );
    }

    private void handleActivityResult(ActivityResultEvent event) {
        shareHelper.onActivityResult(event.getRequestCode(), event.getResultCode(), event.getData());
    }

    private void logColorUrl(String url) {
        logger.log(this, "color generator url to load header " + url);
    }

    private Observable<Bitmap> generatePalette(String url) {
        return ImageLoader.loadBitmap(requestManager, context, url)
                .subscribeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(this::onPaletteError);
    }

    private Observable onPaletteError(Throwable throwable) {
        logger.log(this, "rebuildColorPalette error ", throwable);
        // Resource defaults are written only when no generated palette exists yet, so a later load
        // failure keeps colours already derived from an earlier avatar.
        if (!UserProfile.INSTANCE.getColorsGenerated()) {
            UserProfile.INSTANCE.setColors(
                    android.support.v4.content.ContextCompat.getColor(context, R.color.primary),
                    android.support.v4.content.ContextCompat.getColor(context, R.color.primary_dark),
                    android.support.v4.content.ContextCompat.getColor(context, R.color.primary_text),
                    android.support.v4.content.ContextCompat.getColor(context, R.color.accent),
                    android.support.v4.content.ContextCompat.getColor(context, R.color.accent2));
        }
        // The failure path still repaints the header and notifies listeners such as EmptyPane2, so
        // they use whatever colours UserProfile now holds.
        visibleSubject.onNext(true);
        eventBus.emit(new HeaderPlaceholder());
        return Observable.empty();
    }

    /**
     * Colour extraction is subscribed on the computation scheduler, keeping it off the main thread
     * where the bitmap was loaded.
     */
    private Observable<PaletteColorProvider.ColorSet> blurBitmap(Bitmap bitmap) {
        return paletteColorProvider.extractColors(bitmap)
                .subscribeOn(rx.schedulers.Schedulers.computation());
    }

    /**
     * Null colour sets are dropped, so neither UserProfile nor the listeners are updated for them.
     */
    private static Boolean isPaletteLoaded(PaletteColorProvider.ColorSet colorSet) {
        return colorSet != null;
    }

    private static void applyPalette(PaletteColorProvider.ColorSet colorSet) {
        // Uses the same slot order as onPaletteError, which fills these slots with primary,
        // primary_dark, primary_text, accent and accent2.
        UserProfile.INSTANCE.setColors(
                colorSet.getBackgroundColor(),
                colorSet.getDarkBackgroundColor(),
                colorSet.getLightBackgroundColor(),
                colorSet.getAccentColor(),
                colorSet.getDarkAccentColor());
    }

    private void notifyPaletteReady(PaletteColorProvider.ColorSet colorSet) {
        // EmptyPane2 listens for HeaderPlaceholder to recolour its texts; it is emitted only after
        // UserProfile holds the new colours.
        eventBus.emit(new HeaderPlaceholder());
    }

    private void onPaletteLoaded(PaletteColorProvider.ColorSet colorSet) {
        logger.log(this, "load bitmap success " + colorSet.getBackgroundColor() + " " + colorSet.getAccentColor());
        visibleSubject.onNext(true);
    }

    @Override
    protected void onLoad(Bundle savedInstanceState) {
        super.onLoad(savedInstanceState);
        final HeaderView view = getView();
        final Context context = view.getContext();
        view.binding.setViewModel(messagesIconViewModel);

        // distinctUntilChanged avoids reloading the rounded image when the same url is pushed
        // again; because avatarUrlSubject is a BehaviorSubject, each new load gets the latest url
        // replayed.
        addLoadSubscription(avatarUrlSubject
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(url -> loadBlurredImage(url))
                .subscribe(bitmap -> applyBlurredBitmap(view, context, bitmap))
        );

        // Each profile emission rebinds the nick and starts an avatar load; flatMap lets earlier
        // loads keep running alongside newer ones.
        addLoadSubscription(profileSubject
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnNext(profile -> bindNick(view, profile))
                .flatMap(profile -> loadAvatar(context, view, profile))
                .subscribe(this::onAvatarLoaded)
        );

        // applyColors reads UserProfile on every emission, so the boolean only acts as a repaint
        // trigger.
        addLoadSubscription(visibleSubject
                .subscribe(visible -> applyColors(view, visible))
        );

        // throttleFirst passes the first click and ignores further clicks for 200 ms, so a double
        // tap opens the screen once.
        addLoadSubscription(com.jakewharton.rxbinding.view.RxView.clicks(view.binding.editProfileButton)
                .throttleFirst(200, TimeUnit.MILLISECONDS)
                .doOnNext(this::onEditProfileClick)
                .subscribe(this::openEditProfile)
        );

        addLoadSubscription(com.jakewharton.rxbinding.view.RxView.clicks(view.binding.profileButton)
                .throttleFirst(200, TimeUnit.MILLISECONDS)
                .doOnNext(this::onGalleryClick)
                .subscribe(this::openGallery)
        );

        // Reads the latest profile at click time rather than one captured at load; before any
        // profile arrives that value is null and the filter drops the click.
        addLoadSubscription(com.jakewharton.rxbinding.view.RxView.clicks(view.binding.image)
                .map(click -> currentProfile(click))
                .filter(HeaderPane::isProfileValid)
                .doOnNext(this::onAvatarPreviewClick)
                .flatMap(profile -> openGalleryViewer(context, profile))
                .subscribe(intent -> openTransition(view, context, intent))
        );

        addLoadSubscription(com.jakewharton.rxbinding.view.RxView.longClicks(view.binding.image)
                .filter(click -> isProdEnvironment(click))
                .subscribe(this::incrementPhotoIndex));

        List<String> avatarIds = Arrays.asList("198270", "200216", "208072", "210929", "210771",
                "199433", "185362", "200239", "203898", "170249");


        addLoadSubscription(photoIndexSubject.filter(index -> isPhotoIndexValid(index))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(index -> selectCustomAvatar(avatarIds, index))
        );

        // findFirst takes the first stored MyProfile; invalid objects are filtered out before
        // being cast and pushed into profileSubject.
        addLoadSubscription(realm.where(MyProfile.class)
                .findFirst()
                .asObservable()
                .filter(realmProfile -> isRealmProfileValid(realmProfile))
                .map(realmProfile -> HeaderPane.asProfile(realmProfile))
                .subscribe(profileSubject::onNext));
    }

    private Observable<Bitmap> loadBlurredImage(String url) {
        return ImageLoader.loadRoundedBitmap(requestManager, context, url)
                .subscribeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(this::onBlurError);
    }

    private Observable onBlurError(Throwable throwable) {
        logger.log(this, "head load blured image error", throwable);
        return Observable.empty();
    }

    private void applyBlurredBitmap(HeaderView view, Context context, Bitmap bitmap) {
        view.binding.blurImage.setImageBitmap(bitmap);
        // The corner dimension is truncated to whole pixels by the int cast.
        view.binding.blurImage.setRadius((int) context.getResources().getDimension(R.dimen.rounded_image_corners));
        logger.log(this, "head load blured image ok " + avatarUrlSubject.getValue());
    }

    private static void bindNick(HeaderView view, MyProfile profile) {
        view.binding.nickText.setText(profile.getNick());
    }

    private Observable<String> loadAvatar(Context context, HeaderView view, MyProfile profile) {
        // A profile without an avatar makes getId() throw here.
        final Avatar avatar = profile.getAvatar();
        logger.log(this, "load bitmap start " + avatar.getId());
        final String url = avatarUrls.fullSizeUrl(avatar, profile.getWaitingCustomAvatar());
        int placeholder = avatarUrls.defaultAvatarDrawable(profile.getSex());
        // Both subjects receive the url before the avatar bitmap load starts, so the rounded image
        // and the palette are fetched independently of this load.
        avatarUrlSubject.onNext(url);
        colorUrlSubject.onNext(url);
        // The same drawable is used as the loading placeholder and as the error image; a load
        // error is logged and swallowed, so the profile subscription stays alive.
        return ImageLoader.loadBitmapIntoView(requestManager, context, url, placeholder, placeholder, view.binding.image, false)
                .onErrorResumeNext(throwable -> onAvatarError(url, throwable))
                .map(bitmap -> keyFor(url, bitmap));
    }

    /**
     * Replaces the bitmap with its url, so onAvatarLoaded can log which image finished.
     */
    private static String keyFor(String url, Bitmap bitmap) {
        return url;
    }

    private Observable<Bitmap> onAvatarError(String url, Throwable throwable) {
        logger.log(this, "load bitmap error " + url, throwable);
        return Observable.empty();
    }

    private void onAvatarLoaded(String url) {
        logger.log(this, "load bitmap success " + url);
    }

    private void applyColors(HeaderView view, Boolean visible) {
        int backgroundColor = UserProfile.INSTANCE.getBackgroundColor();
        int accentColor = UserProfile.INSTANCE.getAccentColor();
        // The messages icon uses background as its normal colour and accent as its active colour;
        // the header buttons use the same pair.
        messagesIconViewModel.setNormalColor(backgroundColor);
        messagesIconViewModel.setActiveColor(accentColor);
        view.binding.profileButton.setBackgroundColor(backgroundColor);
        view.binding.profileButton.setIconColor(accentColor);
        view.binding.editProfileButton.setBackgroundColor(backgroundColor);
        view.binding.editProfileButton.setIconColor(accentColor);
        view.binding.image.setBorderColor(accentColor);
        view.binding.nickText.setTextColor(accentColor);
    }

    private void onEditProfileClick(Void click) {
        analyticsTracker.trackEvent("Klik Pokaż Edycję Profilu", "menu:click", UserProfile.INSTANCE.getUserId());
    }

    private void openEditProfile(Void click) {
        eventBus.emit(new LogoutSignal());
        Activity activity = activityHolder.getActivityRef();
        Intent intent = new Intent(activity, UserProfileActivity.class);
        intent.putExtra("edit_screen", true);
        // Request code 1 marks the edit-profile launch; the gallery viewer is started with request
        // code 0.
        android.support.v4.app.ActivityCompat.startActivityForResult(activity, intent, 1, null);
    }

    private void onGalleryClick(Void click) {
        analyticsTracker.trackEvent("Klik Pokaż Moją Galerię", "menu:click", UserProfile.INSTANCE.getUserId());
    }

    private void openGallery(Void click) {
        eventBus.emit(new LogoutSignal());
        Activity activity = activityHolder.getActivityRef();
        Intent intent = new Intent(activity, UserProfileActivity.class);
        android.support.v4.app.ActivityCompat.startActivity(activity, intent, null);
    }

    /**
     * Null until profileSubject has received its first profile.
     */
    private MyProfile currentProfile(Void click) {
        return profileSubject.getValue();
    }

    private static Boolean isProfileValid(MyProfile profile) {
        // isValid is false for a Realm object that has been deleted or whose Realm is closed.
        return profile != null && profile.isValid();
    }

    private void onAvatarPreviewClick(MyProfile profile) {
        analyticsTracker.trackEvent("Klik Pokaż Podgląd Avatara", "menu:click", UserProfile.INSTANCE.getUserId());
    }

    private Observable<Intent> openGalleryViewer(Context context, MyProfile profile) {
        final Intent intent = new Intent(context, ActivityGalleryViewPager.class);
        intent.putExtra("thumbnail", avatarUrls.thumbnailUrl(profile.getAvatar(), profile.getWaitingCustomAvatar()));
        // Example: a gallery of two pictures yields [pic1, pic2], and addAvatarUrl prepends the
        // avatar to give [avatar, pic1, pic2]. doOnNext runs before map, so the intent passed on
        // by withUrls already carries the list.
        return Observable.from(profile.getGallery())
                .map(picture -> pictureUrl(picture))
                .toList()
                .doOnNext(urls -> addAvatarUrl(profile, intent, urls))
                .map(urls -> withUrls(intent, urls));
    }

    private String pictureUrl(GalleryPicture picture) {
        return avatarUrls.customFullSizeUrl(picture.getPictureId());
    }

    private void addAvatarUrl(MyProfile profile, Intent intent, List<String> urls) {
        urls.add(0, avatarUrls.fullSizeUrl(profile.getAvatar(), profile.getWaitingCustomAvatar()));
        // Stored under the "ursl" key as a fresh ArrayList copy.
        intent.putExtra("ursl", new ArrayList<>(urls));
    }

    private static Intent withUrls(Intent intent, List<String> urls1) {
        return intent;
    }

    private void openTransition(HeaderView view, Context context, Intent intent) {
        List<android.support.v4.util.Pair> pairs = new LinkedList<>();
        pairs.add(new android.support.v4.util.Pair(view.binding.image, context.getString(R.string.transition_event_image)));
        // The avatar view is shared under the transition_event_image name, so the scene transition
        // can animate from it.
        android.support.v4.app.ActivityOptionsCompat options = android.support.v4.app.ActivityOptionsCompat.makeSceneTransitionAnimation(activityHolder.getActivityRef(), pairs.toArray(new android.support.v4.util.Pair[pairs.size()]));
        android.support.v4.app.ActivityCompat.startActivityForResult(activityHolder.getActivityRef(), intent, 0, options.toBundle());
    }

    private static Boolean isProdEnvironment(Void click) {
        return "prod".equals("stage");
    }

    private void incrementPhotoIndex(Void click) {
        photoIndexSubject.onNext(photoIndexSubject.getValue() + 1);
    }

    private static Boolean isPhotoIndexValid(Integer index) {
        return index >= 0;
    }

    private void selectCustomAvatar(List<String> avatarIds, Integer index) {
        logger.log(this, "item nr " + index);
        // Wraps the index over the ten ids; for example, index 12 gives position 2.
        int position = index % avatarIds.size();
        // The write happens inside a Realm transaction; profileSubject must already hold a
        // profile, otherwise getValue() returns null here.
        realm.beginTransaction();
        profileSubject.getValue().setAvatar(realm.copyToRealmOrUpdate(new Avatar(avatarIds.get(position), "CUSTOM")));
        realm.commitTransaction();
    }

    private static Boolean isRealmProfileValid(RealmObject realmProfile) {
        return realmProfile.isValid();
    }

    private static MyProfile asProfile(RealmObject realmProfile) {
        return (MyProfile) realmProfile;
    }

    @Override
    protected void onExitScope() {
        super.onExitScope();

        // The null check covers an exit without a prior onEnterScope; clearing requestManager
        // drops the Glide manager created for the context.
        if (realm != null) {
            realm.close();
        }
        requestManager = null;
    }
}
