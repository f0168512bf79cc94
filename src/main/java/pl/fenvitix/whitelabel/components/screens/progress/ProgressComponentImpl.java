/*
 * Builds the progress screen's dependency component on top of an activity component and serves
 * every dependency from it. Callers go through builder(), pass the activity component to
 * activityModule and call build, which wraps it in the nested Parent. That Parent is the only
 * state, and every getter and injection helper reads it. Each public getter forwards to a Parent
 * getter and passes the result through Preconditions.checkNotNull, which throws a
 * NullPointerException with the given message on null. Each inject overload hands its target to a
 * private helper that writes fields through static injector classes, fetching each value anew from
 * Parent rather than caching it.
 */
package pl.fenvitix.whitelabel.components.screens.progress;

import android.content.Context;

import dagger.internal.Preconditions;

import io.realm.Realm;

import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import pl.fenvitix.whitelabel.App;
import pl.fenvitix.whitelabel.AppFieldInjector;
import pl.fenvitix.whitelabel.preferences.SharedCore;
import pl.fenvitix.whitelabel.preferences.SharedUser;
import pl.fenvitix.whitelabel.activity.ActivityGalleryViewPager;
import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.activity.ActivityInjector;
import pl.fenvitix.whitelabel.activity.ScopedActivity;
import pl.fenvitix.whitelabel.activity.ScopedActivity.ActivityComponent;
import pl.fenvitix.whitelabel.activity.ScopedActivityInjector;
import pl.fenvitix.whitelabel.adapters.BackHandlerStack;
import pl.fenvitix.whitelabel.adapters.ScreenFactory;
import pl.fenvitix.whitelabel.adapters.ScreenPagerAdapter;
import pl.fenvitix.whitelabel.adapters.ScreenRecyclerAdapter;
import pl.fenvitix.whitelabel.adapters.ScreenTransition;
import pl.fenvitix.whitelabel.adapters.TransitionInjector;
import pl.fenvitix.whitelabel.adapters.TreeNavigator;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.chat.ApiService;
import pl.fenvitix.whitelabel.components.LifecycleComponentInjector;
import pl.fenvitix.whitelabel.components.dialogs.AcceptTermsDialog;
import pl.fenvitix.whitelabel.components.dialogs.AcceptTermsDialogInjector;
import pl.fenvitix.whitelabel.components.dialogs.DialogPresenterInjector;
import pl.fenvitix.whitelabel.components.dialogs.PokeMatchingDialog;
import pl.fenvitix.whitelabel.components.dialogs.PokeOutDialogPresenter;
import pl.fenvitix.whitelabel.components.dialogs.PokeOutDialogPresenterInjector;
import pl.fenvitix.whitelabel.components.dialogs.RestorePasswordDialog;
import pl.fenvitix.whitelabel.components.dialogs.RestorePasswordDialogInjector;
import pl.fenvitix.whitelabel.components.dialogs.SetPasswordDialog;
import pl.fenvitix.whitelabel.components.dialogs.SetPasswordDialogInjector;
import pl.fenvitix.whitelabel.components.dialogs.sheets.ConversationSheetDialog;
import pl.fenvitix.whitelabel.components.dialogs.sheets.ConversationSheetInjector;
import pl.fenvitix.whitelabel.components.dialogs.sheets.MenuSheetDialog;
import pl.fenvitix.whitelabel.components.dialogs.sheets.MenuSheetInjector;
import pl.fenvitix.whitelabel.components.dialogs.sheets.SearchFilterDialog;
import pl.fenvitix.whitelabel.components.dialogs.sheets.SearchFilterDialogInjector;
import pl.fenvitix.whitelabel.network2.NetworkMonitor;
import pl.fenvitix.whitelabel.models.mint.MessagesIconViewModel;
import pl.fenvitix.whitelabel.network.GoogleMapsRetrofitService;
import pl.fenvitix.whitelabel.network.InstagramService;
import pl.fenvitix.whitelabel.network.RetrofitService;
import pl.fenvitix.whitelabel.services.CloudMessagingInjector;
import pl.fenvitix.whitelabel.services.CloudMessagingService;
import pl.fenvitix.whitelabel.services.LocationInjector;
import pl.fenvitix.whitelabel.services.LocationService;
import pl.fenvitix.whitelabel.services.MintInjector;
import pl.fenvitix.whitelabel.services.MintService;
import pl.fenvitix.whitelabel.utils.AvatarUrls;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;
import pl.fenvitix.whitelabel.utils.ErrorHandler;
import pl.fenvitix.whitelabel.utils.PaletteColorProvider;
import pl.fenvitix.whitelabel.utils.TaggedLogger;

/**
 * ProgressComponent extends ActivityComponent, so apart from inject(ProgressView) the overrides
 * here answer that activity-level contract. Several of them use names other than the activity
 * component's own, and ProgressComponent's default methods bridge the two.
 */
public final class ProgressComponentImpl implements ProgressScreenComponentFactory.ProgressComponent {

    /**
     * Assigned once in initialize and never changed afterwards; every getter and injection helper
     * goes through it, so the component holds no dependency of its own.
     */
    private Parent activityComponent;

    /**
     * Private so that build() is the only caller, and build has already refused a builder with no
     * activity component.
     */
    private ProgressComponentImpl(ProgressComponentBuilder builder) {
        initialize(builder);
    }

    /**
     * Returns a fresh builder each time, so settings never carry over from one component to
     * another.
     */
    public static ProgressComponentBuilder builder() {
        return new ProgressComponentBuilder();
    }

    /**
     * Only the builder's activity component is taken, and it is wrapped once here, so changing the
     * builder later does not affect a component it already built.
     */
    private void initialize(final ProgressComponentBuilder builder) {
        this.activityComponent = new Parent(builder.activityComponent);
    }

    /**
     * Like every inject overload, this discards the instance the private helper returns; the
     * target is changed in place.
     */
    @Override
    public void inject(App app) {
        injectApp(app);
    }

    @Override
    public void inject(LocationService locationService) {
        injectLocationService(locationService);
    }

    @Override
    public void inject(ActivityGalleryViewPager activityGalleryViewPager) {
        injectActivityGalleryViewPager(activityGalleryViewPager);
    }

    @Override
    public void inject(CloudMessagingService cloudMessagingService) {
        injectCloudMessagingService(cloudMessagingService);
    }

    @Override
    public void inject(MintService mintService) {
        injectMintService(mintService);
    }

    /**
     * The one inject method ProgressComponent declares itself; each call gives the view a new
     * ProgressScreen, as traced in injectProgressView.
     */
    @Override
    public void inject(ProgressView progressView) {
        injectProgressView(progressView);
    }

    @Override
    public void inject(ScopedActivity scopedActivity) {
        injectActivity(scopedActivity);
    }

    @Override
    public void inject(ScreenTransition screenTransition) {
        injectScreenRouter(screenTransition);
    }

    @Override
    public void inject(SetPasswordDialog setPasswordDialog) {
        injectViewHolder(setPasswordDialog);
    }

    @Override
    public void inject(RestorePasswordDialog restorePasswordDialog) {
        injectItemHolder(restorePasswordDialog);
    }

    /**
     * injectEventHandler is overloaded for PokeOutDialogPresenter and SearchFilterDialog, and Java
     * picks the overload by the argument's static type. This call therefore fills the presenter's
     * three fields, and the SearchFilterDialog overload fills that dialog's five.
     */
    @Override
    public void inject(PokeOutDialogPresenter pokeOutDialogPresenter) {
        injectEventHandler(pokeOutDialogPresenter);
    }

    @Override
    public void inject(PokeMatchingDialog pokeMatchingDialog) {
        injectAdapter(pokeMatchingDialog);
    }

    @Override
    public void inject(AcceptTermsDialog acceptTermsDialog) {
        injectPresenter(acceptTermsDialog);
    }

    @Override
    public void inject(SearchFilterDialog searchFilterDialog) {
        injectEventHandler(searchFilterDialog);
    }

    @Override
    public void inject(MenuSheetDialog menuSheetDialog) {
        injectListener(menuSheetDialog);
    }

    @Override
    public void inject(ConversationSheetDialog conversationSheetDialog) {
        injectCallback(conversationSheetDialog);
    }

    /**
     * Two getters return an EventBus, this one and getAnalytics, and each reaches the activity
     * component through a separately named getter. LocationService, CloudMessagingService,
     * MintService, RestorePasswordDialog and PokeMatchingDialog's event bus take this one.
     * AcceptTermsDialog, SearchFilterDialog, both sheets and PokeMatchingDialog's session cache
     * take getAnalytics, so swapping the calls can hand a target the other bus.
     */
    @Override
    public EventBus getSessionComponent() {
        return Preconditions.checkNotNull(activityComponent.getSessionComponent(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * The Context from here is injected only into ActivityGalleryViewPager.
     */
    @Override
    public Context getContext() {
        return Preconditions.checkNotNull(activityComponent.getContext(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public NetworkMonitor getImageLoader15() {
        return Preconditions.checkNotNull(activityComponent.getImageLoader15(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * getEventBus and getMainEventBus both return a DateTimeFormatter. This one reaches
     * parent.getDateTimeFormatter through Parent.getEventBus, and the next reaches
     * parent.getMainEventBus. ProgressComponent's default getDateTimeFormatter calls this method,
     * so on the built component both names end at the same parent call.
     */
    @Override
    public org.joda.time.format.DateTimeFormatter getEventBus() {
        return Preconditions.checkNotNull(activityComponent.getEventBus(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public org.joda.time.format.DateTimeFormatter getMainEventBus() {
        return Preconditions.checkNotNull(activityComponent.getMainEventBus(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * The Retrofit service from here goes to App, LocationService, MintService, both password
     * dialogs and PokeMatchingDialog.
     */
    @Override
    public RetrofitService getRetrofitService() {
        return Preconditions.checkNotNull(activityComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public InstagramService getInstagramService() {
        return Preconditions.checkNotNull(activityComponent.getInstagramService(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public GoogleMapsRetrofitService getGoogleMapsService() {
        return Preconditions.checkNotNull(activityComponent.getGoogleMapsService(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Reaches parent.getLogger through Parent.getUtils, and ProgressComponent's default getLogger
     * calls back into this method. This logger goes to the location, messaging and mint services,
     * to ProgressView and ProgressScreen, and to PokeMatchingDialog.
     */
    @Override
    public TaggedLogger getUtils() {
        return Preconditions.checkNotNull(activityComponent.getUtils(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public SharedCore getNetworkConfig() {
        return Preconditions.checkNotNull(activityComponent.getNetworkConfig(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public SharedUser getCacheConfig() {
        return Preconditions.checkNotNull(activityComponent.getCacheConfig(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Realm getRealm() {
        return Preconditions.checkNotNull(activityComponent.getRealm(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * The AvatarUrls from here reach CloudMessagingService as its image URL provider and
     * PokeMatchingDialog as its avatar URLs.
     */
    @Override
    public AvatarUrls getAnalytics10() {
        return Preconditions.checkNotNull(activityComponent.getAnalytics10(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public com.bumptech.glide.load.model.Headers getImageManager() {
        return Preconditions.checkNotNull(activityComponent.getImageManager(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * The ApiService from here is the database helper of MintService and SearchFilterDialog, and
     * the API service of SetPasswordDialog and PokeMatchingDialog.
     */
    @Override
    public ApiService getDatabaseHelper() {
        return Preconditions.checkNotNull(activityComponent.getDatabaseHelper(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * The three AtomicBoolean getters reach differently named parent getters. This one reaches
     * parent.getEnabledFlag via Parent.getLoadingFlag, getFlagOne reaches parent.getFlagOne, and
     * getFlagTwo reaches parent.getActiveFlag. The defaults getEnabledFlag and getActiveFlag in
     * ProgressComponent call back into this getter and getFlagTwo.
     */
    @Override
    public AtomicBoolean getLoadingFlag() {
        return Preconditions.checkNotNull(activityComponent.getLoadingFlag(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * The ErrorHandler from here fills slots named for GPS help, error handling or settings,
     * depending on the target. Those targets are LocationService, both password dialogs,
     * PokeOutDialogPresenter and PokeMatchingDialog.
     */
    @Override
    public ErrorHandler getGpsHelper() {
        return Preconditions.checkNotNull(activityComponent.getGpsHelper(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * The AnalyticsTracker from here becomes the analytics, tracker or view tracker of
     * ScreenTransition, both password dialogs, both poke dialogs, SearchFilterDialog and
     * MenuSheetDialog.
     */
    @Override
    public AnalyticsTracker getTimeHelper() {
        return Preconditions.checkNotNull(activityComponent.getTimeHelper(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public MessagesIconViewModel getMessagesIconViewModel() {
        return Preconditions.checkNotNull(activityComponent.getMessagesIconViewModel(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * The Boolean BehaviorSubject from here is given to ActivityGalleryViewPager as its resumed
     * subject and to CloudMessagingService as its foreground state; both read it through this one
     * getter.
     */
    @Override
    public rx.subjects.BehaviorSubject<Boolean> getBooleanSubject() {
        return Preconditions.checkNotNull(activityComponent.getBooleanSubject(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public AtomicBoolean getFlagOne() {
        return Preconditions.checkNotNull(activityComponent.getFlagOne(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public AtomicBoolean getFlagTwo() {
        return Preconditions.checkNotNull(activityComponent.getFlagTwo(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * The three map getters reach differently named parent getters: this one reaches
     * parent.getZodiacMap, getParamsMap reaches parent.getEyeColorMap, and getHeadersMap reaches
     * parent.getHairColorMap. ProgressComponent's defaults getZodiacMap, getEyeColorMap and
     * getHairColorMap call these three back, so either name on the built component ends at the
     * same parent call.
     */
    @Override
    public LinkedHashMap<String, String> getCacheMap() {
        return Preconditions.checkNotNull(activityComponent.getCacheMap(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public LinkedHashMap<String, String> getParamsMap() {
        return Preconditions.checkNotNull(activityComponent.getParamsMap(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public LinkedHashMap<String, String> getHeadersMap() {
        return Preconditions.checkNotNull(activityComponent.getHeadersMap(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public AtomicInteger getCounter() {
        return Preconditions.checkNotNull(activityComponent.getCounter(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * getRetrofitScheduler and getMainScheduler both return a CompositeSubscription. This one
     * serves only as ProgressScreen's scope subscriptions, set in injectScreen. getMainScheduler
     * is the screen's load subscriptions and the main scheduler of ScreenTransition and of the
     * password, poke, terms and search filter dialogs, so the getter a call names decides which
     * set a target receives.
     */
    @Override
    public rx.subscriptions.CompositeSubscription getRetrofitScheduler() {
        return Preconditions.checkNotNull(activityComponent.getRetrofitScheduler(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public rx.subscriptions.CompositeSubscription getMainScheduler() {
        return Preconditions.checkNotNull(activityComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ScreenFactory getScreenUtils() {
        return Preconditions.checkNotNull(activityComponent.getScreenUtils(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * The ActivityHolder from here is the activity holder of ScopedActivity, PokeMatchingDialog,
     * AcceptTermsDialog and SearchFilterDialog, and the activity of ScreenTransition.
     */
    @Override
    public ActivityHolder getPresenter() {
        return Preconditions.checkNotNull(activityComponent.getPresenter(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public TreeNavigator getNavigator() {
        return Preconditions.checkNotNull(activityComponent.getNavigator(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * The transition state from here is set into ScreenTransition by injectScreenRouter.
     */
    @Override
    public ScreenTransition.TransitionState getAuthComponent() {
        return Preconditions.checkNotNull(activityComponent.getAuthComponent(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public BackHandlerStack getPreferences() {
        return Preconditions.checkNotNull(activityComponent.getPreferences(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Goes through Parent.getNetworkMonitor, whose body returns parent.getScreenPagerAdapter;
     * renaming either method must keep that pairing.
     */
    @Override
    public ScreenPagerAdapter getScreenPagerAdapter() {
        return Preconditions.checkNotNull(activityComponent.getNetworkMonitor(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ScreenRecyclerAdapter getImageLoader() {
        return Preconditions.checkNotNull(activityComponent.getImageLoader(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public PaletteColorProvider getDeviceInfo() {
        return Preconditions.checkNotNull(activityComponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public EventBus getAnalytics() {
        return Preconditions.checkNotNull(activityComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Writes the App's account store (the SharedCore from getNetworkConfig), its session store
     * (the SharedUser from getCacheConfig) and its Retrofit service, in that order. As in every
     * helper below, each value is checked just before its setter runs. A null partway through
     * therefore throws after the earlier fields are already set, leaving the target partly
     * injected.
     */
    private App injectApp(App instance) {
        AppFieldInjector.setAccountStore(instance, Preconditions.checkNotNull(activityComponent.getNetworkConfig(), "Cannot return null from a non-@Nullable component method"));
        AppFieldInjector.setSessionStore(instance, Preconditions.checkNotNull(activityComponent.getCacheConfig(), "Cannot return null from a non-@Nullable component method"));
        AppFieldInjector.setRetrofitService(instance, Preconditions.checkNotNull(activityComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * The location service gets the getSessionComponent bus as its event bus and the ErrorHandler
     * as its GPS helper, alongside the logger and the Retrofit service.
     */
    private LocationService injectLocationService(LocationService instance) {
        LocationInjector.setUtils(instance, Preconditions.checkNotNull(activityComponent.getUtils(), "Cannot return null from a non-@Nullable component method"));
        LocationInjector.setEventBus(instance, Preconditions.checkNotNull(activityComponent.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
        LocationInjector.setRetrofitService(instance, Preconditions.checkNotNull(activityComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
        LocationInjector.setGpsHelper(instance, Preconditions.checkNotNull(activityComponent.getGpsHelper(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Injects the context, the Glide Headers from getImageManager as auth headers, and the Boolean
     * subject as the resumed subject.
     */
    private ActivityGalleryViewPager injectActivityGalleryViewPager(ActivityGalleryViewPager instance) {
        ActivityInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
        ActivityInjector.injectAuthHeaders(instance, Preconditions.checkNotNull(activityComponent.getImageManager(), "Cannot return null from a non-@Nullable component method"));
        ActivityInjector.injectResumedSubject(instance, Preconditions.checkNotNull(activityComponent.getBooleanSubject(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * The AvatarUrls from getAnalytics10 becomes the image URL provider, and the Boolean subject
     * becomes the foreground state.
     */
    private CloudMessagingService injectCloudMessagingService(CloudMessagingService instance) {
        CloudMessagingInjector.setEventBus(instance, Preconditions.checkNotNull(activityComponent.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
        CloudMessagingInjector.setImageUrlProvider(instance, Preconditions.checkNotNull(activityComponent.getAnalytics10(), "Cannot return null from a non-@Nullable component method"));
        CloudMessagingInjector.setForegroundState(instance, Preconditions.checkNotNull(activityComponent.getBooleanSubject(), "Cannot return null from a non-@Nullable component method"));
        CloudMessagingInjector.setLogger(instance, Preconditions.checkNotNull(activityComponent.getUtils(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * The ApiService from getDatabaseHelper is set as the mint service's database helper, after
     * its Retrofit service, event bus and logger.
     */
    private MintService injectMintService(MintService instance) {
        MintInjector.setRetrofitService(instance, Preconditions.checkNotNull(activityComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
        MintInjector.setEventBus(instance, Preconditions.checkNotNull(activityComponent.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
        MintInjector.setLogger(instance, Preconditions.checkNotNull(activityComponent.getUtils(), "Cannot return null from a non-@Nullable component method"));
        MintInjector.setDatabaseHelper(instance, Preconditions.checkNotNull(activityComponent.getDatabaseHelper(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Builds a new ProgressScreen with the bare ProgressScreenFactory.create and fills its scope
     * subscriptions, load subscriptions and logger in injectScreen. Only then is it stored as the
     * view's presenter, so the view never holds a screen missing those fields. Injecting the same
     * view twice gives it a second new screen. The view's tracker is the TaggedLogger from
     * getUtils, the same getter that fills the screen's logger.
     */
    private ProgressView injectProgressView(ProgressView instance) {
        ProgressViewInjector.setScreen(instance, injectScreen(ProgressScreenFactory.create()));
        ProgressViewInjector.setUtils(instance, Preconditions.checkNotNull(activityComponent.getUtils(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * A ScopedActivity receives only the ActivityHolder.
     */
    private ScopedActivity injectActivity(ScopedActivity instance) {
        ScopedActivityInjector.setActivityHolder(instance, Preconditions.checkNotNull(activityComponent.getPresenter(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Fills five ScreenTransition fields: the ActivityHolder as activity, the AnalyticsTracker as
     * view tracker, the main CompositeSubscription as main scheduler, the TreeNavigator, and the
     * transition state.
     */
    private ScreenTransition injectScreenRouter(ScreenTransition instance) {
        TransitionInjector.setActivity(instance, Preconditions.checkNotNull(activityComponent.getPresenter(), "Cannot return null from a non-@Nullable component method"));
        TransitionInjector.setViewTracker(instance, Preconditions.checkNotNull(activityComponent.getTimeHelper(), "Cannot return null from a non-@Nullable component method"));
        TransitionInjector.setMainScheduler(instance, Preconditions.checkNotNull(activityComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
        TransitionInjector.setNavigator(instance, Preconditions.checkNotNull(activityComponent.getNavigator(), "Cannot return null from a non-@Nullable component method"));
        TransitionInjector.setState(instance, Preconditions.checkNotNull(activityComponent.getAuthComponent(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * SetPasswordDialog takes the main subscriptions, both the ApiService and the Retrofit
     * service, the ErrorHandler and the AnalyticsTracker.
     */
    private SetPasswordDialog injectViewHolder(SetPasswordDialog instance) {
        SetPasswordDialogInjector.setMainScheduler(instance, Preconditions.checkNotNull(activityComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
        SetPasswordDialogInjector.setApiService(instance, Preconditions.checkNotNull(activityComponent.getDatabaseHelper(), "Cannot return null from a non-@Nullable component method"));
        SetPasswordDialogInjector.setRetrofitService(instance, Preconditions.checkNotNull(activityComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
        SetPasswordDialogInjector.setErrorHandler(instance, Preconditions.checkNotNull(activityComponent.getGpsHelper(), "Cannot return null from a non-@Nullable component method"));
        SetPasswordDialogInjector.setAnalytics(instance, Preconditions.checkNotNull(activityComponent.getTimeHelper(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Uses the same sources as SetPasswordDialog without the ApiService, and adds the
     * getSessionComponent bus as event bus.
     */
    private RestorePasswordDialog injectItemHolder(RestorePasswordDialog instance) {
        RestorePasswordDialogInjector.setMainScheduler(instance, Preconditions.checkNotNull(activityComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
        RestorePasswordDialogInjector.setRetrofitService(instance, Preconditions.checkNotNull(activityComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
        RestorePasswordDialogInjector.setErrorHandler(instance, Preconditions.checkNotNull(activityComponent.getGpsHelper(), "Cannot return null from a non-@Nullable component method"));
        RestorePasswordDialogInjector.setAnalytics(instance, Preconditions.checkNotNull(activityComponent.getTimeHelper(), "Cannot return null from a non-@Nullable component method"));
        RestorePasswordDialogInjector.setEventBus(instance, Preconditions.checkNotNull(activityComponent.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * The presenter gets the main subscriptions, the tracker as analytics and the ErrorHandler
     * through setSettings.
     */
    private PokeOutDialogPresenter injectEventHandler(PokeOutDialogPresenter instance) {
        PokeOutDialogPresenterInjector.setMainScheduler(instance, Preconditions.checkNotNull(activityComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
        PokeOutDialogPresenterInjector.setAnalytics(instance, Preconditions.checkNotNull(activityComponent.getTimeHelper(), "Cannot return null from a non-@Nullable component method"));
        PokeOutDialogPresenterInjector.setSettings(instance, Preconditions.checkNotNull(activityComponent.getGpsHelper(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Sets ten fields through DialogPresenterInjector, the most of any helper here. The two
     * EventBus values come from different getters: getSessionComponent feeds setEventBus and
     * getAnalytics feeds setSessionCache, so exchanging them changes what each slot holds.
     */
    private PokeMatchingDialog injectAdapter(PokeMatchingDialog instance) {
        DialogPresenterInjector.setMainScheduler(instance, Preconditions.checkNotNull(activityComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setApiService(instance, Preconditions.checkNotNull(activityComponent.getDatabaseHelper(), "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setRetrofitService(instance, Preconditions.checkNotNull(activityComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setLogger(instance, Preconditions.checkNotNull(activityComponent.getUtils(), "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setSettings(instance, Preconditions.checkNotNull(activityComponent.getGpsHelper(), "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setAvatarUrls(instance, Preconditions.checkNotNull(activityComponent.getAnalytics10(), "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setEventBus(instance, Preconditions.checkNotNull(activityComponent.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setSessionCache(instance, Preconditions.checkNotNull(activityComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setAnalytics(instance, Preconditions.checkNotNull(activityComponent.getTimeHelper(), "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setActivityHolder(instance, Preconditions.checkNotNull(activityComponent.getPresenter(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * AcceptTermsDialog's event bus is the getAnalytics bus, unlike the services, which get the
     * getSessionComponent one.
     */
    private AcceptTermsDialog injectPresenter(AcceptTermsDialog instance) {
        AcceptTermsDialogInjector.setEventBus(instance, Preconditions.checkNotNull(activityComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
        AcceptTermsDialogInjector.setActivityHolder(instance, Preconditions.checkNotNull(activityComponent.getPresenter(), "Cannot return null from a non-@Nullable component method"));
        AcceptTermsDialogInjector.setMainScheduler(instance, Preconditions.checkNotNull(activityComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * SearchFilterDialog also takes its event bus from getAnalytics. It gets the ApiService as its
     * database helper and the AnalyticsTracker through setTracker.
     */
    private SearchFilterDialog injectEventHandler(SearchFilterDialog instance) {
        SearchFilterDialogInjector.setMainScheduler(instance, Preconditions.checkNotNull(activityComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
        SearchFilterDialogInjector.setTracker(instance, Preconditions.checkNotNull(activityComponent.getTimeHelper(), "Cannot return null from a non-@Nullable component method"));
        SearchFilterDialogInjector.setDatabaseHelper(instance, Preconditions.checkNotNull(activityComponent.getDatabaseHelper(), "Cannot return null from a non-@Nullable component method"));
        SearchFilterDialogInjector.setEventBus(instance, Preconditions.checkNotNull(activityComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
        SearchFilterDialogInjector.setActivityHolder(instance, Preconditions.checkNotNull(activityComponent.getPresenter(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * MenuSheetDialog's router slot receives the getAnalytics EventBus, and its analytics slot
     * receives the AnalyticsTracker.
     */
    private MenuSheetDialog injectListener(MenuSheetDialog instance) {
        MenuSheetInjector.injectAnalytics(instance, Preconditions.checkNotNull(activityComponent.getTimeHelper(), "Cannot return null from a non-@Nullable component method"));
        MenuSheetInjector.injectRouter(instance, Preconditions.checkNotNull(activityComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * The conversation sheet's presenter slot receives the getAnalytics EventBus and nothing else.
     */
    private ConversationSheetDialog injectCallback(ConversationSheetDialog instance) {
        ConversationSheetInjector.injectPresenter(instance, Preconditions.checkNotNull(activityComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Sets the three LifecycleComponent fields that ProgressScreenFactory.createProgressScreen
     * also sets, in the same order, but takes them from the activity component rather than from
     * providers. It uses getRetrofitScheduler as scope subscriptions, getMainScheduler as load
     * subscriptions and getUtils as logger.
     */
    private ProgressScreen injectScreen(ProgressScreen instance) {
        LifecycleComponentInjector.setScopeSubscriptions(instance, Preconditions.checkNotNull(activityComponent.getRetrofitScheduler(), "Cannot return null from a non-@Nullable component method"));
        LifecycleComponentInjector.setLoadSubscriptions(instance, Preconditions.checkNotNull(activityComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
        LifecycleComponentInjector.setLogger(instance, Preconditions.checkNotNull(activityComponent.getUtils(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }


    /**
     * Collects the activity component for ProgressComponentImpl and can be obtained only through
     * builder().
     */
    public static final class ProgressComponentBuilder {

        /**
         * Null until activityModule succeeds; build refuses to run while it is null.
         */
        private ActivityComponent activityComponent;

        private ProgressComponentBuilder() {

        }

        /**
         * The module is null-checked, so null throws NullPointerException, and is then dropped;
         * the built component is the same whether or not this is called.
         */
        @Deprecated
        public ProgressComponentBuilder progressModule(ProgressScreenComponentFactory.ProgressModule progressModule) {
            Preconditions.checkNotNull(progressModule);
            return this;
        }

        /**
         * A null argument throws at once rather than at build, and calling again replaces the
         * earlier activity component.
         */
        public ProgressComponentBuilder activityModule(ActivityComponent activityComponent) {
            this.activityComponent = Preconditions.checkNotNull(activityComponent);
            return this;
        }

        /**
         * Throws IllegalStateException naming ActivityComponent's canonical name if activityModule
         * never ran. Otherwise each call returns a new component over the current activity
         * component, so one builder can build several.
         */
        public ProgressScreenComponentFactory.ProgressComponent build() {
            if (activityComponent == null) {
                throw new IllegalStateException(ActivityComponent.class.getCanonicalName() + " must be set");
            }
            return new ProgressComponentImpl(this);
        }
    }

    /**
     * The parent component under the names this file calls its getters by, each forwarded to
     * the parent getter it stands for here.
     */
    private static final class Parent extends pl.fenvitix.whitelabel.activity.ActivityComponentParent<ActivityComponent> {
        /**
         * The getters below read the inherited field parent. Getters this class lacks, such as
         * getSessionComponent or getRetrofitService, come from ActivityComponentParent or its
         * supertypes.
         */
        Parent(ActivityComponent parent) {
            super(parent);
        }

        pl.fenvitix.whitelabel.utils.AvatarUrls getAnalytics10() {
            return parent.getAnalytics10();
        }

        pl.fenvitix.whitelabel.preferences.SharedUser getCacheConfig() {
            return parent.getCacheConfig();
        }

        java.util.LinkedHashMap<String, String> getCacheMap() {
            return parent.getZodiacMap();
        }

        pl.fenvitix.whitelabel.chat.ApiService getDatabaseHelper() {
            return parent.getDatabaseHelper();
        }

        /**
         * Reads parent.getDateTimeFormatter, so getEventBus on the built component yields a
         * DateTimeFormatter and is unrelated to the two EventBus getters.
         */
        org.joda.time.format.DateTimeFormatter getEventBus() {
            return parent.getDateTimeFormatter();
        }

        java.util.concurrent.atomic.AtomicBoolean getFlagOne() {
            return parent.getFlagOne();
        }

        java.util.concurrent.atomic.AtomicBoolean getFlagTwo() {
            return parent.getActiveFlag();
        }

        pl.fenvitix.whitelabel.utils.ErrorHandler getGpsHelper() {
            return parent.getGpsHelper();
        }

        java.util.LinkedHashMap<String, String> getHeadersMap() {
            return parent.getHairColorMap();
        }

        pl.fenvitix.whitelabel.adapters.ScreenRecyclerAdapter getImageLoader() {
            return parent.getImageLoader();
        }

        pl.fenvitix.whitelabel.network2.NetworkMonitor getImageLoader15() {
            return parent.getImageLoader15();
        }

        com.bumptech.glide.load.model.Headers getImageManager() {
            return parent.getImageManager();
        }

        java.util.concurrent.atomic.AtomicBoolean getLoadingFlag() {
            return parent.getEnabledFlag();
        }

        org.joda.time.format.DateTimeFormatter getMainEventBus() {
            return parent.getMainEventBus();
        }

        pl.fenvitix.whitelabel.preferences.SharedCore getNetworkConfig() {
            return parent.getNetworkConfig();
        }

        /**
         * Returns the parent's ScreenPagerAdapter; the outer getScreenPagerAdapter is the one
         * caller of this method.
         */
        pl.fenvitix.whitelabel.adapters.ScreenPagerAdapter getNetworkMonitor() {
            return parent.getScreenPagerAdapter();
        }

        java.util.LinkedHashMap<String, String> getParamsMap() {
            return parent.getEyeColorMap();
        }

        pl.fenvitix.whitelabel.utils.AnalyticsTracker getTimeHelper() {
            return parent.getTimeHelper();
        }

        /**
         * Reads parent.getLogger. The built component's getUtils ends here, and so does the
         * default getLogger, which calls getUtils.
         */
        pl.fenvitix.whitelabel.utils.TaggedLogger getUtils() {
            return parent.getLogger();
        }
    }
}
