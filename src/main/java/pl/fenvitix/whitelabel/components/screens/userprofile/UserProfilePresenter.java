/*
 * Scope and view lifecycles split the work: onEnterScope registers the back handler and the three
 * picker-result pipelines, which live until onExitScope, while onLoad builds a fresh pager adapter
 * and the view-bound subscriptions each time a view is taken. Every successful add ends in
 * storeServerProfile and onPictureAdded, which pushes loadProfileSubject, so the shown profile is
 * always re-read through profileRepository rather than taken from the upload response. showProfile
 * rebuilds the shared pictures list and empties colorCache, and the page colours the panes report
 * afterwards refill the cache and drive backgroundColorSubject. Each network pipeline turns its
 * errors into an empty stream, so a failure clears the loading flag without ending the
 * subscription.
 */
package pl.fenvitix.whitelabel.components.screens.userprofile;

import android.animation.TimeInterpolator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.View;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import javax.inject.Provider;

import io.realm.Realm;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.activity.ActivityGalleryViewPager;
import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.activity.gallery.GalleryActivity;
import pl.fenvitix.whitelabel.activity.results.ActivityResult;
import pl.fenvitix.whitelabel.activity.results.ActivityResultEvent;
import pl.fenvitix.whitelabel.adapters.BackHandlerStack;
import pl.fenvitix.whitelabel.adapters.ScreenPagerAdapter;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.chat.ApiService;
import pl.fenvitix.whitelabel.components.LifecycleComponent;
import pl.fenvitix.whitelabel.components.screens.userprofile.edit.EditProfileComponent;
import pl.fenvitix.whitelabel.components.screens.userprofile.image.ProfileImageConfig;
import pl.fenvitix.whitelabel.components.screens.userprofile.state.ProfileBindingState;
import pl.fenvitix.whitelabel.components.screens.userprofile.values.ProfileFlagValue;
import pl.fenvitix.whitelabel.components.screens.userprofile.values.ProfileIntValue;
import pl.fenvitix.whitelabel.components.screens.userprofile.values.ProfileQuadValue;
import pl.fenvitix.whitelabel.components.screens.userprofile.values.ProfileStringValue;
import pl.fenvitix.whitelabel.databinding.UserProfileBinding;
import pl.fenvitix.whitelabel.models.data.MintSettings;
import pl.fenvitix.whitelabel.models.mint.ProfileViewModel;
import pl.fenvitix.whitelabel.models.rest.Avatar;
import pl.fenvitix.whitelabel.models.rest.GalleryPicture;
import pl.fenvitix.whitelabel.models.rest.MyProfile;
import pl.fenvitix.whitelabel.models.rest.RequestAddPictureFromUrl;
import pl.fenvitix.whitelabel.network.RetrofitService;
import pl.fenvitix.whitelabel.services.MintService;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;
import pl.fenvitix.whitelabel.utils.AvatarUrls;
import pl.fenvitix.whitelabel.utils.ErrorHandler;
import pl.fenvitix.whitelabel.utils.Logger;

/**
 * Presenter of the own profile screen (UserProfileScreen): the avatar and the gallery pictures of
 * MyProfile as pages of photoPager (one ProfileImageConfig each), the profile details, and the
 * buttons that add a gallery picture from the camera, the phone (drive), Facebook or Instagram.
 * The image panes talk to it over the activity's eventBus (their repository): their colours
 * (ProfileQuadValue), a tap on a picture (ProfileStringValue), the trash button (ProfileIntValue)
 * and the avatar toggle (ProfileFlagValue).
 */
public class UserProfilePresenter extends LifecycleComponent<UserProfileView>
        implements BackHandlerStack.BackHandler {

    /**
     * Request codes of the pickers this screen starts; the results come back as
     * ActivityResultEvent on eventBus (see isOk).
     */
    static final int REQUEST_CAMERA = 32;
    /**
     * 30 serves Facebook and Instagram alike; the source is chosen by the type passed to
     * openGallery, not by the code.
     */
    static final int REQUEST_GALLERY = 30;
    static final int REQUEST_PICK = 31;

    /**
     * None of these fields is assigned in this class; they must be set before onEnterScope, which
     * uses backPressRegistry and eventBus at once.
     */
    Context appContext;
    /**
     * The same list is handed to each adapter in onLoad, and showProfile clears and refills it in
     * place before notifying, so it must stay one instance for the adapter to see new pages.
     */
    List<Object> pictures;
    Provider<ScreenPagerAdapter> adapterProvider;
    TypeEvaluator colorEvaluator;
    ViewPager.PageTransformer pageChangeListener;
    ActivityHolder activityHolder;
    com.facebook.CallbackManager facebookCallbackManager;
    /**
     * The camera writes its picture to this file, and the REQUEST_CAMERA result uploads it from
     * here, so both ends must see the same file.
     */
    File photoFile;
    AvatarUrls imageUrls;
    EventBus eventBus;
    EventBus imageEventBus;
    BackHandlerStack backPressRegistry;
    Provider<Realm> realmProvider;
    RetrofitService api;
    ErrorHandler crashReporter;
    TimeInterpolator interpolator;
    /**
     * Colours of each page, keyed by the page index the image pane reports.
     */
    android.support.v4.util.SparseArrayCompat<ProfileQuadValue> colorCache;
    ApiService profileRepository;
    AnalyticsTracker analytics;
    LinkedHashMap<String, String> eyeColors;
    LinkedHashMap<String, String> hairColors;
    LinkedHashMap<String, String> zodiacSigns;
    /**
     * Bound to the layout in onLoad; its loading flag is raised before every fetch or upload and
     * lowered by showProfile or either error handler.
     */
    ProfileBindingState state;

    /**
     * Starts with true and replays its latest value, so every onLoad subscription fetches the
     * profile at once; each later onNext fetches it again.
     */
    private final rx.subjects.BehaviorSubject<Boolean> loadProfileSubject = rx.subjects.BehaviorSubject.create(true);
    /**
     * Has no value until the first page colour arrives; applyPageColors relies on that null to set
     * the first colour without animating.
     */
    private final rx.subjects.BehaviorSubject<Integer> backgroundColorSubject = rx.subjects.BehaviorSubject.create();
    /**
     * Null until the first showProfile; the trash and avatar subscriptions skip their events until
     * then, since both index its gallery.
     */
    private MyProfile profile;

    UserProfilePresenter() {}

    /**
     * Called by UserProfileView when it is attached to the window.
     */
    public void attach(UserProfileView view) {
        takeView(view);
    }

    /**
     * Called by UserProfileView when it is detached from the window.
     */
    public void detach(UserProfileView view) {
        dropView(view);
    }

    @Override
    protected void onEnterScope(mortar.MortarScope scope) {
        super.onEnterScope(scope);
        // Removed again in onExitScope, so the handler lives exactly as long as the scope, not the
        // view.
        backPressRegistry.addHandler(this);

        // A picture taken with the camera is uploaded as a new gallery picture.
        addScopeSubscription(eventBus.ofType(ActivityResultEvent.class)
                .filter(event -> isOk(event, REQUEST_CAMERA))
                .flatMap(event -> uploadPicture(RequestBody.create(MediaType.parse("image/jpeg"), photoFile)))
                .flatMap(avatar -> storeServerProfile())
                .subscribe((rx.functions.Action1<MyProfile>) myProfile -> onPictureAdded(myProfile)));

        // A picture picked on the phone is uploaded the same way.
        addScopeSubscription(eventBus.ofType(ActivityResultEvent.class)
                .filter(event -> isOk(event, REQUEST_PICK))
                .map(event -> readPicked(event))
                .filter(bytes -> bytes != null)
                .flatMap(bytes -> uploadPicture(RequestBody.create(MediaType.parse("image/jpeg"), bytes)))
                .flatMap(avatar -> storeServerProfile())
                .subscribe((rx.functions.Action1<MyProfile>) myProfile -> onPictureAdded(myProfile)));

        // Facebook and Instagram pictures are added by their url.
        addScopeSubscription(eventBus.ofType(ActivityResultEvent.class)
                .filter(event -> isOk(event, REQUEST_GALLERY))
                .map(event -> GalleryActivity.readResult(event.getData()))
                .filter(urls -> urls != null && !urls.isEmpty())
                .flatMap(urls -> addPictureFromUrl(urls.get(0)))
                .flatMap(avatar -> storeServerProfile())
                .subscribe((rx.functions.Action1<MyProfile>) myProfile -> onPictureAdded(myProfile)));
    }

    @Override
    protected void onLoad(Bundle savedViewState) {
        super.onLoad(savedViewState);

        UserProfileView view = getView();
        UserProfileBinding binding = view.binding;

        // A new adapter per load, filled from the shared pictures list; the load subscriptions
        // below capture this instance.
        ScreenPagerAdapter adapter = adapterProvider.get();
        adapter.setContext(view.getContext());
        adapter.setScreens(pictures);

        binding.setViewModel(state);
        binding.photoPager.setPageTransformer(false, pageChangeListener);
        // Keeps up to two pages each side of the current one alive, so their panes can report
        // colours before they are selected.
        binding.photoPager.setOffscreenPageLimit(2);
        binding.photoPager.setAdapter(adapter);

        // loading is raised before every fetch; results are moved to the main thread because
        // showProfile writes to views.
        addLoadSubscription(loadProfileSubject
                .doOnNext((rx.functions.Action1<Boolean>) load -> state.loading.set(true))
                .flatMap(load -> loadMyProfile())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((rx.functions.Action1<MyProfile>) myProfile -> showProfile(view, adapter, myProfile)));

        addLoadSubscription(eventBus.ofType(ProfileQuadValue.class)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((rx.functions.Action1<ProfileQuadValue>) colors -> onPageColors(view, colors)));

        // On each selected page the cached colour is applied; a page that has not reported yet is
        // coloured later by onPageColors.
        addLoadSubscription(pl.fenvitix.whitelabel.bus.ViewPagerObservables.selectedPages(binding.photoPager)
                .subscribe((rx.functions.Action1<Integer>) position -> applyPageColors(position)));

        // distinctUntilChanged drops repeated values from animation frames, so the background is
        // only set when the colour changes.
        addLoadSubscription(backgroundColorSubject
                .distinctUntilChanged()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((rx.functions.Action1<Integer>) color -> binding.content.setBackgroundColor(color)));

        addLoadSubscription(eventBus.ofType(ProfileStringValue.class)
                .subscribe((rx.functions.Action1<ProfileStringValue>) value -> openPicture(view, value)));

        // The trash event carries a page index; removePicture turns it into a gallery index of
        // profile.
        addLoadSubscription(eventBus.ofType(ProfileIntValue.class)
                .filter(value -> profile != null)
                .subscribe((rx.functions.Action1<ProfileIntValue>) value -> removePicture(view, adapter, value)));

        // Only a checked toggle on a gallery page counts: page 0 is already the avatar, and an
        // unchecked toggle makes no request.
        addLoadSubscription(eventBus.ofType(ProfileFlagValue.class)
                .filter(value -> profile != null && value.isSelected() && value.getIndex() > 0)
                .flatMap(value -> chooseAvatar(value))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((rx.functions.Action1<MyProfile>) myProfile -> showProfile(view, adapter, myProfile)));

        addLoadSubscription(com.jakewharton.rxbinding.view.RxView.clicks(binding.editProfile)
                .subscribe((rx.functions.Action1<Void>) v -> openEditProfile()));

        // The photo button toggles the source menu; the overlay's visibility is the one state read
        // for open or closed.
        addLoadSubscription(com.jakewharton.rxbinding.view.RxView.clicks(binding.photo)
                .subscribe((rx.functions.Action1<Void>) v -> showSubmenu(binding, binding.submenuOverlay.getVisibility() != View.VISIBLE)));

        addLoadSubscription(com.jakewharton.rxbinding.view.RxView.clicks(binding.submenuOverlay)
                .subscribe((rx.functions.Action1<Void>) v -> showSubmenu(binding, false)));

        // Each source button closes the menu before starting its picker, so the menu is not left
        // open behind the picker.
        addLoadSubscription(com.jakewharton.rxbinding.view.RxView.clicks(binding.camera)
                .doOnNext((rx.functions.Action1<Void>) v -> showSubmenu(binding, false))
                .subscribe((rx.functions.Action1<Void>) v -> openCamera()));

        addLoadSubscription(com.jakewharton.rxbinding.view.RxView.clicks(binding.drive)
                .doOnNext((rx.functions.Action1<Void>) v -> showSubmenu(binding, false))
                .subscribe((rx.functions.Action1<Void>) v -> openPicker()));

        addLoadSubscription(com.jakewharton.rxbinding.view.RxView.clicks(binding.facebook)
                .doOnNext((rx.functions.Action1<Void>) v -> showSubmenu(binding, false))
                .subscribe((rx.functions.Action1<Void>) v -> openGallery(0)));

        addLoadSubscription(com.jakewharton.rxbinding.view.RxView.clicks(binding.instagram)
                .doOnNext((rx.functions.Action1<Void>) v -> showSubmenu(binding, false))
                .subscribe((rx.functions.Action1<Void>) v -> openGallery(1)));
    }

    @Override
    protected void onExitScope() {
        super.onExitScope();
        backPressRegistry.removeHandler(this);
    }

    /**
     * An open picture source menu is closed first; otherwise the back press is not handled here.
     */
    @Override
    public boolean handleBackPress() {
        // hasView guards getView, which has no view between detach and the next attach.
        if (hasView() && getView().binding.submenuOverlay.getVisibility() == View.VISIBLE) {
            showSubmenu(getView().binding, false);
            return true;
        }
        return false;
    }

    private rx.Observable<MyProfile> loadMyProfile() {
        // The error is turned into an empty stream inside the flatMap, so the outer
        // loadProfileSubject subscription survives and a later push can retry.
        return profileRepository.getMyProfile()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .onErrorResumeNext(e -> onLoadError(e));
    }

    private rx.Observable<MyProfile> onLoadError(Throwable e) {
        Logger.error(this, "get my profile error", e);
        // After logging, the error goes to the crash reporter with true, then loading is cleared
        // so the spinner does not stay on.
        crashReporter.handle(e, true);
        state.loading.set(false);
        return rx.Observable.empty();
    }

    /**
     * The avatar is the first page and the gallery pictures follow in their order. A page's
     * config carries its index, whether it is the avatar, and whether it waits for acceptance or
     * was rejected (ProfileImagePresenter shows the texts and hides the avatar toggle then).
     */
    private void showProfile(UserProfileView view, ScreenPagerAdapter adapter, MyProfile myProfile) {
        // Stored first so the trash and avatar subscriptions read the profile now shown.
        profile = myProfile;
        UserProfileBinding binding = view.binding;
        binding.setProfile(myProfile);
        // Without additional info every detail text keeps whatever it showed before.
        if (myProfile.getAdditionalInfo() != null) {
            binding.eyeColorText.setText(eyeColors.get(myProfile.getAdditionalInfo().getEyeColor()));
            binding.hairColorText.setText(hairColors.get(myProfile.getAdditionalInfo().getHairColor()));
            binding.zodiacSignText.setText(zodiacSigns.get(myProfile.getAdditionalInfo().getZodiacSign()));
            // worded as on another user's profile (ProfilePresenter, ProfileModule's view model)
            android.content.res.Resources res = appContext.getResources();
            // The six arrays this screen does not use are passed empty; only the marital and
            // relations arrays are read below.
            String[] none = {};
            ProfileViewModel details = new ProfileViewModel(none, none, none, none, none, none,
                    res.getStringArray(R.array.marital_keys), res.getStringArray(R.array.marital_value_male),
                    res.getStringArray(R.array.marital_value_female), res.getStringArray(R.array.relations_keys),
                    res.getStringArray(R.array.relations_values));
            // Picks the male or female wording for the marital status from the profile's sex.
            details.woman.set("FEMALE".equals(myProfile.getSex()));
            details.setMaritalStatus(myProfile.getAdditionalInfo().getMaritalStatus());
            details.setExpectedRelations(myProfile.getAdditionalInfo().getExpectedRelations());
            binding.maritalStatusText.setText(details.maritalStatus.get());
            binding.expectedRelationsText.setText(Html.fromHtml(res.getString(R.string.additional_info_expected_relation,
                    details.expectedRelation)));
            binding.descriptionText.setText(Html.fromHtml(res.getString(R.string.additional_info_description,
                    myProfile.getAdditionalInfo().getDescription())));
        }

        // The cache is keyed by page index, and indexes are reassigned below, so old colours would
        // land on the wrong pictures.
        pictures.clear();
        colorCache.clear();
        // The avatar page is index 0, flagged as the avatar and never pending or rejected; its url
        // takes the waiting custom avatar into account.
        pictures.add(new ProfileImageConfig(0,
                imageUrls.fullSizeUrl(myProfile.getAvatar(), myProfile.getWaitingCustomAvatar()), true, false, false));
        // Gallery picture i becomes page i + 1: a gallery of three pictures gives pages 0 to 3; a
        // picture is flagged as avatar when its id equals the avatar's id.
        for (int i = 0; i < myProfile.getGallery().size(); i++) {
            GalleryPicture picture = myProfile.getGallery().get(i);
            pictures.add(new ProfileImageConfig(i + 1, imageUrls.customFullSizeUrl(picture.getPictureId()),
                    picture.getPictureId().equals(myProfile.getAvatar().getId()), picture.isInAcceptance(), picture.isRejected()));
        }
        adapter.notifyDataSetChanged();
        state.loading.set(false);
    }

    private void onPageColors(UserProfileView view, ProfileQuadValue colors) {
        // Every report is cached, but only the current page recolours now; the others wait for
        // selection.
        colorCache.put(colors.getFirst(), colors);
        if (colors.getFirst() == view.binding.photoPager.getCurrentItem()) {
            applyPageColors(colors.getFirst());
        }
    }

    /**
     * Fades the background to the colour of the selected page, once that page has reported it.
     */
    private void applyPageColors(Integer position) {
        ProfileQuadValue colors = colorCache.get(position);
        if (colors == null) {
            return;
        }
        // The first colour is emitted as is, since there is no colour yet to fade from.
        Integer from = backgroundColorSubject.getValue();
        if (from == null) {
            backgroundColorSubject.onNext(colors.getThird());
            return;
        }
        // Animates from the shown colour to the page's third colour, pushing every frame into
        // backgroundColorSubject through colorEvaluator and interpolator.
        ValueAnimator animator = ValueAnimator.ofInt(from, colors.getThird());
        animator.setEvaluator(colorEvaluator);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(animation -> backgroundColorSubject.onNext((Integer) animation.getAnimatedValue()));
        animator.start();
    }

    private void openPicture(UserProfileView view, ProfileStringValue value) {
        Activity activity = activityHolder.getActivityRef();
        // The viewer gets every page's url in page order, the tapped value and the current page
        // index.
        ArrayList<String> urls = new ArrayList<>();
        for (Object picture : pictures) {
            urls.add(((ProfileImageConfig) picture).getImageKey());
        }
        Intent intent = new Intent(activity, ActivityGalleryViewPager.class);
        intent.putExtra("ursl", urls);
        intent.putExtra("current", value.getValue());
        intent.putExtra("index", view.binding.photoPager.getCurrentItem());
        intent.putExtra("auth", true);
        activity.startActivity(intent);
    }

    /**
     * The value is the index of the page whose trash button was pressed; page 0 is the avatar,
     * so gallery picture i is page i + 1.
     */
    private void removePicture(UserProfileView view, ScreenPagerAdapter adapter, ProfileIntValue value) {
        // For example page 3 gives gallery index 2; page 0, the avatar, gives -1 and is ignored,
        // as is any index past the gallery's end.
        int index = value.getValue() - 1;
        if (index < 0 || index >= profile.getGallery().size()) {
            return;
        }
        // The picture is removed from the local profile and the pages rebuilt at once, without
        // waiting for the server.
        GalleryPicture picture = profile.getGallery().remove(index);
        MintService.deleteGalleryImage(appContext, Integer.parseInt(picture.getPictureId()), false, true);
        // MintService removes it on the server and stores the server's profile; the page goes at once
        showProfile(view, adapter, profile);
    }

    /**
     * The value is the index of the page whose avatar toggle was checked; that gallery picture
     * becomes the avatar, and the server's profile is stored and shown.
     */
    private rx.Observable<MyProfile> chooseAvatar(ProfileFlagValue value) {
        String token = MintSettings.INSTANCE.getSesionToken();
        // Page index minus one is the gallery index, so page 2 makes gallery picture 1 the avatar.
        Long pictureId = Long.valueOf(profile.getGallery().get(value.getIndex() - 1).getPictureId());
        // The avatar change is followed by storing the server's profile, and errors go to
        // onLoadError like a failed load.
        return api.updateAvatar(token, pictureId)
                .flatMap(status -> storeServerProfile())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .onErrorResumeNext(e -> onLoadError(e));
    }

    /**
     * The server's profile is fetched and stored in Realm, which loadMyProfile reads.
     */
    private rx.Observable<MyProfile> storeServerProfile() {
        // What is emitted is what storeProfile returns, which the avatar path shows directly.
        return api.getMyProfile(MintSettings.INSTANCE.getSesionToken())
                .flatMap(myProfile -> profileRepository.storeProfile(myProfile))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .onErrorResumeNext(e -> onLoadError(e));
    }

    private void openEditProfile() {
        // Sets EditProfileComponent as the new key in the activity's Flow.
        flow.Flow.get(activityHolder.getActivityRef()).set(new EditProfileComponent());
    }

    private static void showSubmenu(UserProfileBinding binding, boolean show) {
        // Overlay and container always change together; handleBackPress and the photo button read
        // only the overlay.
        binding.submenuOverlay.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.submenuContainer.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void openCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri fileUri;
        // From Android N a file Uri may not be passed to another app, so a FileProvider content
        // Uri is used and the camera is granted write access to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            fileUri = FileProvider.getUriForFile(appContext, "pl.fenvitix.czater.provider", photoFile);
            takePictureIntent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            fileUri = Uri.fromFile(photoFile);
        }
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        // Handed to the bus with the camera code rather than started here; the result is filtered
        // by isOk in onEnterScope.
        eventBus.emit(new ActivityResult(takePictureIntent, REQUEST_CAMERA));
    }

    private void openPicker() {
        // Also started through the bus; its result carries the picked content Uri read by
        // readPicked.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        eventBus.emit(new ActivityResult(intent, REQUEST_PICK));
    }

    /**
     * type 0 is Facebook and 1 Instagram; one picture is picked.
     */
    private void openGallery(int type) {
        Activity activity = activityHolder.getActivityRef();
        // Unlike the camera and picker this one is started on the activity itself; it asks for a
        // single picture.
        activity.startActivityForResult(GalleryActivity.createIntent(activity, type, 1), REQUEST_GALLERY);
    }

    /**
     * The results come on the activity's bus. This presenter stays in its scope while the editor,
     * a child key of this screen, is shown, and the editor asks with the same codes (30 for the
     * galleries, 31 the picker, 32 the camera): only results while this screen's view is shown
     * are this screen's.
     */
    private Boolean isOk(ActivityResultEvent event, int requestCode) {
        return hasView() && event.getRequestCode() == requestCode && event.getResultCode() == Activity.RESULT_OK;
    }

    private byte[] readPicked(ActivityResultEvent event) {
        // A result without data or Uri gives null, which the pick pipeline filters out before
        // upload.
        if (event.getData() == null || event.getData().getData() == null) {
            return null;
        }
        // The stream is closed by try-with-resources; openInputStream may return null, which the
        // loop's check turns into an empty array.
        try (java.io.InputStream in = appContext.getContentResolver().openInputStream(event.getData().getData())) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while (in != null && (read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toByteArray();
        } catch (java.io.IOException e) {
            // A failed read is only logged; null drops this pick without an upload or a loading
            // change.
            Logger.error(this, "read picked picture error", e);
            return null;
        }
    }

    private rx.Observable<Avatar> uploadPicture(RequestBody body) {
        // loading is raised here, before any request runs, and lowered only by the later reload or
        // onUploadError.
        state.loading.set(true);
        MultipartBody.Part file = MultipartBody.Part.createFormData(Avatar.UPLOADING_FULL_FILE_KEY,
                Avatar.UPLOADING_FULL_FILE_NAME, body);
        // The same body is sent twice, once as the full picture and once as its thumbnail.
        MultipartBody.Part thumbnail = MultipartBody.Part.createFormData(Avatar.UPLOADING_THUMBNAIL_KEY,
                Avatar.UPLOADING_THUMBNAIL_NAME, body);
        return api.uploadGalleryPicture(MintSettings.INSTANCE.getSesionToken(), file, thumbnail)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .onErrorResumeNext(e -> onUploadError(e));
    }

    private rx.Observable<Avatar> addPictureFromUrl(String url) {
        state.loading.set(true);
        // Only the first url reaches this call; the pipeline ignores any others.
        return api.addGalleryImageFromUrl(MintSettings.INSTANCE.getSesionToken(), new RequestAddPictureFromUrl(url, false))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .onErrorResumeNext(e -> onUploadError(e));
    }

    private rx.Observable<Avatar> onUploadError(Throwable e) {
        Logger.error(this, "upload gallery picture error", e);
        crashReporter.handle(e, true);
        state.loading.set(false);
        // Empty means storeServerProfile and onPictureAdded never run for a failed upload, and the
        // scope subscription stays alive for the next pick.
        return rx.Observable.empty();
    }

    /**
     * The stored profile holds the added picture; it is read from Realm and shown.
     */
    private void onPictureAdded(MyProfile stored) {
        // The stored profile is not shown directly; pushing true re-reads it through
        // loadMyProfile, and the replayed value also reloads on the next onLoad if no view is
        // loaded now.
        loadProfileSubject.onNext(true);
    }
}
