/*
 * Runs a registration form. It binds a location pane, two spinners, a nick field, a terms checkbox
 * and four avatar sources (camera, device gallery, Facebook, Instagram) to the shared formState
 * view model, then submits a profile. onViewAttached wires view-bound subscriptions that validate
 * input and push values into the subjects. onLifecycleBind wires scope-bound subscriptions that
 * consume those subjects and also consume activity and permission results arriving on eventBus. A
 * valid submit sends a RequestCreateProfile through profileSubject, where it is registered, given
 * an avatar, saved, and followed by a history replace to SaveAccountModule. Permission requests
 * and activity launches go out as eventBus events and come back keyed by the request-code
 * constants.
 */
package pl.fenvitix.whitelabel.components.screens.signin.register;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import io.realm.Realm;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import pl.fenvitix.animation.AnimationObservable;
import pl.fenvitix.czater.R;
import pl.fenvitix.facebook.rx.FacebookRx;
import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.activity.results.ActivityResult;
import pl.fenvitix.whitelabel.activity.results.ActivityResultEvent;
import pl.fenvitix.whitelabel.activity.gallery.GalleryActivity;
import pl.fenvitix.whitelabel.observables.ObservableFactory;
import pl.fenvitix.whitelabel.components.LifecycleComponent;
import pl.fenvitix.whitelabel.components.panes.location.LocationPaneComponent;
import pl.fenvitix.whitelabel.components.panes.location.LocationView;
import pl.fenvitix.whitelabel.components.panes.location.event.LocationStatusEvent;
import pl.fenvitix.whitelabel.components.screens.saveaccount.SaveAccountModule;
import pl.fenvitix.whitelabel.components.screens.signin.register.stubs.EmptyHolder;
import pl.fenvitix.whitelabel.components.screens.signin.register.stubs.EmptyMarker;
import pl.fenvitix.whitelabel.data.ButtonItem;
import pl.fenvitix.whitelabel.data.CancelSignal;
import pl.fenvitix.whitelabel.data.CountedText;
import pl.fenvitix.whitelabel.data.EnabledHolder;
import pl.fenvitix.whitelabel.data.PermissionResultEvent;
import pl.fenvitix.whitelabel.data.SelectionState;
import pl.fenvitix.whitelabel.data.StringList;
import pl.fenvitix.whitelabel.data.SyncSignal;
import pl.fenvitix.whitelabel.models.data.MintSettings;
import pl.fenvitix.whitelabel.models.mint.SpinnerItem;
import pl.fenvitix.whitelabel.models.rest.Avatar;
import pl.fenvitix.whitelabel.models.rest.RequestAddPictureFromUrl;
import pl.fenvitix.whitelabel.models.rest.RequestCreateProfile;
import pl.fenvitix.whitelabel.network.GoogleMapsRetrofitService;
import pl.fenvitix.whitelabel.network.RetrofitService;
import pl.fenvitix.whitelabel.services.CloudMessagingTokenUpdateService;
import pl.fenvitix.whitelabel.services.LocationService;
import pl.fenvitix.whitelabel.adapters.PaneInflater;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;
import pl.fenvitix.whitelabel.utils.AvatarUrls;
import pl.fenvitix.whitelabel.utils.ErrorHandler;
import pl.fenvitix.whitelabel.utils.ImageLoader;
import pl.fenvitix.whitelabel.utils.Logger;

import static android.os.Build.VERSION.SDK_INT;
import static android.os.Build.VERSION_CODES.M;
import static android.os.Build.VERSION_CODES.N;

public class RegisterPresenter extends LifecycleComponent<RegisterView> {
    /**
     * Passed as the location argument of every analytics event here and as the constructor
     * argument of the location pane.
     */
    private static final String ANALYTICS_REGISTER_LOCATION = "profile:create";
    /**
     * Used only on API 24 and above to turn photoFile into a content URI; getUriForFile throws
     * IllegalArgumentException if no provider with this authority covers the file.
     */
    private static final String AUTHORITY = "pl.fenvitix.czater.provider";
    /**
     * Request code of the ACTION_PICK intent; the result chain in onLifecycleBind resolves its
     * returned content URI to a file path.
     */
    private static final int REQUEST_GALLERY = 23;
    /**
     * Tag of the storage permission request started from the gallery button or avatar image;
     * permission results carrying it are routed to galleryPermissionSubject.
     */
    private static final int FRAGMENT_INDEX_FROM_PROFILE_GALLERY_PERMISSION = 24;
    /**
     * Request code of the image-capture intent; on RESULT_OK the photo is read back from
     * photoFile.
     */
    private static final int REQUEST_CAMERA = 25;
    /**
     * Tag of the storage permission request started from the camera button; matching permission
     * results are routed to cameraPermissionSubject.
     */
    private static final int FRAGMENT_INDEX_FROM_PROFILE_CAMERA_PERMISSION = 26;
    /**
     * Request code for GalleryActivity launched from the Facebook and Instagram buttons; its
     * result is a list of URLs, not a local bitmap, and a separate subscription handles it. All
     * five codes differ, so each result filter matches only its own flow.
     */
    private static final int REQUEST_GALLERY_STUB = 30;

    /**
     * These package-private fields are never assigned in this class; both lifecycle methods
     * dereference them, so they must be set before onLifecycleBind and onViewAttached run.
     */
    Context context;
    pl.fenvitix.whitelabel.bus.EventBus eventBus;
    org.joda.time.format.DateTimeFormatter router;
    ErrorHandler errorHandler;
    pl.fenvitix.whitelabel.chat.ApiService profileRepository;
    ActivityHolder activityHolder;
    RetrofitService retrofitService;
    /**
     * get() is called once per spinner, and each returned adapter receives its own item list
     * through addAll.
     */
    javax.inject.Provider<ArrayAdapter<SpinnerItem>> adapterProvider;
    com.facebook.CallbackManager facebookCallbackManager;
    GoogleMapsRetrofitService googleMapsService;
    List<SpinnerItem> sexItems;
    List<SpinnerItem> ageItems;
    /**
     * Needs at least three entries: indices 0 to 2 go to the location pane, and index 2 also tints
     * both spinner popups.
     */
    int[] colors;
    javax.inject.Provider<Realm> realmProvider;
    /**
     * Receives only EmptyHolder, and only while launchCount is still 0.
     */
    pl.fenvitix.whitelabel.bus.EventBus secondaryEventBus;
    /**
     * Camera output target. It is deleted before each capture and decoded after a successful
     * result; the code never checks it for null.
     */
    File photoFile;
    AnalyticsTracker analytics;
    /**
     * Bound to the view's data binding and read by both lifecycle methods. Photo, location,
     * validation and selection state therefore live here rather than in the view, and survive a
     * view reattach.
     */
    pl.fenvitix.whitelabel.components.screens.signin.register.viewmodel.RegisterViewModel formState;

    /**
     * Emits at most once per presenter, triggering the pulse animation on the avatar source
     * buttons.
     */
    private final rx.subjects.PublishSubject<Boolean> ageSelectedSubject = rx.subjects.PublishSubject.create();
    /**
     * A BehaviorSubject, so the subscriber created on each view attach immediately receives the
     * latest bitmap (or null) and writes it back into formState and the avatar image.
     */
    private final rx.subjects.BehaviorSubject<Bitmap> avatarBitmapSubject = rx.subjects.BehaviorSubject.create();
    /**
     * Bridges the submit click, subscribed per view, to the registration chain, which is
     * subscribed per scope in onLifecycleBind.
     */
    private final rx.subjects.PublishSubject<RequestCreateProfile> profileSubject = rx.subjects.PublishSubject.create();
    /**
     * Carries the gallery permission outcome; false values are dropped downstream after the denial
     * message has been shown.
     */
    private final rx.subjects.PublishSubject<Boolean> galleryPermissionSubject = rx.subjects.PublishSubject.create();
    /**
     * Carries the camera permission outcome; false values are dropped downstream.
     */
    private final rx.subjects.PublishSubject<Boolean> cameraPermissionSubject = rx.subjects.PublishSubject.create();
    /**
     * A BehaviorSubject holding the last avatar URL picked in GalleryActivity, so a newly attached
     * view reloads it into avatarImage.
     */
    private final rx.subjects.BehaviorSubject<String> avatarUrlSubject = rx.subjects.BehaviorSubject.create();
    /**
     * Feeds the terms chain, whose distinctUntilChanged lets only the first true value through per
     * subscription.
     */
    private final rx.subjects.PublishSubject<Boolean> termsAcceptedSubject = rx.subjects.PublishSubject.create();

    /**
     * Counts age spinner selection events. The pulse fires when the count is already above 1:
     * events at counts 0 and 1 do nothing, and the event at count 2 (the third) fires it.
     */
    int ageSelectionCount = 0;
    /**
     * Ensures the pulse is emitted once, even though ageSelectionCount keeps growing.
     */
    boolean firstAgeSelection = true;

    /**
     * Incremented only by onImageFailure; while it is 0, image outcomes also emit EmptyHolder on
     * secondaryEventBus.
     */
    int launchCount = 0;

    RegisterPresenter() {}

    /**
     * Subscriptions added here go through addLoadSubscription and use the view's own context. They
     * must be recreated on every attach, which is why the avatar bitmap is re-seeded from
     * formState.
     */
    @Override
    protected void onViewAttached(final Bundle savedViewState) {
        super.onViewAttached(savedViewState);
        RegisterView view = getView();
        // This local shadows the context field; strings, animations and the ObservableFactory
        // calls in this method use the view's context.
        final Context context = view.getContext();
        final com.bumptech.glide.RequestManager glide = com.bumptech.glide.Glide.with(context);
        view.binding.setViewModel(formState);
        // The pane's presenter is kept in locationView so submit can later publish a location
        // error directly into the pane.
        LocationView locationView = (LocationView) PaneInflater.inflatePane(
                new LocationPaneComponent(ANALYTICS_REGISTER_LOCATION), view.binding.locationContainer
        );
        locationView.getPresenter().setColors(colors[0], colors[1], colors[2]);

        // Re-seeds the BehaviorSubject from formState, so the avatar subscriber registered further
        // down shows the previously chosen photo, or the placeholder when this is null.
        avatarBitmapSubject.onNext(formState.getPhoto());

        ArrayAdapter<SpinnerItem> sexAdapter = adapterProvider.get();
        sexAdapter.addAll(sexItems);
        sexAdapter.setDropDownViewResource(R.layout.layout_spinner);
        view.binding.sexSpinner.setBackgroundResource(R.drawable.layout_spinner_background);
        view.binding.sexSpinner.setAdapter(sexAdapter);
        // Tints the dropdown background with colors[2]; the age spinner below uses the same
        // colour.
        view.binding.sexSpinner.getPopupBackground().setColorFilter(colors[2], PorterDuff.Mode.SRC);

        ArrayAdapter<SpinnerItem> ageAdapter = adapterProvider.get();
        ageAdapter.addAll(ageItems);
        ageAdapter.setDropDownViewResource(R.layout.layout_spinner);
        view.binding.ageSpinner.setBackgroundResource(R.drawable.layout_spinner_background);
        view.binding.ageSpinner.setAdapter(ageAdapter);
        view.binding.ageSpinner.getPopupBackground().setColorFilter(colors[2], PorterDuff.Mode.SRC);

        String termsText = context.getString(R.string.terms_substring);
        Spannable spans = Spannable.Factory.getInstance().newSpannable(termsText);
        // Bold and click spans both cover the whole terms substring, 0 to its length, so any tap
        // on the text triggers the click handler.
        spans.setSpan(new StyleSpan(Typeface.BOLD), 0, termsText.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spans.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // A terms tap only emits SyncSignal on eventBus; the checkbox state does not
                // change here.
                eventBus.emit(new SyncSignal());
            }
        }, 0, termsText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.binding.termsText.setText(spans);
        // LinkMovementMethod is required for a ClickableSpan to receive taps; without it the text
        // is inert.
        view.binding.termsText.setMovementMethod(LinkMovementMethod.getInstance());
        // Lets spans inside the checkbox's own label react to taps as well.
        view.binding.termsCheckbox.setMovementMethod(LinkMovementMethod.getInstance());


        // The flatMap turns each submit click into either the current GCM token, which leads to a
        // request, or an empty observable after the error hints have been shown.
        addLoadSubscription(com.jakewharton.rxbinding.view.RxView.clicks(view.binding.submitButton)
                .flatMap(v -> {
                    // CancelSignal is emitted on every submit click, before validation runs.
                    eventBus.emit(new CancelSignal());
                    // Only when submit() returns true does anything reach the subscriber; the
                    // token may be whatever MintSettings holds at that moment.
                    if (formState.submit()) {
                        return rx.Observable.just(MintSettings.INSTANCE.getGcmToken());
                    }
                    if (TextUtils.isEmpty((String) formState.getEmail().get())) {
                        formState.setValidationPassed(true);
                    }
                    // A null code means nothing real is chosen. An empty, non-null error puts the
                    // error indicator on the selected item view, which is assumed to be a
                    // TextView.
                    if (formState.getLanguage().getCode() == null) {
                        ((TextView) view.binding.sexSpinner.getSelectedView()).setError("");
                    }
                    if (formState.getCountry().getCode() == null) {
                        ((TextView) view.binding.ageSpinner.getSelectedView()).setError("");
                    }

                    // Only the first matching branch moves focus: nick field, then terms checkbox,
                    // then the location pane's error.
                    if (formState.isValid()) {
                        view.binding.nickInput.requestFocus();
                    } else if (!formState.isButtonEnabled()) {
                        view.binding.nickInput.clearFocus();
                        view.binding.termsCheckbox.requestFocus();
                    } else if (formState.isLocationPending()) {
                        view.binding.nickInput.clearFocus();
                        locationView.getPresenter().publishError(context.getString(R.string.error_location_empty));
                    }
                    // The generic fill-data message is emitted on every failed submit, whichever
                    // branch ran above.
                    eventBus.emit(new ButtonItem(
                            context.getString(
                                    R.string.error_register_profile_fill_data
                            )
                    ));
                    // Emitting nothing keeps the subscriber below from building a request for this
                    // click.
                    return rx.Observable.empty();
                })
                .subscribe(gcmToken -> {
                    Logger.log(this, (String) formState.getEmail().get() + " "
                            + formState.getCountry() + " " + formState.getLanguage());
                    // Arguments in order: email, country code, language code, the fixed "0", a
                    // random avatar chosen by language code, GCM token, address, latitude,
                    // longitude and privacy flag. Note that country comes from the age spinner and
                    // language from the sex spinner.
                    RequestCreateProfile request = new RequestCreateProfile(
                            (String) formState.getEmail().get(),
                            formState.getCountry().getCode(),
                            formState.getLanguage().getCode(),
                            "0",
                            Avatar.Companion.getRandomAvatar(formState.getLanguage().getCode()),
                            (String) gcmToken,
                            formState.getAddress(),
                            formState.getLatitude(),
                            formState.getLongitude(),
                            formState.isPrivacyAccepted()
                    );
                    // Hands the request to the scope-level chain in onLifecycleBind, which does
                    // the network work.
                    profileSubject.onNext(request);
                }));

        addLoadSubscription(com.jakewharton.rxbinding.widget.RxTextView.editorActionEvents(view.binding.nickInput)
                .subscribe(event -> {
                    // Only IME_ACTION_NEXT is handled. It marks the form as submitted, and while
                    // the form is not valid it moves on by opening the sex spinner.
                    if (event.actionId() == EditorInfo.IME_ACTION_NEXT) {
                        formState.setSubmitted(true);
                        if (!formState.isValid()) {
                            eventBus.emit(new CancelSignal());
                            view.binding.nickInput.clearFocus();
                            view.binding.sexSpinner.requestFocus();
                            view.binding.sexSpinner.performClick();
                        }
                    }
                }));

        addLoadSubscription(com.jakewharton.rxbinding.widget.RxAdapterView.itemSelections(view.binding.sexSpinner)
                .doOnNext(selectedSex -> {
                    // Positions 1 and 2 send distinct analytics events; any other position,
                    // including 0, sends none.
                    switch (selectedSex) {
                        case 1:
                            analytics.trackEvent("Wybór KOBIETA", ANALYTICS_REGISTER_LOCATION,
                                    MintSettings.INSTANCE.getApplicationId());
                            break;
                        case 2:
                            analytics.trackEvent("Wybór MĘŻCZYZNA", ANALYTICS_REGISTER_LOCATION,
                                    MintSettings.INSTANCE.getApplicationId());
                            break;
                    }
                })
                .subscribe(selectedSex -> {
                    // The selected item from this spinner is stored as the form's language, and
                    // the age spinner is then opened so selection flows from one to the next.
                    formState.setLanguage((SpinnerItem) view.binding.sexSpinner.getSelectedItem());
                    Logger.log(this, "selected sex " + selectedSex + formState.getLanguage());
                    view.binding.ageSpinner.requestFocus();
                    view.binding.ageSpinner.performClick();
                }));

        addLoadSubscription(com.jakewharton.rxbinding.widget.RxAdapterView.itemSelections(view.binding.ageSpinner)
                .doOnNext(selectedAge -> {
                    // Position 0 is not tracked; any later position sends the age analytics event.
                    if (selectedAge > 0) {
                        analytics.trackEvent("Wybanie wieku", ANALYTICS_REGISTER_LOCATION,
                                MintSettings.INSTANCE.getApplicationId());
                    }
                })
                .subscribe(selectedAge -> {
                    // The selected item from this spinner is stored as the form's country, and
                    // focus moves to the terms checkbox.
                    formState.setCountry((SpinnerItem) view.binding.ageSpinner.getSelectedItem());
                    Logger.log(this, "selected age " + selectedAge + " " + formState.getCountry());
                    view.binding.termsCheckbox.requestFocus();
                    // Example: if the spinner reports its current selection on subscribe, that is
                    // count 0, the user's first pick is count 1 and the second pick at count 2
                    // triggers the pulse.
                    if (ageSelectionCount > 1 && firstAgeSelection) {
                        ageSelectedSubject.onNext(true);
                        firstAgeSelection = false;
                    }
                    ageSelectionCount++;
                }));

        // nick must be empty or within length limits and free of special characters
        addLoadSubscription(com.jakewharton.rxbinding.widget.RxTextView.textChanges(view.binding.nickInput)
                .debounce(300, TimeUnit.MILLISECONDS)
                .map((c) -> {
                    int length = c.length();
                    Pattern pattern = Pattern.compile("[$&+,:;=\\\\?@#|/'\"_<>^*()%!-]");
                    // Valid means empty, or a length between the form's min and max inclusive,
                    // with none of the listed characters. With min 3 and max 16, "ab" fails on
                    // length, "abc!" fails on the pattern and "abc" passes.
                    return (length == 0 ||
                            (length >= formState.getMinLength() && length <= formState.getMaxLength()))
                            && !pattern.matcher(c).find();
                })
                .subscribe(nickInputValid -> {
                    formState.setValidationPassed(!nickInputValid);
                }));

        // Fires an analytics event each time the nick field loses focus while the whole form is
        // valid.
        addLoadSubscription(com.jakewharton.rxbinding.view.RxView.focusChanges(view.binding.nickInput)
                .filter(focused -> !focused)
                .filter(nickInputValid -> formState.isValid())
                .map(isNickInputValid -> formState.getEmail())
                .cache()
                .subscribe(byTextChange -> {
                    Logger.log(this, "nick focus " + byTextChange);
                    analytics.trackEvent("Wypełnienie NICKU", ANALYTICS_REGISTER_LOCATION,
                            MintSettings.INSTANCE.getApplicationId());
                }));

        addLoadSubscription(ageSelectedSubject
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .flatMap(pulse -> {
                    // Both buttons share one Animation. A repeat count of 3 means it plays 4 times
                    // in total.
                    Animation animation = AnimationUtils.loadAnimation(context, R.anim.pulse);
                    animation.setRepeatCount(3);
                    return rx.Observable.merge(
                            AnimationObservable.fromStartAnimation(animation, view.binding.cameraButton),
                            AnimationObservable.fromStartAnimation(animation, view.binding.galleryButton)
                    );
                })
                .subscribe(pulse -> {
                    // Each item from the merged camera and gallery stream goes to
                    // AnimationObservable.fromAnimation, and every item that produces starts a
                    // fresh pulse on the Facebook and Instagram buttons.
                    AnimationObservable.fromAnimation(pulse)
                            .subscribe(pulse2 -> {
                                Animation animation = AnimationUtils.loadAnimation(context, R.anim.pulse);
                                animation.setRepeatCount(3);
                                view.binding.facebookButton.startAnimation(animation);
                                view.binding.instagramButton.startAnimation(animation);
                            });
                }));

        // Each URL is loaded into avatarImage with text_under_avatar as the placeholder. A failed
        // load is logged and swallowed per URL, so later URLs still load.
        addLoadSubscription(avatarUrlSubject
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .flatMap(url -> ImageLoader.loadBitmapIntoView(
                        glide, context, url, 0, R.drawable.text_under_avatar, view.binding.avatarImage, false)
                        .onErrorResumeNext(throwable -> {
                            Logger.log(this, "load avatar error " + url, throwable);
                            return rx.Observable.empty();
                        })
                        .map(bitmap -> url))
                .subscribe()
        );

        addLoadSubscription(com.jakewharton.rxbinding.view.RxView.clicks(view.binding.cameraButton)
                .subscribe(event -> {
                    // get on CAMERA button clicked (cameraButton)
                    eventBus.emit(new EnabledHolder(true));
                    eventBus.emit(new CancelSignal());
                    // From API 23 storage access is requested at runtime through a CountedText
                    // event tagged with the camera code; older versions grant it at install, so
                    // the subject is fed directly.
                    if (SDK_INT >= M) {
                        Logger.log(this, "RequestCheckPermissionEvent send");
                        eventBus.emit(
                                new CountedText(
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        FRAGMENT_INDEX_FROM_PROFILE_CAMERA_PERMISSION
                                )
                        );
                    } else {
                        cameraPermissionSubject.onNext(true);
                    }
                }));

        addLoadSubscription(cameraPermissionSubject
                .filter(Boolean::valueOf)
                .filter(next -> {
                    // An earlier capture is removed first. If it cannot be deleted, an error is
                    // shown, the EnabledHolder(true) sent on click is undone, and no camera intent
                    // is sent.
                    if (photoFile.exists()) {
                        if (!photoFile.delete()) {
                            eventBus.emit(new ButtonItem(R.string.error_locked_temporary_file_for_photo)
                            );
                            eventBus.emit(new EnabledHolder(false));
                            return false;
                        }
                    }
                    return true;
                })
                .subscribe(next -> {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    Uri photoUri;
                    // From API 24, a file URI exposed to another app throws
                    // FileUriExposedException, so a FileProvider content URI with a write grant is
                    // used instead; setFlags replaces any earlier flags.
                    if (SDK_INT >= N) {
                        intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        photoUri = FileProvider.getUriForFile(
                                context,
                                AUTHORITY,
                                photoFile
                        );
                    } else {
                        photoUri = Uri.fromFile(photoFile);
                    }
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                    // The activity launch is requested as an eventBus event; the outcome comes
                    // back as an ActivityResultEvent carrying REQUEST_CAMERA.
                    eventBus.emit(new ActivityResult(intent, REQUEST_CAMERA));
                }));

        addLoadSubscription(rx.Observable
                .merge(com.jakewharton.rxbinding.view.RxView.clicks(view.binding.galleryButton),
                        com.jakewharton.rxbinding.view.RxView.clicks(view.binding.avatarImage))
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(c -> {
                    // get on  GALLERY button clicked
                    eventBus.emit(new EnabledHolder(true));
                    eventBus.emit(new CancelSignal());
                    // Same permission branching as the camera button, but tagged with the gallery
                    // code so the result feeds galleryPermissionSubject.
                    if (SDK_INT >= M) {
                        Logger.log(this, "RequestCheckPermissionEvent send");
                        eventBus.emit(
                                new CountedText(
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        FRAGMENT_INDEX_FROM_PROFILE_GALLERY_PERMISSION
                                )
                        );
                    } else {
                        galleryPermissionSubject.onNext(true);
                    }
                }));

        addLoadSubscription(galleryPermissionSubject
                .filter(Boolean::valueOf)
                .subscribe(grantFlag -> {
                    // got result of permission to use gallery, on MARSHMALLOW later
                    Intent intent = new Intent(Intent.ACTION_PICK);
                    // Any image MIME type may be picked; the returned URI is resolved in the
                    // REQUEST_GALLERY branch of onLifecycleBind.
                    intent.setType("image/*");
                    eventBus.emit(new ActivityResult(intent, REQUEST_GALLERY));
                }));

        // With an existing access token the gallery opens at once. Without one, the needed
        // permission names go out on eventBus and FacebookRx.getMyAlbums runs with the callback
        // manager; an error becomes false, which the filter drops.
        addLoadSubscription(com.jakewharton.rxbinding.view.RxView.clicks(view.binding.facebookButton)
                .throttleFirst(200, TimeUnit.MILLISECONDS)
                .map(page -> com.facebook.AccessToken.getCurrentAccessToken())
                .flatMap(accessToken -> {
                    if (accessToken == null) {
                        eventBus.emit(new StringList(
                                Arrays.asList("user_photos", "user_birthday", "public_profile")
                        ));
                    }
                    return accessToken != null ? rx.Observable.just(Boolean.valueOf(true))
                            : FacebookRx.getMyAlbums(facebookCallbackManager)
                            .map(accessToken1 -> true)
                            .onErrorResumeNext(throwable -> {
                                Logger.logError(this, throwable.getMessage());
                                return rx.Observable.just(Boolean.valueOf(false));
                            });
                })
                .filter(Boolean::valueOf)
                .subscribe(list -> {
                    // The second argument is 0 here and 1 for Instagram, the same values
                    // readSource is switched on when the result returns.
                    Intent intent = GalleryActivity.createIntent(
                            activityHolder.getActivityRef(),
                            0,
                            1);
                    activityHolder.getActivityRef().startActivityForResult(intent, REQUEST_GALLERY_STUB);
                }));

        addLoadSubscription(com.jakewharton.rxbinding.view.RxView.clicks(view.binding.instagramButton)
                .throttleFirst(200, TimeUnit.MILLISECONDS)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .map(page -> MintSettings.INSTANCE.getInstagramAccessToken())
                .concatMap(token -> TextUtils.isEmpty(token)
                        ? ObservableFactory.observeString(context).doOnNext(MintSettings.INSTANCE::setInstagramAccessToken)
                        : rx.Observable.just(token))
                .filter(token -> !TextUtils.isEmpty(token))
                .subscribe(token -> {
                    Intent intent = GalleryActivity.createIntent(
                            context,
                            1,
                            1);
                    activityHolder.getActivityRef().startActivityForResult(intent, REQUEST_GALLERY_STUB);
                }));

        addLoadSubscription(avatarBitmapSubject
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(bitmap -> {
                    // formState is updated before the view, so a null bitmap also clears the
                    // stored photo and shows the placeholder.
                    formState.setPhoto(bitmap);
                    if (bitmap != null) {
                        view.binding.avatarImage.setImageBitmap(bitmap);
                    } else {
                        view.binding.avatarImage.setImageResource(R.drawable.text_under_avatar);
                    }
                }));

        addLoadSubscription(eventBus
                .ofType(LocationStatusEvent.class)
                .doOnNext(location1 -> Logger.log(this, "location status: " + location1.toString()))
                .subscribe(locationEvent -> {
                    // Only state 2 leaves a location in the form. State 1 keeps the
                    // current-location privacy flag but clears the location, and every other state
                    // clears both.
                    switch (locationEvent.getState()) {
                        case 1:
                            formState.setPrivacyAccepted(locationEvent.isCurrentLocation());
                            formState.clearLocation();
                            break;
                        case 2:
                            formState.setPrivacyAccepted(locationEvent.isCurrentLocation());
                            formState.setLocation(locationEvent.getLocationName(), locationEvent.getLatLng());
                            break;
                        default:
                            formState.setPrivacyAccepted(false);
                            formState.clearLocation();
                            break;
                    }
                }));

        addLoadSubscription(com.jakewharton.rxbinding.view.RxView.clicks(view.binding.termsCheckbox)
                .filter(v -> view.binding.termsCheckbox.isChecked())
                .subscribe(v -> {
                    Logger.log(this, "Terms accept clicked");
                    termsAcceptedSubject.onNext(true);
                }));

        addLoadSubscription(termsAcceptedSubject
                .distinctUntilChanged()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .flatMap(accepted -> {
                    // The checkbox is reset to whatever values ObservableFactory reports; distinct
                    // applies each value once per flatMap.
                    return ObservableFactory
                            .observeFlagDefault(context)
                            .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                            .distinct();
                })
                .subscribe(accepted -> {
                    Logger.log(this, "Terms accepted " + accepted);
                    if (accepted) {
                        view.binding.termsCheckbox.setChecked(true);
                    } else {
                        view.binding.termsCheckbox.setChecked(false);
                    }
                }));

        addLoadSubscription(com.jakewharton.rxbinding.widget.RxCompoundButton
                .checkedChanges(view.binding.termsCheckbox)
                .cache()
                .filter(Boolean::valueOf)
                .subscribe(checked -> {
                    analytics.trackEvent("Akceptacja Regulaminu", ANALYTICS_REGISTER_LOCATION,
                            MintSettings.INSTANCE.getApplicationId());
                }));
    }

    /**
     * Subscriptions added here use addScopeSubscription and the context field, not the view, so
     * they work without a view; context must be set before binding.
     */
    @Override
    protected void onLifecycleBind(final mortar.MortarScope scope) {
        super.onLifecycleBind(scope);
        // Glide is created from the context field because the image loads below run off the main
        // thread, independent of any view.
        final com.bumptech.glide.RequestManager glide = com.bumptech.glide.Glide.with(context);

        addScopeSubscription(profileSubject
                .flatMap(profile -> {
                    // on CONTINUE button clicked (submitButton)
                    eventBus.emit(new EnabledHolder(true));
                    // The register call runs on the io scheduler. A failure shows the error and
                    // ends only this request's inner observable, so profileSubject stays
                    // subscribed for the next submit.
                    return retrofitService.register(MintSettings.INSTANCE.getSesionToken(), profile)
                            .subscribeOn(rx.schedulers.Schedulers.io())
                            .onErrorResumeNext(throwable -> {
                                Logger.log(this, "error ", throwable);
                                eventBus.emit(new EnabledHolder(false));
                                errorHandler.handleError(throwable, true);
                                return rx.Observable.empty();
                            });
                })
                .flatMap(createProfile -> {
                    // upload avatar
                    analytics.trackEvent("Klik w Rozpocznij Zabawę", ANALYTICS_REGISTER_LOCATION,
                            MintSettings.INSTANCE.getApplicationId());
                    // The upload branch runs only when both a bitmap and a file exist, which the
                    // camera and device-gallery flows set. The full file is sent as fullSizeFile,
                    // and a 250 by 250 unfiltered rescale is sent as JPEG bytes in the part named
                    // file.
                    if (formState.getPhoto() != null && formState.getPhotoFile() != null) {
                        Bitmap bitmap = Bitmap.createScaledBitmap(formState.getPhoto(), 250, 250, false);
                        okhttp3.MultipartBody.Part file = okhttp3.MultipartBody.Part.createFormData("fullSizeFile", "avatar",
                                okhttp3.RequestBody.create(okhttp3.MediaType.parse("image/jpeg"), formState.getPhotoFile()));
                        okhttp3.MultipartBody.Part thumbnail = okhttp3.MultipartBody.Part.createFormData("file", "thumbnail",
                                okhttp3.RequestBody.create(okhttp3.MediaType.parse("image/jpeg"), AvatarUrls.compressToJpegBytes(bitmap)));
                        return retrofitService.uploadAvatar(MintSettings.INSTANCE.getSesionToken(),
                                file,
                                thumbnail
                        )
                                .onErrorResumeNext(throwable -> {
                                    // avatar not uploaded
                                    Logger.log(this, "upload avatar", throwable);
                                    errorHandler.handleError(throwable, true);
                                    // A failed upload still lets registration continue: the null
                                    // avatar leaves createProfile unchanged.
                                    return rx.Observable.just((Avatar) null);
                                })
                                .map(avatar -> {
                                    if (avatar != null) {
                                        createProfile.setAvatar(avatar);
                                    }
                                    return createProfile;
                                });
                    }
                    // photoPath is set only by the GalleryActivity result, which also nulls the
                    // bitmap and file; the camera and gallery flows null photoPath. At most one of
                    // the two avatar branches therefore runs.
                    if (formState.getPhotoPath() != null) {
                        RequestAddPictureFromUrl requestAddPictureFromUrl = new RequestAddPictureFromUrl(
                                formState.getPhotoPath(), true);
                        return retrofitService.addGalleryImageFromUrl(MintSettings.INSTANCE.getSesionToken(), requestAddPictureFromUrl)
                                .onErrorResumeNext(throwable -> {
                                    errorHandler.handleError(throwable, true);
                                    return rx.Observable.just((Avatar) null);
                                })
                                .map(avatar -> {
                                    if (avatar != null) {
                                        createProfile.setAvatar(avatar);
                                    }
                                    return createProfile;
                                });
                    }
                    // Without any chosen picture, the registered profile goes straight to storage.
                    return rx.Observable.just(createProfile);
                })
                .flatMap(profile -> profileRepository.saveProfile(profile)
                                .subscribeOn(rx.schedulers.Schedulers.io())
                                .onErrorResumeNext(throwable -> {
                                    Logger.log(this, "store profile error", throwable);
                                    return rx.Observable.empty();
                                })
                )
                .doOnNext(profile -> {
                    // The location service starts only when the saved profile reports that
                    // localisation was accepted.
                    if (profile.getLocalizationAccept()) {
                        LocationService.start(context, true);
                    }
                })
                .doOnNext(profile -> {
                    // The token update service starts unless the profile's registration id is
                    // non-empty and equal to the current GCM token.
                    boolean registrationIdChanged = !TextUtils.isEmpty(profile.getMobileRegistrationId())
                            && profile.getMobileRegistrationId().equals(MintSettings.INSTANCE.getGcmToken());
                    if (!registrationIdChanged) {
                        CloudMessagingTokenUpdateService.start(context, true);
                    }
                })
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    eventBus.emit(new EmptyMarker());
                    eventBus.emit(new EnabledHolder(false));
                    // Replacing the history with a single SaveAccountModule leaves no registration
                    // screen to go back to.
                    flow.Flow
                            .get(activityHolder.getActivityRef())
                            .setHistory(
                                    flow.History.single(new SaveAccountModule()),
                                    flow.Direction.REPLACE);
                }));

        // deliver result of camera or gallery
        addScopeSubscription(eventBus.ofType(ActivityResultEvent.class)
                .observeOn(rx.schedulers.Schedulers.newThread())
                .filter(activityResultEvent ->
                        activityResultEvent.getRequestCode() == REQUEST_GALLERY
                                || activityResultEvent.getRequestCode() == REQUEST_CAMERA
                )
                .filter(activityResultEvent -> {
                    // A cancelled or failed activity re-enables the UI and is dropped without the
                    // failure dialog.
                    boolean result = activityResultEvent.getResultCode() == Activity.RESULT_OK;
                    if (!result) {
                        eventBus.emit(new EnabledHolder(false));
                    }
                    return result;
                })
                .concatMap(activityResultEvent -> {
                    int requestCode = activityResultEvent.getRequestCode();
                    switch (requestCode) {
                        case REQUEST_GALLERY:
                            // A null data URI falls through to the break and yields false, which
                            // shows the failure dialog.
                            Uri photoUri = activityResultEvent.getIntent().getData();
                            if (photoUri != null) {
                                formState.setPhotoPath((String) null);
                                // Queries the DATA column for the picked URI through SqlBrite on
                                // io; take(1) uses the first query emission only.
                                return com.squareup.sqlbrite.SqlBrite.create()
                                        .wrapContentProvider(context.getContentResolver(), rx.schedulers.Schedulers.io())
                                        .createQuery(photoUri, new String[]{MediaStore.Images.Media.DATA}, null, null,
                                                null, false)
                                        .distinct()
                                        .take(1)
                                        .concatMap(query -> {
                                            Cursor cursor = query.run();
                                            if (cursor != null && cursor.moveToFirst()) {
                                                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                                                String path = cursor.getString(column_index);
                                                try {
                                                    // The file path is decoded at 512 by 512, skipping
                                                    // the memory cache, and the path becomes the photo
                                                    // file that the upload branch later sends.
                                                    Bitmap bitmap = (Bitmap) glide.load(path)
                                                            .asBitmap()
                                                            .transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new com.i.a.a.a.a_2()})
                                                            .skipMemoryCache(true)
                                                            .into(
                                                                    512,
                                                                    512
                                                            )
                                                            .get();
                                                    avatarBitmapSubject.onNext(bitmap);
                                                    formState.setPhotoFile(new File(path));
                                                    analytics.trackEvent("Dodanie Fotka GALERIA",
                                                            ANALYTICS_REGISTER_LOCATION,
                                                            MintSettings.INSTANCE.getApplicationId());
                                                } catch (InterruptedException | ExecutionException e) {
                                                    Logger.log(this, "get Activity Result error", e);
                                                    return rx.Observable.just(Boolean.valueOf(false));
                                                } finally {
                                                    cursor.close();
                                                }
                                            }
                                            // A cursor without rows still returns true, so the
                                            // avatar stays unchanged with no error shown.
                                            if (cursor != null) {
                                                cursor.close();
                                            }
                                            return rx.Observable.just(Boolean.valueOf(true));
                                        });
                            }
                            break;
                        case REQUEST_CAMERA:
                            try {
                                formState.setPhotoPath((String) null);
                                // The same photoFile path is reused for every capture, so disk and
                                // memory caches are skipped; a cached decode could be an earlier
                                // photo. The decode size is 500 by 500.
                                Bitmap bitmap = (Bitmap) glide.load(photoFile)
                                        .asBitmap()
                                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                                        .skipMemoryCache(true)
                                        .transform(
                                                new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new com.i.a.a.a.a_2()}
                                        )
                                        .into(
                                                500,
                                                500
                                        ).get();
                                avatarBitmapSubject.onNext(bitmap);
                                formState.setPhotoFile(photoFile);
                                analytics.trackEvent("Dodanie Fotka APARAT", ANALYTICS_REGISTER_LOCATION,
                                        MintSettings.INSTANCE.getApplicationId());
                                return rx.Observable.just(Boolean.valueOf(true));
                            } catch (InterruptedException | ExecutionException e) {
                                Logger.log(this, "get Activity Result error", e);
                                return rx.Observable.just(Boolean.valueOf(false));
                            }
                    }
                    // Reached only when a gallery result carries no data URI.
                    return rx.Observable.just(Boolean.valueOf(false));
                })
                .onErrorResumeNext(throwable -> {
                    Logger.log(this, "get Activity Result error", throwable);
                    return rx.Observable.just(Boolean.valueOf(false));
                })
                .subscribe(this::onImageFailure));

        addScopeSubscription(eventBus
                .ofType(ActivityResultEvent.class)
                .observeOn(rx.schedulers.Schedulers.newThread())
                .filter(activityResultEvent -> activityResultEvent.getRequestCode() == REQUEST_GALLERY_STUB)
                .filter(activityResultEvent -> activityResultEvent.getResultCode() == Activity.RESULT_OK)
                .doOnNext(activityResultEvent -> {
                    // Source 0 is tracked as Facebook and 1 as Instagram; any other value sends no
                    // event.
                    switch (GalleryActivity.readSource(activityResultEvent.getIntent())) {
                        case 0:
                            analytics.trackEvent("Dodanie Fotka FB", ANALYTICS_REGISTER_LOCATION,
                                    MintSettings.INSTANCE.getApplicationId());
                            break;
                        case 1:
                            analytics.trackEvent("Dodanie Fotka INSTA", ANALYTICS_REGISTER_LOCATION,
                                    MintSettings.INSTANCE.getApplicationId());
                            break;
                        default:
                            break;
                    }
                })
                .map(activityResultEvent -> GalleryActivity.readResult(activityResultEvent.getData()))
                .filter(gallery -> gallery != null && !gallery.isEmpty())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(gallery -> {
                    // Only the first URL is used. It replaces any local bitmap and file, so the
                    // upload step later takes the URL branch.
                    avatarUrlSubject.onNext((String) gallery.get(0));
                    formState.setPhoto((Bitmap) null);
                    formState.setPhotoFile((File) null);
                    formState.setPhotoPath((String) gallery.get(0));
                    Logger.log(this, gallery.toString());
                    // EmptyHolder goes to the secondary bus only while launchCount is 0. Only
                    // onImageFailure increments it.
                    if (launchCount == 0) {
                        secondaryEventBus.emit(new EmptyHolder());
                    }
                }));

        // Runtime permissions exist only from API 23, so these handlers are registered only there.
        // Results arrive in two event shapes, and both route by the same tags to the matching
        // permission subject.
        if (SDK_INT >= M) {
            // permission granted by user dialog
            addScopeSubscription(eventBus
                    .ofType(PermissionResultEvent.class)
                    .filter(permissionResultEvent -> permissionResultEvent.requestCode == FRAGMENT_INDEX_FROM_PROFILE_GALLERY_PERMISSION
                            || permissionResultEvent.requestCode == FRAGMENT_INDEX_FROM_PROFILE_CAMERA_PERMISSION)
                    .subscribe(permissionResultEvent -> {
                        // On denial the UI is re-enabled and an error shown; false is still
                        // forwarded, and the subject's filter then drops it.
                        boolean permissionGranted = permissionResultEvent.result == PackageManager.PERMISSION_GRANTED;
                        if (!permissionGranted) {
                            eventBus.emit(new EnabledHolder(false));
                            eventBus.emit(new ButtonItem(
                                    R.string.error_some_permission_not_granted
                            ));
                        }
                        switch (permissionResultEvent.requestCode) {
                            case FRAGMENT_INDEX_FROM_PROFILE_GALLERY_PERMISSION:
                                galleryPermissionSubject.onNext(permissionGranted);
                                break;
                            case FRAGMENT_INDEX_FROM_PROFILE_CAMERA_PERMISSION:
                                cameraPermissionSubject.onNext(permissionGranted);
                                break;
                        }
                    }));
            // result of the system permission request
            addScopeSubscription(eventBus
                    .ofType(SelectionState.class)
                    .filter(selectionState -> selectionState.selectedIndex == FRAGMENT_INDEX_FROM_PROFILE_GALLERY_PERMISSION
                            || selectionState.selectedIndex == FRAGMENT_INDEX_FROM_PROFILE_CAMERA_PERMISSION)
                    .subscribe(selectionState -> {
                        Logger.log(this, "RequestPermissionsResultEvent");
                        // An empty grant array, which Android reports when the request is
                        // interrupted, counts as denied.
                        boolean permissionGranted = selectionState.selectedIndices.length != 0
                                && selectionState.selectedIndices[0] == PackageManager.PERMISSION_GRANTED;
                        if (!permissionGranted) {
                            eventBus.emit(new EnabledHolder(false));
                            eventBus.emit(new ButtonItem(
                                    R.string.error_some_permission_not_granted
                            ));
                        }
                        // An empty options array logs an empty permission name.
                        Logger.log(this, (selectionState.options.length != 0 ? selectionState.options[0] : "")
                                + (permissionGranted ? " PERMISSION $$GRANTED$$." : " PERMISSION !!DENIED!!.")
                        );
                        switch (selectionState.selectedIndex) {
                            case FRAGMENT_INDEX_FROM_PROFILE_GALLERY_PERMISSION:
                                // got result of permission to use gallery, on MARSHMALLOW later
                                galleryPermissionSubject.onNext(permissionGranted);
                                break;
                            case FRAGMENT_INDEX_FROM_PROFILE_CAMERA_PERMISSION:
                                cameraPermissionSubject.onNext(permissionGranted);
                                break;
                        }
                    }));
        }
    }

    /**
     * Always re-enables the UI. Only a false outcome shows the image error dialog, whose OK action
     * does nothing. Example: the first image result emits EmptyHolder and sets launchCount to 1,
     * and later results, including GalleryActivity ones, no longer emit it.
     */
    private void onImageFailure(boolean success) {
        if (!success) {
            eventBus.emit(new ButtonItem(
                            R.string.error_getimage_failure,
                            android.R.string.ok,
                            v -> {
                            }
                    )
            );
        }
        eventBus.emit(new EnabledHolder(false));
        if (launchCount == 0) {
            secondaryEventBus.emit(new EmptyHolder());
        }
        launchCount++;
    }
}
