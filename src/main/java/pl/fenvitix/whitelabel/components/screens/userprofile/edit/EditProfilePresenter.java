/*
 * Runs the profile edit screen. It loads the user's profile into a form model, fills spinners and
 * a location pane from that model, and on save sends the form to two back ends, optionally resets
 * the search request, and then leaves the screen. The work is wired as RxJava pipelines joined by
 * subjects: bindScope sets up pipelines that load profiles, react to activity results and upload
 * avatars, and bindView sets up pipelines that turn clicks, spinner picks and subject values into
 * UI changes. Each new avatar URL drives image loading and also palette extraction, whose colors
 * are stored in the UserProfile singleton and animated into the screen's tints. Behavior subjects
 * hold state that a newly bound view replays, while publish subjects carry one-off events.
 */
package pl.fenvitix.whitelabel.components.screens.userprofile.edit;

import android.Manifest.permission;
import android.animation.AnimatorSet;
import android.animation.TimeInterpolator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.jakewharton.rxbinding.widget.TextViewEditorActionEvent;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

import io.realm.Realm;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import javax.inject.Provider;

import pl.fenvitix.animation.AnimationObservable;
import pl.fenvitix.animation.AnimatorObservable;
import pl.fenvitix.czater.R;
import pl.fenvitix.facebook.rx.FacebookRx;
import pl.fenvitix.whitelabel.activity.ActivityGalleryViewPager;
import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.activity.gallery.GalleryActivity;
import pl.fenvitix.whitelabel.activity.results.ActivityResult;
import pl.fenvitix.whitelabel.activity.results.ActivityResultEvent;
import pl.fenvitix.whitelabel.components.LifecycleComponent;
import pl.fenvitix.whitelabel.components.panes.header.placeholder.HeaderPlaceholder;
import pl.fenvitix.whitelabel.components.panes.location.LocationPaneComponent;
import pl.fenvitix.whitelabel.components.panes.location.LocationView;
import pl.fenvitix.whitelabel.components.panes.location.event.LocationStatusEvent;
import pl.fenvitix.whitelabel.components.screens.main.events.SearchRequestEvent;
import pl.fenvitix.whitelabel.components.screens.userprofile.edit.form.ProfileEditViewModel;
import pl.fenvitix.whitelabel.data.ButtonItem;
import pl.fenvitix.whitelabel.data.CancelSignal;
import pl.fenvitix.whitelabel.data.CountedText;
import pl.fenvitix.whitelabel.data.EnabledHolder;
import pl.fenvitix.whitelabel.data.PermissionResultEvent;
import pl.fenvitix.whitelabel.data.RefreshSignal;
import pl.fenvitix.whitelabel.data.SelectionState;
import pl.fenvitix.whitelabel.data.StringList;
import pl.fenvitix.whitelabel.models.data.MintSettings;
import pl.fenvitix.whitelabel.models.data.UserProfile;
import pl.fenvitix.whitelabel.models.mint.SpinnerItem;
import pl.fenvitix.whitelabel.models.rest.AdditionalInfo;
import pl.fenvitix.whitelabel.models.rest.Avatar;
import pl.fenvitix.whitelabel.models.rest.MyProfile;
import pl.fenvitix.whitelabel.models.rest.RequestAddPictureFromUrl;
import pl.fenvitix.whitelabel.models.rest.RequestSearch;
import pl.fenvitix.whitelabel.models.rest.RequestUpdateProfile;
import pl.fenvitix.whitelabel.models.rest.ResponseProfile;
import pl.fenvitix.whitelabel.adapters.BackHandlerStack;
import pl.fenvitix.whitelabel.adapters.PaneInflater;
import pl.fenvitix.whitelabel.network.GoogleMapsRetrofitService;
import pl.fenvitix.whitelabel.network.RetrofitService;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.observables.ObservableFactory;
import pl.fenvitix.whitelabel.chat.ApiService;
import pl.fenvitix.whitelabel.services.LocationService;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;
import pl.fenvitix.whitelabel.utils.AvatarUrls;
import pl.fenvitix.whitelabel.utils.ColorStates;
import pl.fenvitix.whitelabel.utils.ErrorHandler;
import pl.fenvitix.whitelabel.utils.ImageLoader;
import pl.fenvitix.whitelabel.utils.Logger;
import pl.fenvitix.whitelabel.utils.PaletteColorProvider;

/**
 * Registers itself on the BackHandlerStack while its scope is bound. This lets handleBackPress
 * stop a back press when the form still has unsaved changes.
 */
public class EditProfilePresenter extends LifecycleComponent<EditProfileView>
  implements BackHandlerStack.BackHandler {

	AnalyticsTracker analytics;

	/**
	 * eventBus carries app-wide events such as activity results, permission results, error
	 * messages and location status. screenEventBus carries this screen's RefreshSignal and
	 * SearchRequestEvent.
	 */
	EventBus eventBus;
	EventBus screenEventBus;
	/**
	 * retrofitService makes REST calls keyed by the session token. profileService is a second
	 * service used alongside it to fetch, store and update the profile and to reset the search
	 * request.
	 */
	RetrofitService retrofitService;
	ErrorHandler errorHandler;

	ApiService profileService;

	/**
	 * Form model bound to the layout. Spinner and text listeners write into it, and both save
	 * requests read from it, so it decides what gets saved.
	 */
	ProfileEditViewModel formData;

	/**
	 * Each get() is expected to give a new adapter. bindView and setMaritalItems take one per
	 * spinner and fill it themselves.
	 */
	Provider<ArrayAdapter<SpinnerItem>> adapterProvider;
	List<SpinnerItem> ageItems;
	List<SpinnerItem> sexItems;
	/**
	 * Insertion-ordered maps from code to label. bindView turns each into spinner items in that
	 * same order, so spinner position i maps to the i-th key.
	 */
	LinkedHashMap<String, String> zodiacMap;
	LinkedHashMap<String, String> eyeColorMap;
	LinkedHashMap<String, String> hairColorMap;
	Provider<Realm> realmProvider;
	ActivityHolder activityHolder;
	GoogleMapsRetrofitService mapsService;
	com.facebook.CallbackManager socialShareHelper;

	BackHandlerStack backHandlerStack;
	AvatarUrls avatarUrls;
	PaletteColorProvider colorPaletteLoader;

	/**
	 * Shape the 200 ms color transition in loadColorsFor. The same pair is used for both the
	 * background animator and the accent animator.
	 */
	TimeInterpolator interpolator;
	TypeEvaluator evaluator;

	/**
	 * Output target for the camera. openCamera hands it to the camera app, the camera result
	 * queues it for upload, and checkTempFileDeleted removes an old copy first.
	 */
	File photoFile;
	/**
	 * Last profile from the refresh pipeline, and null until a fetch succeeds; hasProfile keeps
	 * the avatar viewer closed until then. The avatar handlers write the waiting custom avatar id
	 * into it.
	 */
	MyProfile profile;

	/**
	 * Used by the scope-level code. bindView shadows it with the view's own context.
	 */
	Context context;

	/**
	 * Filled from the maps on each bindView. An item's position in these lists matches the spinner
	 * position that the selection handlers receive.
	 */
	private List<SpinnerItem> zodiacItems = new LinkedList<>();
	private List<SpinnerItem> eyeColorItems = new LinkedList<>();
	private List<SpinnerItem> hairColorItems = new LinkedList<>();
	private List<SpinnerItem> maritalStatusItems = new LinkedList<>();

	/**
	 * Gets one item per save click that passed validation, and the save pipeline in bindScope
	 * consumes it.
	 */
	private final rx.subjects.PublishSubject<Boolean> saveClicksSubject;
	/**
	 * Starts false and becomes true when startSave begins a save. The end of each save path,
	 * including the handled error paths, sets it back to false. It blocks new saves while true and
	 * drives the progress view.
	 */
	private final rx.subjects.BehaviorSubject<Boolean> isSavingSubject;
	/**
	 * Holds the current avatar URL, so a view that binds again gets the last URL and reloads the
	 * image and colors.
	 */
	private final rx.subjects.BehaviorSubject<String> avatarUrlSubject;
	private final rx.subjects.PublishSubject<String> colorUrlSubject;
	/**
	 * A value of true starts the rotation animation on the avatar image, and false cancels it.
	 */
	private final rx.subjects.BehaviorSubject<Boolean> animationSubject;
	private final rx.subjects.BehaviorSubject<Bitmap> bitmapSubject;
	/**
	 * Files queued for upload as the new avatar. The gallery and camera results feed it.
	 */
	private final rx.subjects.PublishSubject<File> photoSubject;
	/**
	 * Emits true when the camera may be opened, either at once below Android M or after the
	 * permission is granted.
	 */
	private final rx.subjects.PublishSubject<Boolean> permissionSubject;
	/**
	 * Starts true, so the first view binding applies the stored colors at once. Later the palette
	 * pipeline emits to it after new colors are saved.
	 */
	private final rx.subjects.BehaviorSubject<Boolean> colorsReadySubject;
	/**
	 * Current tint colors. Both are empty until setColorsIfChanged stores the first pair, and
	 * afterwards loadColorsFor updates them on each animation frame.
	 */
	private final rx.subjects.BehaviorSubject<Integer> backgroundColorSubject;
	private final rx.subjects.BehaviorSubject<Integer> accentColorSubject;
	/**
	 * A value of true means the screen should close: after a save finishes, after saving is
	 * skipped, or after the user chooses to discard changes.
	 */
	private final rx.subjects.PublishSubject<Boolean> validationSubject;
	private final rx.subjects.PublishSubject<String> paletteUrlSubject;
	/**
	 * True means female, which is sex spinner index 0. It selects which set of marital status
	 * labels buildMaritalItems uses.
	 */
	private final rx.subjects.BehaviorSubject<Boolean> genderSubject;
	private final rx.subjects.PublishSubject<Boolean> discardSubject;
	/**
	 * Receives profiles from both loading paths, the RefreshSignal fetch and the load-then-store
	 * pipeline. fillFromProfile shows each distinct profile.
	 */
	private final rx.subjects.BehaviorSubject<MyProfile> profileSubject;
	/**
	 * Its initial value triggers one REST profile load when bindScope subscribes. setAvatarWaiting
	 * emits to it again to reload the profile after a picked image is uploaded.
	 */
	private final rx.subjects.BehaviorSubject<Boolean> loadProfileSubject;

	/**
	 * Emits once per successful REST profile update. The view uses it to send analytics for each
	 * changed field.
	 */
	private final rx.subjects.PublishSubject<Boolean> savedSubject;

  /**
   * Only creates the subjects. The seeded values set the starting state: not saving, colors ready
   * to apply, and one profile load pending. The other fields are not set here, so they must be
   * assigned before bindScope uses them.
   */
  EditProfilePresenter() {
		saveClicksSubject = rx.subjects.PublishSubject.create();
		isSavingSubject = rx.subjects.BehaviorSubject.create(Boolean.valueOf(false));
		avatarUrlSubject = rx.subjects.BehaviorSubject.create();
		colorUrlSubject = rx.subjects.PublishSubject.create();
		animationSubject = rx.subjects.BehaviorSubject.create();
		bitmapSubject = rx.subjects.BehaviorSubject.create();
		photoSubject = rx.subjects.PublishSubject.create();
		permissionSubject = rx.subjects.PublishSubject.create();
		colorsReadySubject = rx.subjects.BehaviorSubject.create(Boolean.valueOf(true));
		backgroundColorSubject = rx.subjects.BehaviorSubject.create();
		accentColorSubject = rx.subjects.BehaviorSubject.create();
		validationSubject = rx.subjects.PublishSubject.create();
		paletteUrlSubject = rx.subjects.PublishSubject.create();
		genderSubject = rx.subjects.BehaviorSubject.create();
		discardSubject = rx.subjects.PublishSubject.create();
		profileSubject = rx.subjects.BehaviorSubject.create();
		loadProfileSubject = rx.subjects.BehaviorSubject.create(Boolean.valueOf(true));
		savedSubject = rx.subjects.PublishSubject.create();
  }

	/**
	 * Sets up the pipelines that live as long as the Mortar scope. The refresh pipeline and the
	 * loadProfileSubject pipeline both fire a profile load as soon as they subscribe. The Glide
	 * RequestManager built here from the context field is captured by the palette pipeline.
	 */
	@Override
	protected void bindScope(mortar.MortarScope scope) {
		super.bindScope(scope);

		com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(context);

		// Paired with removeHandler in unbindScope, so back presses reach this presenter only
		// while the scope is bound.
		backHandlerStack.addHandler(this);

		// Profile refresh. One immediate signal plus each RefreshSignal on the screen bus fetches
		// the profile, stores it in the profile field and pushes it to profileSubject. A failed
		// fetch emits nothing, so the form keeps its last values.
		addScopeSubscription(
				rx.Observable.just(new RefreshSignal())
				.mergeWith(screenEventBus.ofType(RefreshSignal.class))
				.flatMap(signal -> fetchMyProfile(signal))
				.doOnNext((rx.functions.Action1<MyProfile>) loaded -> setProfile(loaded))
				.subscribe((rx.functions.Action1<MyProfile>) profileSubject::onNext)
		);

		//Subscribe for save
		addScopeSubscription(
			saveClicksSubject
				.filter(click -> isNotSaving(click))
				.observeOn(rx.schedulers.Schedulers.io())
				.concatMap((rx.functions.Func1) ((rx.functions.Func1<Boolean, rx.Observable>) click -> startSave(click)))
				.doOnNext((rx.functions.Action1<ResponseProfile>) response -> markSaved(response))
				.doOnNext((rx.functions.Action1<ResponseProfile>) response -> trackProfileUpdate(response))
				.doOnNext((rx.functions.Action1<ResponseProfile>) response -> setNickname(response))
				.concatMap((rx.functions.Func1) ((rx.functions.Func1<ResponseProfile, rx.Observable>) response -> saveProfileToApi(response)))
				.doOnNext((rx.functions.Action1<Boolean>) saved -> updateLocationService(saved))
				.filter(saved -> validateForm((Boolean) saved))
				.flatMap(saved -> resetSearchRequest((Boolean) saved))
				.subscribe((rx.functions.Action1<Boolean>) saved -> emitSearchRequest(saved))
		);

		// System gallery result, request 31. A cancelled result stops the animation. An OK result
		// that carries a URI starts the animation and resolves the file path, and
		// readPathFromCursor queues that file on photoSubject. Errors stop the animation and are
		// turned into an empty result, so this subscription survives them.
		addScopeSubscription(
				eventBus
						.ofType(ActivityResultEvent.class)
						.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
						.filter(result -> isGalleryPickRequest(result))
						.filter(result -> handleGalleryPickResult(result))
						.map(result -> extractGalleryUri(result))
						.filter(uri -> isNotNullUri(uri))
						.doOnNext((rx.functions.Action1<Uri>) this::onGalleryUriResult)
						.flatMap(uri -> resolveGalleryPath(uri)
								.onErrorResumeNext((rx.functions.Func1<Throwable, rx.Observable>) this::onGalleryImageError))
						.subscribe()
		);

		// Camera result, request 32. An OK result queues photoFile for upload and a cancel stops
		// the animation. The error fallback keeps this subscription alive.
		addScopeSubscription(
				eventBus
						.ofType(ActivityResultEvent.class)
						.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
						.filter(result -> isCameraRequest(result))
						.filter(result -> handleCameraResult(result))
						.doOnNext((rx.functions.Action1<ActivityResultEvent>) result -> onCameraResultOk(result))
						.flatMap(result -> onCameraCapture(result)
								.onErrorResumeNext(err -> onCameraResultError((Throwable) err)))
						.subscribe()
		);

		// Social picker result, request 30. It logs analytics by picker source, uploads the first
		// picked URL through the URL endpoint, and hands the new avatar to setAvatarWaiting on the
		// main thread.
		addScopeSubscription(
				eventBus
						.ofType(ActivityResultEvent.class)
						.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
						.filter(result -> isGalleryRequest(result))
						.filter(result -> handleGalleryResult(result))
						.doOnNext((rx.functions.Action1<ActivityResultEvent>) result -> onGalleryPicked(result))
						.doOnNext((rx.functions.Action1<ActivityResultEvent>) result -> onSocialPickResult(result))
						.map(result -> getPickedUrls(result))
						.filter(urls -> hasPickedUrls(urls))
						.flatMap(urls -> uploadPickedUrl(urls))
						.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
						.subscribe((rx.functions.Action1<Avatar>) avatar -> setAvatarWaiting(avatar))
		);

		// Loads the profile through REST, passes it to profileService.storeProfile, and publishes
		// the stored result on the main thread. Each step turns its own failure into an empty
		// result, so later loads still work.
		addScopeSubscription(
			loadProfileSubject
				.flatMap(load -> loadMyProfile(load))
				.flatMap(pr -> storeProfile((MyProfile) pr))
				.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe((rx.functions.Action1<MyProfile>) profileSubject::onNext)
		);

		// Bitmap avatars are uploaded, linked to the profile through profileService, and then
		// shown.
		addScopeSubscription(
				bitmapSubject
					.flatMap(bm -> uploadBitmapAvatar(bm))
					.concatMap((rx.functions.Func1) ((rx.functions.Func1<Avatar, rx.Observable>) avatar -> markPhotoUploaded(avatar)))
					.subscribe((rx.functions.Action1<Avatar>) avatar -> applyAvatar(avatar))
		);

		// File avatars are handled on the io scheduler because uploadFileAvatar blocks while Glide
		// decodes the file. After upload, the avatar is linked to the profile and shown.
		addScopeSubscription(
				photoSubject
					.observeOn(rx.schedulers.Schedulers.io())
					.flatMap(file -> uploadFileAvatar(file))
					.concatMap((rx.functions.Func1) ((rx.functions.Func1<Avatar, rx.Observable>) avatar -> updateAvatarFile(avatar)))
					.subscribe((rx.functions.Action1<Avatar>) avatar -> applyAvatarFile(avatar))
		);

		// Copies location pane status into the form model, so the save requests send the current
		// location choice.
		addScopeSubscription(
			eventBus.ofType(LocationStatusEvent.class)
				.subscribe((rx.functions.Action1<LocationStatusEvent>) status -> handleLocationStatus(status))
		);

		// Each avatar URL is decoded and its palette extracted. Null color sets are dropped. The
		// rest are stored in UserProfile, a HeaderPlaceholder event is sent, and
		// colorsReadySubject tells the view to apply and animate the new colors.
		addScopeSubscription(
				paletteUrlSubject
					.doOnNext((rx.functions.Action1<String>) url -> logColorUrl(url))
					.flatMap(url -> loadPaletteBitmap(requestManager, url))
					.flatMap(bmp -> extractPalette((Bitmap) bmp))
					.filter(colors -> isColorSetPresent((PaletteColorProvider.ColorSet) colors))
					.doOnNext((rx.functions.Action1<PaletteColorProvider.ColorSet>) colors -> storeColors(colors))
					.doOnNext((rx.functions.Action1<PaletteColorProvider.ColorSet>) colors -> showHeaderPlaceholder(colors))
					.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
					.subscribe((rx.functions.Action1<PaletteColorProvider.ColorSet>) colors -> markColorsReady(colors))
		);
	}

	/**
	 * Subscribes on io. Each signal gets its own inner stream whose errors become empty, so one
	 * failed fetch does not end the refresh pipeline.
	 */
	private rx.Observable fetchMyProfile(RefreshSignal signal) {
		return profileService.getMyProfile()
				.subscribeOn(rx.schedulers.Schedulers.io())
				.onErrorResumeNext(e -> onProfileLoadError(e));
	}

	private rx.Observable onProfileLoadError(Throwable e) {
		Logger.logError(this, "no profile", e);
		return rx.Observable.empty();
	}

	private void setProfile(MyProfile loaded) {
		profile = loaded;
	}

	/**
	 * Drops clicks while a save runs. The save steps in bindScope are: startSave marks saving and
	 * sends the REST update; then markSaved, analytics and setNickname run; then profileService
	 * gets the update; the location service follows the localization flag; and validateForm either
	 * finishes the save or goes on to reset the search request. Each handled failure resets
	 * isSavingSubject so the next click is accepted.
	 */
	private Boolean isNotSaving(Boolean click) {
		return !isSavingSubject.getValue();
	}

	/**
	 * Runs on the io scheduler after observeOn. It marks saving first so that later clicks are
	 * filtered out, then reads the GCM token at save time and puts it into the request.
	 */
	private rx.Observable startSave(Boolean click) {
		isSavingSubject.onNext(true);
		return rx.Observable.just(MintSettings.INSTANCE.getGcmToken()).flatMap(s -> updateProfileRequest(s));
	}

	/**
	 * Spaces are removed from the nick before sending, so "Ann Lee" goes out as "AnnLee". The
	 * server's returned nick is later copied back into the form by setNickname.
	 */
	private rx.Observable updateProfileRequest(String s) {
		return retrofitService.updateProfile(MintSettings.INSTANCE.getSesionToken(), new RequestUpdateProfile(
				formData.getNick().replace(" ", ""),
				formData.getAge(),
				formData.getSex(),
				s,
				formData.isLocalizationAccept(),
				new AdditionalInfo(
					formData.getDescription(),
					formData.getZodiacSign(),
					formData.getLookingFor(),
					formData.getMaritalStatus(),
					formData.getEyeColor(),
					formData.getHairColor()

				),
				formData.getCity(),
				formData.getLatitude(),
				formData.getLongitude()))
				.subscribeOn(rx.schedulers.Schedulers.io())
				.onErrorResumeNext(throwable1 -> onUpdateProfileError(throwable1));
	}

	/**
	 * Clears the saving flag and reports the error through errorHandler. The empty result ends
	 * this save before analytics, the second update or any navigation.
	 */
	private rx.Observable onUpdateProfileError(Throwable throwable1) {
		isSavingSubject.onNext(false);
		Logger.logError(this, "retrofit error", throwable1);
		errorHandler.handle(throwable1, true);

		return rx.Observable.empty();
	}

	/**
	 * savedSubject is a PublishSubject, so the field-change analytics only run while a view is
	 * bound to receive it.
	 */
	private void markSaved(ResponseProfile response) {
		savedSubject.onNext(true);
	}

	private void trackProfileUpdate(ResponseProfile response) {
		analytics.trackEvent("Klik w zapis edycji profilu",
				"profile:update", UserProfile.INSTANCE.getUserId());
	}

	/**
	 * Replaces the form's nick with the one the server returned. The profileService update and the
	 * change tracking then use the server's version.
	 */
	private void setNickname(ResponseProfile response) {
		formData.setNick(response.getNick());
	}

	/**
	 * Sends the same form fields to profileService, keyed by the form's profile id. Its Boolean
	 * result is passed along to updateLocationService and validateForm.
	 */
	private rx.Observable saveProfileToApi(ResponseProfile response) {
		return profileService
				.updateProfile(
						formData.getProfileId(),
						formData.getNick(),
						formData.getSex(),
						formData.getAge(),
						formData.getDescription(),
						formData.isLocalizationAccept(),
						formData.getCity(),
						formData.getLatitude(),
						formData.getLongitude(),
						formData.getZodiacSign(),
						formData.getLookingFor(),
						formData.getMaritalStatus(),
						formData.getEyeColor(),
						formData.getHairColor()
				)
				.subscribeOn(rx.schedulers.Schedulers.io())
				.onErrorResumeNext(err -> onResetSearchError(err));
	}

	/**
	 * Shows the error message through a ButtonItem event and clears the saving flag. The empty
	 * result skips the location service update, the search reset and closing the screen.
	 */
	private rx.Observable onResetSearchError(Throwable err) {
		Logger.logError(this, "update error ", err);
		eventBus.emit(new ButtonItem(err.getMessage()));
		isSavingSubject.onNext(false);
		return rx.Observable.empty();
	}

	/**
	 * Starts the location service when the user accepted localization and stops it otherwise, so
	 * background location follows the saved choice.
	 */
	private void updateLocationService(Boolean saved) {
		if (formData.isLocalizationAccept()) {
			LocationService.start(context, true);
		} else {
			LocationService.stop(context);
		}
	}

	/**
	 * Returns true when sex, age or location changed. Example: if only the description was edited,
	 * all three are unchanged, incomplete is false, the screen closes through validationSubject,
	 * saving is cleared, and the search reset is skipped. If age changed, this returns true and
	 * the search request is reset.
	 */
	private Boolean validateForm(Boolean b) {
		boolean incomplete = !(formData.isSexUnchanged() && formData.isAgeUnchanged() && formData.isLocationUnchanged());
		if (!incomplete) {
			validationSubject.onNext(true);
			isSavingSubject.onNext(false);
		}
		return incomplete;
	}

	/**
	 * Resets the search with the default radius string resource. Any response is mapped to true
	 * and any error to false, so emitSearchRequest runs in both cases.
	 */
	private rx.Observable resetSearchRequest(Boolean saved) {
		return profileService
				.resetSearchRequest(context.getString(R.string.search_radius_default_value), true)
				.subscribeOn(rx.schedulers.Schedulers.io())
				.map(s -> isSearchValid(s))
				.onErrorResumeNext(err -> onSearchRequestError(err));
	}

	private static Boolean isSearchValid(RequestSearch s) {
		return true;
	}

	private rx.Observable onSearchRequestError(Throwable err) {
		Logger.logError(this, "reset SearchRequest error", err);
		return rx.Observable.just(Boolean.valueOf(false));
	}

	/**
	 * Asks the screen bus to run the search again, then closes the screen and clears the saving
	 * flag.
	 */
	private void emitSearchRequest(Boolean saved) {
		screenEventBus.emit(new SearchRequestEvent());

		validationSubject.onNext(true);
		isSavingSubject.onNext(false);
	}

	/**
	 * Request code 31 is the one openGalleryChooser uses.
	 */
	private static Boolean isGalleryPickRequest(ActivityResultEvent result) {
		return result.getRequestCode() == 31;
	}

	/**
	 * Acts as a filter with a side effect: a result that is not OK stops the animation here,
	 * because no later step will run for it.
	 */
	private Boolean handleGalleryPickResult(ActivityResultEvent result) {
		if (result.getResultCode() == Activity.RESULT_OK) {
			return true;
		} else {
			animationSubject.onNext(false);
			return false;
		}
	}

	private static Uri extractGalleryUri(ActivityResultEvent result) {
		return result.getData().getData();
	}

	private static Boolean isNotNullUri(Uri uri) {
		return uri != null;
	}

	private void onGalleryUriResult(Uri uri) {
		animationSubject.onNext(true);
	}

	/**
	 * Runs a single content provider query on io for the media DATA column. take(1) ends the live
	 * query after its first result.
	 */
	private rx.Observable resolveGalleryPath(Uri ur) {
		return com.squareup.sqlbrite.SqlBrite
				.create()
				.wrapContentProvider(context.getContentResolver(), rx.schedulers.Schedulers.io())
				.createQuery(ur, new String[] { MediaStore.Images.Media.DATA }, null, null, null, false)
				.take(1)
				.distinct()
				.concatMap((rx.functions.Func1) ((rx.functions.Func1<com.squareup.sqlbrite.SqlBrite.Query, rx.Observable>) query -> readPathFromCursor(query)));
	}

	/**
	 * Reads the first row only. It emits true once the path is queued on photoSubject and false
	 * when the cursor is null or empty, and it closes the cursor on both paths. A missing column
	 * throws, which reaches onGalleryImageError.
	 */
	private rx.Observable readPathFromCursor(com.squareup.sqlbrite.SqlBrite.Query query) {
		Cursor c = query.run();
		if (c != null && c.moveToFirst()) {
			try {
				String path = c.getString(c.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
				File f = new File(path);
				photoSubject.onNext(f);
				analytics.trackEvent("Dodanie Fotka GALERIA", "profile:update", UserProfile.INSTANCE.getUserId());
				return rx.Observable.just(Boolean.valueOf(true));
			} finally {
				c.close();
			}
		}
		if (c != null)
			c.close();
		return rx.Observable.just(Boolean.valueOf(false));
	}

	private rx.Observable onGalleryImageError(Throwable err) {
		Logger.logError(this, "gallery image error", err);
		animationSubject.onNext(false);
		return rx.Observable.empty();
	}

	/**
	 * Request code 32 is the one openCamera uses.
	 */
	private static Boolean isCameraRequest(ActivityResultEvent result) {
		return result.getRequestCode() == 32;
	}

	private Boolean handleCameraResult(ActivityResultEvent result) {
		if (result.getResultCode() == Activity.RESULT_OK) {
			return true;
		} else {
			animationSubject.onNext(false);
			return false;
		}
	}

	private void onCameraResultOk(ActivityResultEvent result) {
		animationSubject.onNext(true);
	}

	/**
	 * The camera wrote into photoFile, so that same file is queued for upload. The empty result
	 * ends this inner stream.
	 */
	private rx.Observable onCameraCapture(ActivityResultEvent result) {
		photoSubject.onNext(photoFile);
		analytics.trackEvent("Dodanie Fotka APARAT", "profile:update", UserProfile.INSTANCE.getUserId());
		return rx.Observable.empty();
	}

	private rx.Observable onCameraResultError(Throwable err) {
		Logger.logError(this, "gallery image error", err);
		animationSubject.onNext(false);
		return rx.Observable.empty();
	}

	/**
	 * Request code 30 is used by both social pickers, Facebook and Instagram.
	 */
	private static Boolean isGalleryRequest(ActivityResultEvent result) {
		return result.getRequestCode() == 30;
	}

	private Boolean handleGalleryResult(ActivityResultEvent result) {
		if (result.getResultCode() == Activity.RESULT_OK) {
			return true;
		} else {
			animationSubject.onNext(false);
			return false;
		}
	}

	private void onGalleryPicked(ActivityResultEvent result) {
		animationSubject.onNext(true);
	}

	/**
	 * Source 0 is the Facebook picker and source 1 the Instagram picker, matching the second
	 * argument each opener passes to GalleryActivity.createIntent. Other sources log no analytics.
	 */
	private void onSocialPickResult(ActivityResultEvent f) {
		switch (GalleryActivity.getSource(f.getData())) {
			case 0:
				analytics.trackEvent("Dodanie Fotka FB",
						"profile:update", UserProfile.INSTANCE.getUserId());
				break;
			case 1:
				analytics.trackEvent("Dodanie Fotka INSTA",
						"profile:update", UserProfile.INSTANCE.getUserId());
				break;
			default:
				break;
		}
	}

	private static ArrayList getPickedUrls(ActivityResultEvent result) {
		return GalleryActivity.getUrls(result.getData());
	}

	private static Boolean hasPickedUrls(ArrayList urls) {
		return urls != null && !urls.isEmpty();
	}

	/**
	 * Only the first picked URL is uploaded, even when several are returned.
	 */
	private rx.Observable uploadPickedUrl(ArrayList urls) {
		return retrofitService
				.addGalleryImageFromUrl(MintSettings.INSTANCE.getSesionToken(), new
						RequestAddPictureFromUrl((String) urls.get(0), true))
				.subscribeOn(rx.schedulers.Schedulers.io())
				.onErrorResumeNext(e -> onUploadAvatarError(e));
	}

	/**
	 * Reports the error and stops the animation. The empty result keeps the social picker
	 * subscription alive.
	 */
	private rx.Observable onUploadAvatarError(Throwable e) {
		Logger.logError(this, "upload avatar error", e);
		errorHandler.handle(e, true);
		animationSubject.onNext(false);
		return rx.Observable.empty();
	}

	/**
	 * Reloads the profile through loadProfileSubject, then marks the new avatar as waiting and
	 * pushes its full-size URL, which reloads the avatar image and the colors. The profile field
	 * must already be set by the refresh pipeline.
	 */
	private void setAvatarWaiting(Avatar av) {
		loadProfileSubject.onNext(true);

		profile.setWaitingCustomAvatar(av.getId());
		avatarUrlSubject.onNext(avatarUrls.fullSizeUrl(av));
		Logger.log(this, av.toString());
	}

	/**
	 * With an empty session token no request is made and nothing is emitted, so nothing reaches
	 * profileSubject.
	 */
	private rx.Observable loadMyProfile(Boolean load) {
		return rx.Observable.just(MintSettings.INSTANCE.getSesionToken())
			.filter(s -> isNotBlankToken(s))
			.flatMap(s -> fetchProfile(s))
			;
	}

	private static Boolean isNotBlankToken(String s) {
		return !TextUtils.isEmpty(s);
	}

	private rx.Observable fetchProfile(String s) {
		return retrofitService
				.getMyProfile(s)
				.subscribeOn(rx.schedulers.Schedulers.io())
				.onErrorResumeNext(e -> onGetProfileError(e));
	}

	private rx.Observable onGetProfileError(Throwable e) {
		Logger.logError(this, "get profile", e);
		errorHandler.handle(e, true);
		return rx.Observable.empty();
	}

	/**
	 * Emits the stored profile. A failure shows the store-profile error message and emits nothing.
	 */
	private rx.Observable storeProfile(MyProfile pr) {
		return profileService
				.storeProfile(pr)
				.onErrorResumeNext(e -> onStoreProfileError(e));
	}

	private rx.Observable onStoreProfileError(Throwable e) {
		Logger.logError(this, "store profile", e);
		eventBus.emit(new ButtonItem(R.string.error_store_profile));
		return rx.Observable.empty();
	}

	/**
	 * The full-size part is the original bitmap compressed to JPEG. The thumbnail is scaled to
	 * exactly 250 by 250, so the aspect ratio is not kept. The two multipart names are
	 * fullSizeFile and file.
	 */
	private rx.Observable uploadBitmapAvatar(Bitmap bm) {
		final Bitmap bm_ = Bitmap.createScaledBitmap(bm, 250, 250, true);
		final MultipartBody.Part metaPart = MultipartBody.Part.createFormData("fullSizeFile", "avatar",
			RequestBody.create(MediaType.parse("image/jpeg"), AvatarUrls.compressToJpegBytes(bm)));
		final MultipartBody.Part metaPar1t = MultipartBody.Part.createFormData("file", "thumbnail",
			RequestBody.create(MediaType.parse("image/jpeg"), AvatarUrls.compressToJpegBytes(bm_)));
		return retrofitService
			.uploadAvatar(MintSettings.INSTANCE.getSesionToken(), metaPart, metaPar1t)
			.onErrorResumeNext(e -> onUploadBitmapError(e));
	}

	private rx.Observable onUploadBitmapError(Throwable e) {
		Logger.logError(this, "upload avatar", e);
		errorHandler.handle(e, true);
		animationSubject.onNext(false);
		return rx.Observable.empty();
	}

	/**
	 * Links the uploaded avatar to the profile. A failure is reported and mapped to false, but the
	 * map still passes the avatar on, so it is shown either way.
	 */
	private rx.Observable markPhotoUploaded(Avatar av) {
		return profileService
				.updateAvatar(formData.getProfileId(), av.getId())
				.subscribeOn(rx.schedulers.Schedulers.io())
				.onErrorResumeNext(e -> onUpdateAvatarUrlError(e))
				.map(r -> avatarWithFile(av, (Boolean) r));
	}

	private rx.Observable onUpdateAvatarUrlError(Throwable err) {
		Logger.logError(this, "update error ", err);
		eventBus.emit(new ButtonItem(err.getMessage()));
		isSavingSubject.onNext(false);
		return rx.Observable.just(Boolean.valueOf(false));
	}

	private void applyAvatar(Avatar av) {
		profile.setWaitingCustomAvatar(av.getId());
		avatarUrlSubject.onNext(avatarUrls.fullSizeUrl(av));
	}

	/**
	 * Blocks on Glide's get(), so it must run off the main thread, as the io observeOn upstream
	 * ensures. Caching is off, so a new photo written to the reused photoFile path is decoded
	 * fresh. The raw file becomes the full-size part and the 250 by 250 bitmap becomes the
	 * thumbnail.
	 */
	private rx.Observable uploadFileAvatar(File f) {
		Bitmap bm = null;
		try {
			bm = (Bitmap) com.bumptech.glide.Glide
					.with(context)
					.load(f)
					.asBitmap()
					.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
					.skipMemoryCache(true)
					.transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{ new com.i.a.a.a.a_2() })
					.into(250, 250)
					.get();
		} catch (InterruptedException | ExecutionException e) {
			return onUploadFileError(e);
		}

		final MultipartBody.Part metaPart = MultipartBody.Part.createFormData("fullSizeFile", "avatar",
			RequestBody.create(MediaType.parse("image/jpeg"), f));
		final MultipartBody.Part metaPar1t = MultipartBody.Part.createFormData("file", "thumbnail",
			RequestBody.create(MediaType.parse("image/jpeg"), AvatarUrls.compressToJpegBytes(bm)));
		return retrofitService
			.uploadAvatar(MintSettings.INSTANCE.getSesionToken(), metaPart, metaPar1t)
			.onErrorResumeNext(e -> onUploadFileError(e));
	}

	private rx.Observable onUploadFileError(Throwable e) {
		Logger.logError(this, "upload avatar", e);
		errorHandler.handle(e, true);
		animationSubject.onNext(false);
		return rx.Observable.empty();
	}

	/**
	 * Works the same way as markPhotoUploaded: a failed link is reported, but the avatar still
	 * reaches applyAvatarFile.
	 */
	private rx.Observable updateAvatarFile(Avatar av) {
		return profileService
				.updateAvatar(formData.getProfileId(), av.getId())
				.subscribeOn(rx.schedulers.Schedulers.io())
				.onErrorResumeNext(e -> onUpdateAvatarFileError(e))
				.map(r -> avatarOf(av, (Boolean) r));
	}

	private rx.Observable onUpdateAvatarFileError(Throwable err) {
		Logger.logError(this, "update error ", err);
		eventBus.emit(new ButtonItem(err.getMessage()));
		isSavingSubject.onNext(false);
		return rx.Observable.just(Boolean.valueOf(false));
	}

	private void applyAvatarFile(Avatar av) {
		profile.setWaitingCustomAvatar(av.getId());
		avatarUrlSubject.onNext(avatarUrls.fullSizeUrl(av));
	}

	/**
	 * Statuses 0 and 3 turn localization off and clear the location. Status 1 takes the accepted
	 * flag from the event but clears the location. Status 2 takes the flag and also stores the
	 * location name and coordinates. Other values change nothing.
	 */
	private void handleLocationStatus(LocationStatusEvent status) {
		Logger.log(this, "location status: " + status);
		switch (status.getStatus()) {
			case 0:
			case 3:
				formData.setLocalizationAccept(false);
				formData.clearLocation();
				break;
			case 1:
				formData.setLocalizationAccept(status.isAccepted());
				formData.clearLocation();
				break;
			case 2:
				formData.setLocalizationAccept(status.isAccepted());
				formData.setLocation(status.getLocationName(), status.getLatLng());
				break;
			default:
				break;
		}
	}

	private void logColorUrl(String url_) {
		Logger.log(this, "color generator url to load edit profile " + url_);
	}

	/**
	 * Decode errors are logged with the URL and turned into an empty result, so a bad URL does not
	 * end the palette pipeline.
	 */
	private rx.Observable loadPaletteBitmap(com.bumptech.glide.RequestManager requestManager, String s) {
		return ImageLoader
				.loadBitmap(requestManager, context, s)
				.subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
				.onErrorResumeNext(th -> onPaletteError(s, th));
	}

	private rx.Observable onPaletteError(String url_, Throwable th) {
		Logger.logError(this, "getBitmapForColorPalette error " + url_, th);
		return rx.Observable.empty();
	}

	/**
	 * Palette extraction runs on the computation scheduler so that it does not block the main
	 * thread.
	 */
	private rx.Observable extractPalette(Bitmap bmp) {
		return colorPaletteLoader
				.extractColors(bmp)
				.subscribeOn(rx.schedulers.Schedulers.computation());
	}

	private static Boolean isColorSetPresent(PaletteColorProvider.ColorSet colors) {
		return colors != null;
	}

	/**
	 * Writes the five colors into the UserProfile singleton. buildColorPair reads them back when
	 * colorsReadySubject fires.
	 */
	private static void storeColors(PaletteColorProvider.ColorSet colors) {
		UserProfile.INSTANCE.setColors(
				colors.getBackgroundColor(),
				colors.getDarkBackgroundColor(),
				colors.getTextColor(),
				colors.getAccentColor(),
				colors.getDarkAccentColor()
		);
	}

	private void showHeaderPlaceholder(PaletteColorProvider.ColorSet colors) {
		eventBus.emit(new HeaderPlaceholder());
	}

	private void markColorsReady(PaletteColorProvider.ColorSet colors) {
		colorsReadySubject.onNext(true);
	}

	/**
	 * Undoes the handler registration from bindScope.
	 */
	@Override
	protected void unbindScope() {
		super.unbindScope();
		backHandlerStack.removeHandler(this);
	}

	/**
	 * Wires the layout each time a view binds. It fills the spinners, adds the location pane, and
	 * subscribes to the subjects and widget events. Behavior subjects replay their latest values
	 * here, so a re-created view gets the current colors, saving state, avatar URL and profile
	 * back.
	 */
	@Override
	protected void bindView(Bundle savedInstanceState) {
		super.bindView(savedInstanceState);

		final EditProfileView view = getView();

		final Context context = view.getContext();
		final com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(context);

		// The model is bound and pending bindings are run before the adapters are set, so the
		// layout already shows the form's values.
		view.binding.setModel(formData);
		view.binding.executePendingBindings();

		ArrayAdapter<SpinnerItem> age = adapterProvider.get();
		age.addAll(ageItems);
		view.binding.ageSpinner.setAdapter(age);

		final ArrayAdapter<SpinnerItem> sex = adapterProvider.get();
		sex.addAll(sexItems);
		view.binding.sexSpinner.setAdapter(sex);

		final ArrayAdapter<SpinnerItem> zodiac = adapterProvider.get();
		// The lists are fields and bindView can run more than once, so they are cleared before
		// being refilled to avoid duplicate items.
		zodiacItems.clear();
		for (String code : zodiacMap.keySet()) {
			zodiacItems.add(new SpinnerItem(code, zodiacMap.get(code)));
		}
		zodiac.addAll(zodiacItems);
		view.binding.zodiacSpinner.setAdapter(zodiac);

		final ArrayAdapter<SpinnerItem> eyeColor = adapterProvider.get();
		eyeColorItems.clear();
		for (String code : eyeColorMap.keySet()) {
			eyeColorItems.add(new SpinnerItem(code, eyeColorMap.get(code)));
		}
		eyeColor.addAll(eyeColorItems);
		view.binding.eyeColorSpinner.setAdapter(eyeColor);

		final ArrayAdapter<SpinnerItem> hairColor = adapterProvider.get();
		hairColorItems.clear();
		for (String code : hairColorMap.keySet()) {
			hairColorItems.add(new SpinnerItem(code, hairColorMap.get(code)));
		}
		hairColor.addAll(hairColorItems);
		view.binding.hairColorSpinner.setAdapter(hairColor);

		// mutate() gives this icon its own state, so tinting it in setAccentTints does not affect
		// other users of the same drawable.
		final Drawable back = android.support.v4.graphics.drawable.DrawableCompat.wrap(
				android.support.v4.content.ContextCompat.getDrawable(context, R.drawable.ic_navigate_back_24dp)).mutate();
		view.binding.toolbar.setNavigationIcon(back);

		//Background changer
		addLoadSubscription(
				backgroundColorSubject
				.distinctUntilChanged()
				.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe((rx.functions.Action1<Integer>) c -> {
					// Runs for each distinct background value, which includes every frame of the
					// color animation.
					setBackgroundTints(view, c);
				}));

		// The location pane starts from the form's current values. lw is later used for colors,
		// location errors and profile updates.
		final LocationView lw = (LocationView) PaneInflater.inflate(new LocationPaneComponent(formData.isLocalizationAccept(),
			formData.getCity(), formData.getLatitude(), formData.getLongitude(), "profile:update"), view.binding.locationContainer);

		addLoadSubscription(
				accentColorSubject
				.distinctUntilChanged()
				.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe((rx.functions.Action1<Integer>) c -> {
					// Runs for each distinct accent value, including each animation frame, and
					// also tints the back icon.
					setAccentTints(view, back, c);
				}));

		// Each time the colors are ready, the dark colors are applied at once and the location
		// pane gets the new pair. The background and accent then either jump to the new values or
		// animate to them.
		addLoadSubscription(
				colorsReadySubject
				.map(ready -> buildColorPair(view, ready))
				.doOnNext((rx.functions.Action1<android.support.v4.util.Pair>) pair -> applyColorPair(lw, pair))
				.filter(pair -> setColorsIfChanged(pair))
				.flatMap(pair -> loadColorsFor(pair))
				.subscribe()
		);

		addLoadSubscription(
				colorUrlSubject
				.cache()
				.flatMap(url_ -> loadPaletteFor(requestManager, context, url_))
				.subscribe((rx.functions.Action1<Bitmap>) bitmap -> setAvatarBitmap(view, bitmap))
			);

		// Each distinct avatar URL goes to the background image loader and the palette pipeline,
		// and is also loaded into the avatar view.
		addLoadSubscription(
				avatarUrlSubject
				.distinctUntilChanged()
				.doOnNext((rx.functions.Action1<String>) colorUrlSubject::onNext)
				.doOnNext((rx.functions.Action1<String>) paletteUrlSubject::onNext)
				.flatMap(url_ -> loadAvatarUrl(requestManager, view, url_))
				.subscribe()
			);

		//Back behavior
		addLoadSubscription(com.jakewharton.rxbinding.support.v7.widget.RxToolbar.navigationClicks(view.binding.toolbar)
				.throttleFirst(200L, TimeUnit.MILLISECONDS)
				.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe((rx.functions.Action1<Void>) click -> onBackClicked(click))
		);

		//Progress
		addLoadSubscription(
				isSavingSubject
				.subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
				.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe((rx.functions.Action1<Boolean>) saving -> setProgressVisibility(view, saving))
		);

		//Gender
		addLoadSubscription(
				genderSubject
				.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
				.map(female -> buildMaritalItems(context, female))
				.subscribe((rx.functions.Action1<List>) arr -> setMaritalItems(view, arr))
		);

		//Instagram
		addLoadSubscription(com.jakewharton.rxbinding.view.RxView.clicks(view.binding.instagramButton)
				.throttleFirst(200L, TimeUnit.MILLISECONDS)
				.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
				.map(click -> getInstagramToken(click))
				.concatMap((rx.functions.Func1) ((rx.functions.Func1<String, rx.Observable>) t -> fetchInstagramToken(context, t)))
				.filter(s -> isNotBlankString((String) s))
				.subscribe((rx.functions.Action1<String>) s -> openInstagramPicker(context, s))
		);

		//Facebook
		addLoadSubscription(com.jakewharton.rxbinding.view.RxView.clicks(view.binding.facebookButton)
				.throttleFirst(200L, TimeUnit.MILLISECONDS)
				.map(click -> currentFacebookToken(click))
				.flatMap(t -> loginFacebook(t))
				.filter((rx.functions.Func1<Boolean, Boolean>) Boolean::valueOf)
				.subscribe((rx.functions.Action1<Boolean>) loggedIn -> openFacebookPicker(loggedIn))
		);

		//Open Gallery
		addLoadSubscription(com.jakewharton.rxbinding.view.RxView.clicks(view.binding.galleryButton)
				.doOnNext((rx.functions.Action1<Void>) click -> logClick(click))
				.throttleFirst(200L, TimeUnit.MILLISECONDS)
				.map(click -> isMarshmallowOrLater(click))
				.filter(b -> requestStoragePermissionIfDenied(b))
				.subscribe((rx.functions.Action1<Boolean>) b -> showStoragePermission33(b))
		);

		//Take photo
		addLoadSubscription(com.jakewharton.rxbinding.view.RxView.clicks(view.binding.cameraButton)
				.throttleFirst(200L, TimeUnit.MILLISECONDS)
				.map(click -> isSdkAtLeastM(click))
				.filter(b -> requestPermissionIfNotGranted(b))
				.subscribe((rx.functions.Action1<Boolean>) b -> showStoragePermission34(b))
		);

		// Permission results come either as a PermissionResultEvent or as a SelectionState, which
		// is turned into one. Only the storage request 33 and any request 34 pass. Granted results
		// open the gallery or the camera.
		addLoadSubscription(
				rx.Observable
						.merge(
								eventBus
										.ofType(PermissionResultEvent.class)
										.doOnNext((rx.functions.Action1<PermissionResultEvent>) result -> logPermission12(result)),
								eventBus
										.ofType(SelectionState.class)
										.filter(state -> state.selectedIndices.length != 0)
										.map(state -> toPermissionResult(state))
										.doOnNext((rx.functions.Action1<PermissionResultEvent>) result -> logPermission13(result))
						)
						.filter(result -> isStoragePermission(result))
						.doOnNext((rx.functions.Action1<PermissionResultEvent>) e -> logPermission3(e))
						.filter(result -> isGranted(result))
						.subscribe((rx.functions.Action1<PermissionResultEvent>) e -> handlePermission(e))
		);

		//Track changed fields
		addLoadSubscription(savedSubject.subscribe((rx.functions.Action1<Boolean>) saved -> logFormChanges(saved)));

		//Age picker
		addLoadSubscription(com.jakewharton.rxbinding.widget.RxAdapterView.itemSelections(view.binding.ageSpinner)
				.filter(i -> isValidAgeIndex(i))
				.subscribe((rx.functions.Action1<Integer>) i -> onAgeSelected(view, i))
		);

		//Zodiac picker
		addLoadSubscription(com.jakewharton.rxbinding.widget.RxAdapterView.itemSelections(view.binding.zodiacSpinner)
				.filter(i -> isValidZodiacIndex(i))
				.subscribe((rx.functions.Action1<Integer>) i -> onZodiacSelected(view, i))
		);

		//Eye picker
		addLoadSubscription(com.jakewharton.rxbinding.widget.RxAdapterView.itemSelections(view.binding.eyeColorSpinner)
				.filter(i -> isValidEyeIndex(i))
				.subscribe((rx.functions.Action1<Integer>) i -> onEyeSelected(view, i))
		);

		//Hair picker
		addLoadSubscription(com.jakewharton.rxbinding.widget.RxAdapterView.itemSelections(view.binding.hairColorSpinner)
				.filter(i -> isValidHairIndex(i))
				.subscribe((rx.functions.Action1<Integer>) i -> onHairSelected(view, i))
		);

		//Marital picker
		addLoadSubscription(com.jakewharton.rxbinding.widget.RxAdapterView.itemSelections(view.binding.maritalStatusSpinner)
				.filter(i -> isValidMaritalIndex(i))
				.subscribe((rx.functions.Action1<Integer>) i -> onMaritalSelected(view, i))
		);

		//Gender picker
		addLoadSubscription(com.jakewharton.rxbinding.widget.RxAdapterView.itemSelections(view.binding.sexSpinner)
				.subscribe((rx.functions.Action1<Integer>) i -> onSexSelected(view, i))
		);

		//Save button
		addLoadSubscription(com.jakewharton.rxbinding.view.RxView.clicks(view.binding.saveButton)
				.throttleFirst(200L, TimeUnit.MILLISECONDS)
				.filter(click -> validateNickAndLocation(view, context, lw, click))
				.subscribe((rx.functions.Action1<Void>) click -> clearFocusAndSave(view, click))
		);

		//Validating input
		addLoadSubscription(com.jakewharton.rxbinding.widget.RxTextView.textChanges(view.binding.nickInput)
				.debounce(300L, TimeUnit.MILLISECONDS)
				.map(i -> isValidNick((CharSequence) i))
				.subscribe((rx.functions.Action1<Boolean>) valid -> setLocationVisibility(valid))
		);

		// Watches the nick field's IME actions so the Next key can close the keyboard or show the
		// nick error.
		addLoadSubscription(com.jakewharton.rxbinding.widget.RxTextView.editorActionEvents(view.binding.nickInput)
				.subscribe((rx.functions.Action1<TextViewEditorActionEvent>) a -> onNickEditorAction(view, context, a))
		);

		//Hide keyboard
		addLoadSubscription(eventBus
				.ofType(CancelSignal.class)
				.subscribe((rx.functions.Action1<CancelSignal>) c -> hideKeyboard(view, c)));

		//Animation
		final Animation anim = AnimationUtils.loadAnimation(context, R.anim.rotation);
		// Each true starts the rotation on the avatar and each false cancels it. flatMap lets a
		// cancel run while a start is still active.
		addLoadSubscription(animationSubject
				.subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
				.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
				.flatMap(aStrt -> startAvatarAnimation(anim, view, aStrt))
				.subscribe()
		);

		//Camera permission
		addLoadSubscription(permissionSubject
				.filter(request -> identity(request))
				.filter(request -> checkTempFileDeleted(request))
				.subscribe((rx.functions.Action1<Boolean>) request -> openCamera(request))
		);

		//Gallery Avatar
		addLoadSubscription(com.jakewharton.rxbinding.view.RxView
				.clicks(view.binding.avatarImage)
				.filter(click -> hasProfile(click))
				.subscribe((rx.functions.Action1<Void>) click -> openAvatarGallery(context, view, click))
		);

		//Validation
		addLoadSubscription(validationSubject
				.distinctUntilChanged()
				.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe((rx.functions.Action1<Boolean>) done -> finishIfNotLoggedIn(context, done))
		);

		//Discard decision
		addLoadSubscription(discardSubject
				.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
				.flatMap(discard -> showSaveDialog(context, discard))
				.subscribe((rx.functions.Action1<Boolean>) save -> onDiscardDecision(view, save))
		);

		//Fill form from profile
		addLoadSubscription(
				profileSubject
					.distinctUntilChanged()
					.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
					.subscribe((rx.functions.Action1<MyProfile>) p -> fillFromProfile(lw, view, p))
		);
	}

	/**
	 * SRC mode replaces each spinner popup's color entirely with the current background.
	 */
	private static void setBackgroundTints(EditProfileView view, Integer c) {
		view.binding.ageSpinner.getPopupBackground().setColorFilter(c, PorterDuff.Mode.SRC);
		view.binding.sexSpinner.getPopupBackground().setColorFilter(c, PorterDuff.Mode.SRC);
		view.binding.zodiacSpinner.getPopupBackground().setColorFilter(c, PorterDuff.Mode.SRC);
		view.binding.eyeColorSpinner.getPopupBackground().setColorFilter(c, PorterDuff.Mode.SRC);
		view.binding.hairColorSpinner.getPopupBackground().setColorFilter(c, PorterDuff.Mode.SRC);
		view.binding.maritalStatusSpinner.getPopupBackground().setColorFilter(c, PorterDuff.Mode.SRC);
	}

	/**
	 * Also recolors each spinner's selected item view. That view is null before the spinner shows
	 * a selection, which is why each one is checked before use.
	 */
	private static void setAccentTints(EditProfileView view, Drawable back, Integer c) {
		view.binding.toolbar.setTitleTextColor(c);
		view.binding.toolbar.setSubtitleTextColor(c);
		view.binding.nickInputLayout.setDefaultHintTextColor(ColorStates.createColorStateList(c, c, c));
		view.binding.nickInput.setTextColor(c);
		view.binding.ageLabel.setTextColor(c);
		view.binding.sexLabel.setTextColor(c);
		view.binding.eyeColorLabel.setTextColor(c);
		view.binding.hairColorLabel.setTextColor(c);
		view.binding.maritalStatusLabel.setTextColor(c);
		view.binding.zodiacLabel.setTextColor(c);
		view.binding.locationLabel.setTextColor(c);
		view.binding.descriptionInputLayout.setDefaultHintTextColor(ColorStates.createColorStateList(c, c, c));
		view.binding.descriptionInput.setTextColor(c);
		view.binding.lookingForLabel.setTextColor(c);
		view.binding.aboutLabel.setTextColor(c);
		view.binding.flirtLabel.setTextColor(c);
		view.binding.friendshipLabel.setTextColor(c);
		view.binding.loveLabel.setTextColor(c);
		view.binding.romanceLabel.setTextColor(c);
		view.binding.chatLabel.setTextColor(c);
		view.binding.relationshipLabel.setTextColor(c);
		view.binding.meetingLabel.setTextColor(c);
		view.binding.travelLabel.setTextColor(c);

		TextView sexTextView = (TextView) view.binding.sexSpinner.getSelectedView();
		if (sexTextView != null)
			sexTextView.setTextColor(c);

		TextView ageTextView = (TextView) view.binding.ageSpinner.getSelectedView();
		if (ageTextView != null)
			ageTextView.setTextColor(c);

		TextView zodiacTextView = (TextView) view.binding.zodiacSpinner.getSelectedView();
		if (zodiacTextView != null)
			zodiacTextView.setTextColor(c);

		TextView eyeTextView = (TextView) view.binding.eyeColorSpinner.getSelectedView();
		if (eyeTextView != null)
			eyeTextView.setTextColor(c);

		TextView hairTextView = (TextView) view.binding.hairColorSpinner.getSelectedView();
		if (hairTextView != null)
			hairTextView.setTextColor(c);

		TextView maritalTextView = (TextView) view.binding.maritalStatusSpinner.getSelectedView();
		if (maritalTextView != null)
			maritalTextView.setTextColor(c);

		android.support.v4.graphics.drawable.DrawableCompat.setTint(view.binding.galleryButton.getDrawable(), c);
		android.support.v4.graphics.drawable.DrawableCompat.setTint(view.binding.cameraButton.getDrawable(), c);
		android.support.v4.graphics.drawable.DrawableCompat.setTint(view.binding.facebookButton.getDrawable(), c);
		android.support.v4.graphics.drawable.DrawableCompat.setTint(view.binding.instagramButton.getDrawable(), c);
		android.support.v4.graphics.drawable.DrawableCompat.setTint(view.binding.saveButton.getDrawable(), c);
		android.support.v4.graphics.drawable.DrawableCompat.setTint(back, c);

		view.binding.avatarImage.setBorderColor(c);
	}

	/**
	 * The ready value is ignored. The method applies the dark background and dark accent at once
	 * and tints the switch thumbs with the accent when checked and the dark accent when not. It
	 * returns the pair of background and accent for setColorsIfChanged.
	 */
	private static android.support.v4.util.Pair buildColorPair(EditProfileView view, Boolean ready) {
		final int color = UserProfile.INSTANCE.getDarkBackgroundColor();
		final int accent = UserProfile.INSTANCE.getDarkAccentColor();

		view.setBackgroundColor(color);
		android.support.v4.graphics.drawable.DrawableCompat.setTint(view.binding.nickInput.getBackground(), accent);

		// Order matters, because ColorStateList picks the first state set that matches.
		final int[][] states = new int[][] {
				new int[] { android.R.attr.state_checked }, // checked
				new int[] { -android.R.attr.state_checked }, // unchecked
		};

		final int[] colors = new int[] {
				UserProfile.INSTANCE.getAccentColor(),
				UserProfile.INSTANCE.getDarkAccentColor(),
		};

		android.support.v4.graphics.drawable.DrawableCompat
				.setTintList(android.support.v4.graphics.drawable.DrawableCompat.wrap(view.binding.flirtSwitch.getThumbDrawable()),
						new ColorStateList(states, colors));
		android.support.v4.graphics.drawable.DrawableCompat
				.setTintList(android.support.v4.graphics.drawable.DrawableCompat.wrap(view.binding.friendshipSwitch.getThumbDrawable()),
						new ColorStateList(states, colors));
		android.support.v4.graphics.drawable.DrawableCompat
				.setTintList(android.support.v4.graphics.drawable.DrawableCompat.wrap(view.binding.loveSwitch.getThumbDrawable()),
						new ColorStateList(states, colors));
		android.support.v4.graphics.drawable.DrawableCompat
				.setTintList(android.support.v4.graphics.drawable.DrawableCompat.wrap(view.binding.romanceSwitch.getThumbDrawable()),
						new ColorStateList(states, colors));
		android.support.v4.graphics.drawable.DrawableCompat
				.setTintList(android.support.v4.graphics.drawable.DrawableCompat.wrap(view.binding.chatSwitch.getThumbDrawable()),
						new ColorStateList(states, colors));
		android.support.v4.graphics.drawable.DrawableCompat
				.setTintList(android.support.v4.graphics.drawable.DrawableCompat.wrap(view.binding.relationshipSwitch.getThumbDrawable()),
						new ColorStateList(states, colors));
		android.support.v4.graphics.drawable.DrawableCompat
				.setTintList(android.support.v4.graphics.drawable.DrawableCompat.wrap(view.binding.meetingSwitch.getThumbDrawable()),
						new ColorStateList(states, colors));
		android.support.v4.graphics.drawable.DrawableCompat
				.setTintList(android.support.v4.graphics.drawable.DrawableCompat.wrap(view.binding.travelSwitch.getThumbDrawable()),
						new ColorStateList(states, colors));

		return new android.support.v4.util.Pair<>(UserProfile.INSTANCE.getBackgroundColor(), UserProfile.INSTANCE.getAccentColor());
	}

	/**
	 * The location pane gets the background plus the accent passed twice.
	 */
	private static void applyColorPair(LocationView lw, android.support.v4.util.Pair pair) {
		lw.getPresenter().setColors(((Integer) pair.first).intValue(), ((Integer) pair.second).intValue(),
				((Integer) pair.second).intValue());
	}

	/**
	 * If both subjects hold values and either color differs, it returns true and the change is
	 * animated. Otherwise the values are stored directly. Example: on the first bind both subjects
	 * are empty, so they are set without animation. Later, a stored background A and a new pair
	 * with background B return true, and A is animated to B. Equal values are emitted again but
	 * dropped by distinctUntilChanged.
	 */
	private Boolean setColorsIfChanged(android.support.v4.util.Pair p) {
		if (accentColorSubject.hasValue() && backgroundColorSubject.hasValue()
				&& (!((Integer) p.first).equals(backgroundColorSubject.getValue()) || !((Integer) p.second).equals(accentColorSubject.getValue()))) {
			return true;
		} else {
			backgroundColorSubject.onNext((Integer) p.first);
			accentColorSubject.onNext((Integer) p.second);
			return false;
		}
	}

	/**
	 * Both animators start from the subjects' current values, which setColorsIfChanged made sure
	 * exist. They run together for 200 ms and push each frame into the subjects, which drive the
	 * tint subscribers.
	 */
	private rx.Observable loadColorsFor(android.support.v4.util.Pair p) {
		final AnimatorSet set = new AnimatorSet();
		set.setDuration(200);
		set.setInterpolator(interpolator);

		final ValueAnimator backgroundAnimator = new ValueAnimator();
		backgroundAnimator.setIntValues(backgroundColorSubject.getValue(), (Integer) p.first);
		backgroundAnimator.setEvaluator(evaluator);
		backgroundAnimator.addUpdateListener(a -> { backgroundColorSubject.onNext((Integer) a
			.getAnimatedValue()); });

		final ValueAnimator accentAnimator = new ValueAnimator();
		accentAnimator.setIntValues(accentColorSubject.getValue(), (Integer) p.second);
		accentAnimator.setEvaluator(evaluator);
		accentAnimator.addUpdateListener(a -> { accentColorSubject.onNext((Integer) a.getAnimatedValue
			()); });

		set.play(backgroundAnimator);
		set.play(accentAnimator);

		return AnimatorObservable.startObservable(set);
	}

	/**
	 * Loads the image for the background view. Errors are logged and turned into an empty result,
	 * so the colorUrl subscription survives them.
	 */
	private rx.Observable loadPaletteFor(com.bumptech.glide.RequestManager requestManager, Context context, String s) {
		return ImageLoader
			.loadBackgroundBitmap(requestManager, context, s)
			.subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
			.onErrorResumeNext(e -> onPaletteLoadError(e));
	}

	private rx.Observable onPaletteLoadError(Throwable err) {
		Logger.logError(this, "error ", err);
		return rx.Observable.empty();
	}

	private static void setAvatarBitmap(EditProfileView view, Bitmap bitmap) {
		view.binding.backgroundImage.setImageBitmap(bitmap);
	}

	/**
	 * Loads the URL into the avatar view and emits the URL itself once loading succeeds. A failure
	 * is logged and emits nothing.
	 */
	private rx.Observable loadAvatarUrl(com.bumptech.glide.RequestManager requestManager, EditProfileView view, String url_) {
		return ImageLoader
				.loadAvatar(
						requestManager,
						context,
						url_,
						0,
						R.drawable.text_under_avatar,
						view.binding.avatarImage,
						false
				)
				.subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
				.onErrorResumeNext(th -> onAvatarLoadError(url_, th))
				.map(b -> avatarUrlFor(url_, (Bitmap) b));
	}

	private rx.Observable onAvatarLoadError(String url_, Throwable th) {
		Logger.logError(this, "load avatar error " + url_, th);
		return rx.Observable.empty();
	}

	/**
	 * Routes the toolbar navigation click to the activity's back press, the same path as the
	 * hardware back key.
	 */
	private void onBackClicked(Void click) {
		activityHolder.getActivityRef().onBackPressed();
	}

	private static void setProgressVisibility(EditProfileView view,
			Boolean saving) {
		view.binding.progress.setVisibility(saving ? View.VISIBLE : View.GONE);
	}

	/**
	 * Makes a new list on each call from a shared key array and a gender-specific label array,
	 * paired by index. The label array must be at least as long as the key array.
	 */
	private List buildMaritalItems(Context context, Boolean female) {
		maritalStatusItems = new LinkedList<>();
		String[] keyChoice, valueChoice;
		if(female){
			keyChoice = context.getResources().getStringArray(R.array.marital_keys);
			valueChoice = context.getResources().getStringArray(R.array.marital_value_female);
		} else {
			keyChoice = context.getResources().getStringArray(R.array.marital_keys);
			valueChoice = context.getResources().getStringArray(R.array.marital_value_male);
		}
		for(int i = 0; i < keyChoice.length; i++){
			maritalStatusItems.add(new SpinnerItem(keyChoice[i], valueChoice[i]));
		}

		return maritalStatusItems;
	}

	/**
	 * Each call uses a new adapter. It then reselects the form's current marital status by code;
	 * indexOf gives -1 when no item equals the probe.
	 */
	private void setMaritalItems(EditProfileView view, List arr) {
		ArrayAdapter<SpinnerItem> marital = adapterProvider.get();
		marital.addAll(arr);
		view.binding.maritalStatusSpinner.setAdapter(marital);
		view.binding.maritalStatusSpinner.setSelection(arr.indexOf(new SpinnerItem(formData.getMaritalStatus(), "")));
	}

	private static String getInstagramToken(Void click) {
		return  MintSettings.INSTANCE.getInstagramAccessToken();
	}

	/**
	 * An empty stored token is fetched through ObservableFactory and saved, and an existing token
	 * is reused. Empty results are dropped downstream.
	 */
	private static rx.Observable fetchInstagramToken(Context context, String t) {
		return (TextUtils.isEmpty(t)) ?
				ObservableFactory
				.instagramToken(context)
				.doOnNext((rx.functions.Action1<String>) MintSettings.INSTANCE::setInstagramAccessToken)
			:
				rx.Observable.just(t);
	}

	private static Boolean isNotBlankString(String s) {
		return !TextUtils.isEmpty(s);
	}

	/**
	 * Opens the gallery with source 1 under request 30. The token is only used as a gate and is
	 * not passed in the intent.
	 */
	private void openInstagramPicker(Context context, String s) {
    Intent galleryIntent = GalleryActivity.createIntent(context, 1, 1);
    activityHolder
				.getActivityRef()
        .startActivityForResult(galleryIntent, 30);
	}

	private static com.facebook.AccessToken currentFacebookToken(Void click) {
		return com.facebook.AccessToken.getCurrentAccessToken();
	}

	/**
	 * When there is no current token, the permission list is sent on the bus before login. A
	 * successful login maps to true. An error is logged and mapped to false, which the filter then
	 * drops.
	 */
	private rx.Observable loginFacebook(com.facebook.AccessToken token) {
    if (token == null) {
      eventBus.emit(new StringList(Arrays.asList(new String[]{"user_photos", "user_birthday",
          "public_profile"})));
    }
		return (token != null) ?
				rx.Observable.just(Boolean.valueOf(true))
				: FacebookRx.login(socialShareHelper).map(t -> isLoggedFacebook(t)).onErrorResumeNext(e -> onFacebookError(e));
	}

	private static Boolean isLoggedFacebook(com.facebook.AccessToken token) {
		return true;
	}

	private rx.Observable onFacebookError(Throwable e) {
		Logger.warn(this, e.getMessage());
		return rx.Observable.just(Boolean.valueOf(false));
	}

	/**
	 * Opens the gallery with source 0 under request 30, which onSocialPickResult tracks as a
	 * Facebook pick.
	 */
	private void openFacebookPicker(Boolean loggedIn) {
		Intent galleryIntent = GalleryActivity.createIntent(activityHolder
						.getActivityRef(), 0,
				1);
    activityHolder.getActivityRef().startActivityForResult(galleryIntent, 30);

	}

	private void logClick(Void b) {
		Logger.log(this, "click");
	}

	/**
	 * True means runtime permissions apply, so the storage permission is requested through the bus
	 * instead of opening the gallery.
	 */
	private static Boolean isMarshmallowOrLater(Void click) {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
	}

	/**
	 * Below Android M it opens the chooser at once and returns false, so no permission request is
	 * sent.
	 */
	private Boolean requestStoragePermissionIfDenied(Boolean needsPermission) {
		if (!needsPermission) {
			openGalleryChooser();
		}
		return needsPermission;
	}

	/**
	 * Request code 33 routes the grant back to openGalleryChooser through handlePermission.
	 */
	private void showStoragePermission33(Boolean needsPermission) {
		eventBus.emit(new CountedText(permission.WRITE_EXTERNAL_STORAGE, 33));
	}

	private static Boolean isSdkAtLeastM(Void b) {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
	}

	/**
	 * Below Android M it opens the camera at once through permissionSubject and returns false, so
	 * no permission request is sent.
	 */
	private Boolean requestPermissionIfNotGranted(Boolean needsPermission) {
		if (!needsPermission) {
			permissionSubject.onNext(true);
		}
		return needsPermission;
	}

	/**
	 * Request code 34 routes the grant back to the camera through handlePermission.
	 */
	private void showStoragePermission34(Boolean needsPermission) {
		eventBus.emit(new CountedText(permission.WRITE_EXTERNAL_STORAGE, 34));
	}

	private void logPermission12(PermissionResultEvent result) {
		Logger.log(this, "test1 12");
	}

	/**
	 * Only the first index and first option are used. The upstream filter makes sure
	 * selectedIndices is not empty.
	 */
	private static PermissionResultEvent toPermissionResult(SelectionState state) {
		return new PermissionResultEvent(state.selectedIndices[0], state.options[0], state.selectedIndex);
	}

	private void logPermission13(PermissionResultEvent result) {
		Logger.log(this, "test1 13");
	}

	/**
	 * Request 33 also needs the storage permission name, while request 34 passes for any
	 * permission.
	 */
	private static Boolean isStoragePermission(PermissionResultEvent e) {
		return (permission.WRITE_EXTERNAL_STORAGE.equals(e.permission) && e.requestCode == 33) || e.requestCode == 34;
	}

	private void logPermission3(PermissionResultEvent e) {
		Logger.log(this, "test1 3");
	}

	private static Boolean isGranted(PermissionResultEvent e) {
		return e.grantResult == PackageManager.PERMISSION_GRANTED;
	}

	/**
	 * Continues the action that asked for the permission: the gallery chooser for 33 and the
	 * camera for 34.
	 */
	private void handlePermission(PermissionResultEvent e) {
		switch (e.requestCode) {
			case 33:
				openGalleryChooser();
				break;
			case 34:
				permissionSubject.onNext(true);
				break;
			default:
				break;
		}
	}

	/**
	 * Sends one analytics event per changed field after a successful save. The sex event label
	 * depends on whether the new sex is "FEMALE".
	 */
	private void logFormChanges(Boolean saved) {
		if(!formData.isAgeUnchanged()) {
			analytics.trackEvent("Wybanie wieku", "profile:update", UserProfile.INSTANCE.getUserId());
		}
		if(!formData.isSexUnchanged()) {
			analytics.trackEvent("FEMALE".equals(formData.getSex()) ? "Wybór KOBIETA" : "Wybór MĘŻCZYZNA", "profile:update", UserProfile.INSTANCE.getUserId());
		}
		if(!formData.isEyeColorUnchanged()) {
			analytics.trackEvent("Edycja Oczy", "profile:update", UserProfile.INSTANCE.getUserId());
		}
		if(!formData.isHairColorUnchanged()) {
			analytics.trackEvent("Edycja Włosy", "profile:update", UserProfile.INSTANCE.getUserId());
		}
		if(!formData.isZodiacSignUnchanged()) {
			analytics.trackEvent("Edycja znak zodiaku", "profile:update", UserProfile.INSTANCE.getUserId());
		}
		if(!formData.isMaritalStatusUnchanged()) {
			analytics.trackEvent("Edycja status związku", "profile:update", UserProfile.INSTANCE.getUserId());
		}
		if(!formData.isLookingForUnchanged()) {
			analytics.trackEvent("Edycja Szukam", "profile:update", UserProfile.INSTANCE.getUserId());
		}
		if(!formData.isDescriptionUnchanged()) {
			analytics.trackEvent("Edycja Opisu",  "profile:update", UserProfile.INSTANCE.getUserId());
		}
		if(!formData.isNickUnchanged()) {
			analytics.trackEvent("Edycja Nicku",  "profile:update", UserProfile.INSTANCE.getUserId());
		}
	}

	/**
	 * Rejects -1, which itemSelections emits when nothing is selected, and any index past the end
	 * of the list.
	 */
	private Boolean isValidAgeIndex(Integer i) {
		return (ageItems != null) && (ageItems.size() > i) && (i >= 0);
	}

	/**
	 * Age is stored from the item's toString, while the other pickers store the item code.
	 */
	private void onAgeSelected(EditProfileView view, Integer i) {
		formData.setAge(ageItems.get(i).toString());
		TextView textView = (TextView) view.binding.ageSpinner.getSelectedView();
		if (textView != null)
			textView.setTextColor(UserProfile.INSTANCE.getAccentColor());
	}

	private Boolean isValidZodiacIndex(Integer i) {
		return (zodiacItems != null) && (zodiacItems.size() > i) && (i >= 0);
	}

	private void onZodiacSelected(EditProfileView view, Integer i) {
		formData.setZodiacSign(zodiacItems.get(i).getCode());
		TextView textView = (TextView) view.binding.zodiacSpinner.getSelectedView();
		if (textView != null)
			textView.setTextColor(UserProfile.INSTANCE.getAccentColor());
	}

	private Boolean isValidEyeIndex(Integer i) {
		return (eyeColorItems != null) && (eyeColorItems.size() > i) && (i >= 0);
	}

	private void onEyeSelected(EditProfileView view, Integer i) {
		formData.setEyeColor(eyeColorItems.get(i).getCode());
		TextView textView = (TextView) view.binding.eyeColorSpinner.getSelectedView();
		if (textView != null)
			textView.setTextColor(UserProfile.INSTANCE.getAccentColor());
	}

	private Boolean isValidHairIndex(Integer i) {
		return (hairColorItems != null) && (hairColorItems.size() > i) && (i >= 0);
	}

	private void onHairSelected(EditProfileView view, Integer i) {
		formData.setHairColor(hairColorItems.get(i).getCode());
		TextView textView = (TextView) view.binding.hairColorSpinner.getSelectedView();
		if (textView != null)
			textView.setTextColor(UserProfile.INSTANCE.getAccentColor());
	}

	private Boolean isValidMaritalIndex(Integer i) {
		return (maritalStatusItems != null) && (maritalStatusItems.size() > i) && (i >= 0);
	}

	private void onMaritalSelected(EditProfileView view, Integer i) {
		formData.setMaritalStatus(maritalStatusItems.get(i).getCode());
		TextView textView = (TextView) view.binding.maritalStatusSpinner.getSelectedView();
		if (textView != null)
			textView.setTextColor(UserProfile.INSTANCE.getAccentColor());
	}

	/**
	 * There is no bounds filter here. Index 0 counts as female, matching fillFromProfile, which
	 * selects 0 for "FEMALE".
	 */
	private void onSexSelected(EditProfileView view, Integer i) {
		formData.setSex(sexItems.get(i).getCode());
		genderSubject.onNext((i == 0));
		TextView textView = (TextView) view.binding.sexSpinner.getSelectedView();
		if (textView != null)
			textView.setTextColor(UserProfile.INSTANCE.getAccentColor());
	}

	/**
	 * When the nick is valid, the save goes ahead if localization is accepted, or if it is off but
	 * a city is set. Otherwise the location pane shows an error. An invalid nick shows the error
	 * with the minimum and maximum lengths.
	 */
	private Boolean validateNickAndLocation(EditProfileView view, Context context, LocationView lw, Void click) {
		final Pattern pattern = Pattern.compile("[$&+,:;=\\\\?@#|/'\"_<>^*()%!-]");
		// The nick must be non-empty, within the min/max length and free of the listed
		// punctuation. It must also reach the minimum length once spaces are removed, because spaces
		// are stripped before sending: with a minimum of 3, "a b" would go out as "ab".
		boolean isValid = !TextUtils.isEmpty(formData.getNick())
				&& formData.getNick().length() >= formData.getMinNickLength()
				&& formData.getNick().length() <= formData.getMaxNickLength()
				&& !pattern.matcher(formData.getNick()).find()
				&& formData.getNick().replace(" ", "").length() >= formData.getMinNickLength();
		if (isValid) {
			if (formData.isLocalizationAccept()) {
				return true;
			} else {
				if (!TextUtils.isEmpty(formData.getCity())) {
					return true;
				} else {
					lw.getPresenter().showError(context.getString(R.string.error_location_empty));
					return false;
				}
			}
		} else {
			view.binding.nickInput.setError(String.format(context.getResources().getString(R.string.error_wrong_nickname), formData.getMinNickLength(), formData.getMaxNickLength()));
			return false;
		}
	}

	/**
	 * Clears focus from the focused field before starting the save.
	 */
	private void clearFocusAndSave(EditProfileView view, Void click) {
		View focused = view.getFocusedChild();
		if (focused != null) {
			focused.clearFocus();
		}

		saveClicksSubject.onNext(true);
	}

	/**
	 * An empty field counts as valid here, so no error shows while it is blank; the save check
	 * still rejects it. Spaces are not removed. Example: with a minimum of 3, "ab" is flagged but
	 * "a b" is not.
	 */
	private Boolean isValidNick(CharSequence i) {
		int length = i.length();
		final Pattern pattern = Pattern.compile("[$&+,:;=\\\\?@#|/'\"_<>^*()%!-]");
		return ((length == 0) || ((length >= formData.getMinNickLength())
				&& (length <= formData.getMaxNickLength())))
				&& !pattern.matcher(i).find();
	}

	/**
	 * Stores the inverse of validity as the form's nick error flag, which onNickEditorAction
	 * checks.
	 */
	private void setLocationVisibility(Boolean valid) {
		formData.setNickError(!valid);
	}

	/**
	 * On Next with a valid nick it sends CancelSignal, which hides the keyboard, and clears focus.
	 * With an invalid nick it shows the error.
	 */
	private void onNickEditorAction(EditProfileView view, Context context, TextViewEditorActionEvent a) {
		if (a.actionId() == EditorInfo.IME_ACTION_NEXT) {
			if (!formData.hasNickError()) {
				eventBus.emit(new CancelSignal());
				view.binding.nickInput.clearFocus();
			} else {
				view.binding.nickInput.setError(String.format(context.getResources().getString(R.string.error_wrong_nickname),
						formData.getMinNickLength(), formData.getMaxNickLength()));
			}
		}
	}

	private void hideKeyboard(EditProfileView view, CancelSignal c) {
		((InputMethodManager)activityHolder
				.getActivityRef()
				.getSystemService(Context.INPUT_METHOD_SERVICE))
				.hideSoftInputFromWindow(
						view.getWindowToken(),
						0
				);
	}

	/**
	 * Java precedence binds onErrorResumeNext to the cancel branch only, so only an error while
	 * stopping the animation is logged and swallowed.
	 */
	private rx.Observable startAvatarAnimation(Animation anim, EditProfileView view, Boolean aStrt) {
		return
				(aStrt) ?
						AnimationObservable.startObservable(anim, view.binding.avatarImage)
						: AnimationObservable.cancelObservable(view.binding.avatarImage)
				.onErrorResumeNext(e -> onAnimationStopError(e));
	}

	private rx.Observable onAnimationStopError(Throwable e) {
		Logger.logError(this, "animation stop error", e);
		return rx.Observable.empty();
	}

	/**
	 * Any old file at photoFile is deleted so that the camera writes a new one. If deletion fails,
	 * an error message and EnabledHolder(false) are sent and the camera is not opened.
	 */
	private Boolean checkTempFileDeleted(Boolean request) {
		if (photoFile.exists() && photoFile.delete() == false) {
			eventBus.emit(new ButtonItem(R.string.error_locked_temporary_file_for_photo));
			eventBus.emit(new EnabledHolder(false));
			return false;
		} else {
			return true;
		}
	}

	private void openCamera(Boolean b) {
		Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		Uri fileUri;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			fileUri = FileProvider.getUriForFile(context,
					"pl.fenvitix.czater.provider",
					photoFile);
			takePictureIntent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
		} else {
			fileUri = Uri.fromFile(photoFile);
		}
		takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
		eventBus.emit(new ActivityResult(takePictureIntent, 32));
	}

	private Boolean hasProfile(Void b) {
		return profile != null;
	}

	/**
	 * hasProfile makes sure profile is set. The viewer gets a one-item URL list and a thumbnail,
	 * and the avatar view is a shared element for the transition.
	 */
	private void openAvatarGallery(Context context, EditProfileView view, Void click) {
		final Intent intent = new Intent(context, ActivityGalleryViewPager.class);
		final ArrayList<String> url_ = new ArrayList<>();
		url_.add(avatarUrls.avatarUrl(profile.getAvatar(), profile.getWaitingCustomAvatar()));
		intent.putExtra("ursl", url_);

		intent.putExtra("thumbnail", avatarUrls.thumbnailUrl(profile.getAvatar(),
			profile.getWaitingCustomAvatar()));

		final List<android.support.v4.util.Pair<View, String>> pairs = new LinkedList<>();
		pairs.add(new android.support.v4.util.Pair(view.binding.avatarImage, context.getString(R.string
			.transition_event_image)));

		android.support.v4.app.ActivityOptionsCompat options = android.support.v4.app.ActivityOptionsCompat.makeSceneTransitionAnimation(activityHolder
			.getActivityRef(), pairs.toArray(new android.support.v4.util.Pair[pairs
			.size()]));
		android.support.v4.app.ActivityCompat.startActivityForResult(activityHolder.getActivityRef(), intent, 0, options.toBundle());
	}

	/**
	 * Goes back in the Flow history. If there is nothing to go back to, it finishes the activity.
	 */
	private void finishIfNotLoggedIn(Context context, Boolean done) {
		if (!flow.Flow.get(context).goBack()) {
			activityHolder.getActivityRef().finish();
		}
	}

	/**
	 * Shows a yes/no save dialog with no title. distinct() lets each answer through only once.
	 */
	private rx.Observable showSaveDialog(Context context, Boolean discard) {
		return ObservableFactory
			.confirm(context,
				null,
				this.context.getString(R.string.popup_save_data_text))
			.subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
			.distinct();
	}

	/**
	 * A yes answer clicks the save button, so the save goes through the same nick and location
	 * checks. A no answer closes the screen without saving.
	 */
	private void onDiscardDecision(EditProfileView view, Boolean save) {
		if (save) {
			view.binding.saveButton.callOnClick();
		} else {
			validationSubject.onNext(true);
		}
	}

	/**
	 * Updates the form model first, then the avatar, the location pane and the spinner positions.
	 * The selection listeners then write the same values back into the form. Example: the age
	 * position is age minus 18, clamped at 0, so age 25 selects 7 and age 16 selects 0.
	 */
	private void fillFromProfile(LocationView lw, EditProfileView view, MyProfile p) {
		final String avatarUrl = avatarUrls.avatarUrl(p.getAvatar(), p.getWaitingCustomAvatar());

		formData.setProfile(p);
		formData.notifyChange();

		avatarUrlSubject.onNext(avatarUrl);

		lw.getPresenter().updateLocation(p.getLocalizationAccept(), p.getCity(), p.getRealLatitude(), p.getRealLongitude());

		view.binding.ageSpinner.setSelection(Math.max(0, p.getAge() - 18));
		view.binding.sexSpinner.setSelection("FEMALE".equals(p.getSex()) ? 0 : 1);
		view.binding.maritalStatusSpinner.setSelection(maritalStatusItems.indexOf(new SpinnerItem(p
				.getAdditionalInfo().getMaritalStatus(), "")));
		view.binding.eyeColorSpinner.setSelection(eyeColorItems.indexOf(new SpinnerItem(p
				.getAdditionalInfo().getEyeColor(), "")));
		view.binding.zodiacSpinner.setSelection(zodiacItems.indexOf(new SpinnerItem(p
				.getAdditionalInfo().getZodiacSign(), "")));
		view.binding.hairColorSpinner.setSelection(hairColorItems.indexOf(new SpinnerItem(p
				.getAdditionalInfo().getHairColor(), "")));
	}

	private static String avatarUrlFor(String url_, Bitmap b) {
		return url_;
	}

	private static Avatar avatarOf(Avatar av, Boolean r) {
		return av;
	}

	private static Avatar avatarWithFile(Avatar av, Boolean r) {
		return av;
	}

	/**
	 * Sends the gallery pick intent on the bus with request 31, which the gallery-pick pipeline in
	 * bindScope handles.
	 */
	private void openGalleryChooser() {
		Intent intent = new Intent(Intent.ACTION_PICK,
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		eventBus.emit(new ActivityResult(intent, 31));
	}

	private static Boolean identity(Boolean b) {
		return b;
	}

	/**
	 * Returns true only when the form has unsaved changes, so the back press is held and the save
	 * dialog is shown. Without changes it returns false and the back press goes ahead.
	 */
	@Override
	public boolean handleBackPress() {
		final boolean handled = formData.hasChanges();
		if (handled) {
			discardSubject.onNext(true);
		}

		return handled;
	}
}
