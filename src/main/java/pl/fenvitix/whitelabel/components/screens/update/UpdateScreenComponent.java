/*
 * Builds the update screen's dependency component by forwarding each getter and injection to a
 * ScopedActivity.ActivityComponent given to the Builder. Getters read that parent through the
 * Parent wrapper and wrap the result in Preconditions.checkNotNull, so a null from the parent
 * fails at the call. The inject helpers read the parent again on every call and push each value
 * into the target through static injector setters. Only the UpdateScreen is held: initialize wires
 * three lazy factories into a DoubleCheck provider, so every UpdateView injected through one
 * component gets the same screen. Create it with builder().activityComponent(...).build().
 */
package pl.fenvitix.whitelabel.components.screens.update;

import android.content.Context;

import dagger.internal.Preconditions;

import io.realm.Realm;

import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Provider;

import pl.fenvitix.whitelabel.App;
import pl.fenvitix.whitelabel.AppFieldInjector;
import pl.fenvitix.whitelabel.activity.ActivityGalleryViewPager;
import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.activity.ActivityInjector;
import pl.fenvitix.whitelabel.activity.ScopedActivity;
import pl.fenvitix.whitelabel.activity.ScopedActivityInjector;
import pl.fenvitix.whitelabel.adapters.BackHandlerStack;
import pl.fenvitix.whitelabel.adapters.ScreenFactory;
import pl.fenvitix.whitelabel.adapters.ScreenPagerAdapter;
import pl.fenvitix.whitelabel.adapters.ScreenRecyclerAdapter;
import pl.fenvitix.whitelabel.adapters.ScreenTransition;
import pl.fenvitix.whitelabel.adapters.TreeNavigator;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.chat.ApiService;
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
import pl.fenvitix.whitelabel.preferences.SharedCore;
import pl.fenvitix.whitelabel.preferences.SharedUser;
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
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;
import pl.fenvitix.whitelabel.utils.AvatarUrls;
import pl.fenvitix.whitelabel.utils.ErrorHandler;
import pl.fenvitix.whitelabel.utils.PaletteColorProvider;
import pl.fenvitix.whitelabel.utils.TaggedLogger;

/**
 * Several interface names differ from the parent's names. Parent and a few public bridge getters
 * translate between them, so one interface call can pass through two methods before it reaches the
 * parent.
 */
public final class UpdateScreenComponent implements UpdateScreen2.UpdateComponent {

    /**
     * Holds the builder's activity component behind the renaming wrapper. Every getter and inject
     * helper below reads through it, and it is set once in initialize.
     */
    private Parent activityComponent;

    /**
     * Each get() returns the parent's getRetrofitScheduler(); it is used only as the first
     * UpdateFactory argument.
     */
    private Provider<rx.subscriptions.CompositeSubscription> schedulerProvider;

    /**
     * Each get() returns the parent's getMainScheduler(); it is passed second to
     * UpdateFactory.create.
     */
    private Provider<rx.subscriptions.CompositeSubscription> observerProvider;

    /**
     * Each get() returns the parent's settings() logger; it is passed third to
     * UpdateFactory.create.
     */
    private Provider<TaggedLogger> settingsProvider;

    /**
     * DoubleCheck caches the UpdateScreen made on the first get() and returns that same instance
     * afterwards, so all views injected by this component share one screen.
     */
    private Provider<UpdateScreen> screenProvider;

    /**
     * Private, so instances come only from Builder.build(), which has already rejected a missing
     * activity component.
     */
    private UpdateScreenComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // Parent is created first. The three factories below take the raw
        // builder.activityComponent instead of this wrapper, so they call the parent's own
        // settings(), getMainScheduler() and getRetrofitScheduler().
        this.activityComponent = new Parent(builder.activityComponent);
        // Becomes the first argument of UpdateFactory.create and yields getRetrofitScheduler().
        // Swapping it with observerProvider still compiles because both are Provider<CompositeSubscription>, but
        // it would hand the presenter the other scheduler.
        this.schedulerProvider =
                new SchedulerFactory(builder.activityComponent);
        this.observerProvider =
                new ObserverFactory(builder.activityComponent);
        this.settingsProvider =
                new SettingsFactory(builder.activityComponent);
        // Built last because it needs the three providers above. Those factories store no value:
        // each get() on them reads the parent again.
        this.screenProvider =
                dagger.internal.DoubleCheck.provider(UpdateFactory.create(schedulerProvider, observerProvider, settingsProvider));
    }

    @Override
    public void inject(App app) {
        // injectApp returns the app, but the result is dropped here, as in every public inject
        // method.
        injectApp(app);
    }

    @Override
    public void inject(LocationService locationService) {
        injectLocationService(locationService);
    }

    @Override
    public void inject(ActivityGalleryViewPager pager) {
        injectGalleryPager(pager);
    }

    @Override
    public void inject(CloudMessagingService cloudMessagingService) {
        injectMessagingService(cloudMessagingService);
    }

    @Override
    public void inject(MintService mintService) {
        injectMintService(mintService);
    }

    /**
     * The session EventBus. getAnalytics() also returns an EventBus; LocationService,
     * CloudMessagingService, MintService, RestorePasswordDialog and PokeMatchingDialog's
     * setEventBus receive this one instead.
     */
    @Override
    public EventBus getSessionComponent() {
        // checkNotNull returns the value unchanged, or throws NullPointerException with this
        // message when the parent returns null; every getter below follows the same pattern.
        return Preconditions.checkNotNull(
                activityComponent.getSessionComponent(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Context getContext() {
        return Preconditions.checkNotNull(activityComponent.getContext(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * preferences() returns a NetworkMonitor, which Parent forwards from the parent's method of
     * the same name.
     */
    @Override
    public NetworkMonitor preferences() {
        return Preconditions.checkNotNull(
                activityComponent.preferences(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * eventBus() and navigation() share the return type DateTimeFormatter but read different
     * activity-component methods. Callers choose by method, because the type alone cannot tell
     * them apart.
     */
    @Override
    public org.joda.time.format.DateTimeFormatter getDateTimeFormatter() {
        // Call path: getDateTimeFormatter() here, then Parent.eventBus(), then
        // parent.getDateTimeFormatter().
        return Preconditions.checkNotNull(activityComponent.eventBus(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public org.joda.time.format.DateTimeFormatter navigation() {
        // Goes through Parent.navigation() to parent.navigation(), so this formatter never comes
        // from getDateTimeFormatter().
        return Preconditions.checkNotNull(activityComponent.navigation(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public RetrofitService getRetrofitService() {
        return Preconditions.checkNotNull(
                activityComponent.getRetrofitService(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public InstagramService getInstagramService() {
        return Preconditions.checkNotNull(
                activityComponent.getInstagramService(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public GoogleMapsRetrofitService getGoogleMapsService() {
        return Preconditions.checkNotNull(
                activityComponent.getGoogleMapsService(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public TaggedLogger settings() {
        // The TaggedLogger. The same parent method feeds SettingsFactory and every setLogger call
        // in the inject helpers.
        return Preconditions.checkNotNull(activityComponent.settings(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public SharedCore getSharedCore() {
        return Preconditions.checkNotNull(activityComponent.getSharedCore(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public SharedUser getSharedUser() {
        return Preconditions.checkNotNull(activityComponent.getSharedUser(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Realm realmContext() {
        // The Realm is forwarded through Parent.realmContext() on each call; nothing is kept here.
        return Preconditions.checkNotNull(activityComponent.realmContext(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public AvatarUrls getAvatarUrls() {
        return Preconditions.checkNotNull(activityComponent.getAvatarUrls(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public com.bumptech.glide.load.model.Headers requestManager() {
        // Returns Glide Headers; injectGalleryPager passes this value to the gallery as its auth
        // headers.
        return Preconditions.checkNotNull(activityComponent.requestManager(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ApiService getApiService() {
        return Preconditions.checkNotNull(activityComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Call path: getEnabledFlag(), then getBusyFlag(), then Parent.getBusyFlag(), then
     * parent.getEnabledFlag(). The interface flag is therefore whatever the parent's
     * getEnabledFlag() returns.
     */
    @Override
    public AtomicBoolean getEnabledFlag() {
        return getBusyFlag();
    }

    /**
     * Also callable directly on this class; it returns the same flag as getEnabledFlag().
     */
    public AtomicBoolean getBusyFlag() {
        return Preconditions.checkNotNull(activityComponent.getBusyFlag(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ErrorHandler locationProvider() {
        // locationProvider() returns the ErrorHandler. LocationService's setErrorHandler, both
        // password dialogs' setErrorHandler and both poke helpers' setSettings receive this value.
        return Preconditions.checkNotNull(activityComponent.locationProvider(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public AnalyticsTracker messagingProvider() {
        // The AnalyticsTracker given to every setAnalytics, setTracker, setViewTracker and
        // injectAnalytics call below.
        return Preconditions.checkNotNull(activityComponent.messagingProvider(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public MessagesIconViewModel messagesIconViewModel() {
        return Preconditions.checkNotNull(activityComponent.messagesIconViewModel(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public rx.subjects.BehaviorSubject<Boolean> getResumedSubject() {
        // The activity's resumed BehaviorSubject<Boolean>, which both the gallery pager and
        // CloudMessagingService receive.
        return Preconditions.checkNotNull(activityComponent.getResumedSubject(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public AtomicBoolean getDisabledFlag() {
        // Unlike the enabled and active flags, Parent keeps the parent's own name for this one.
        return Preconditions.checkNotNull(activityComponent.getDisabledFlag(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public AtomicBoolean getActiveFlag() {
        // Call path: getActiveFlag(), then getVisibleFlag(), then Parent.getVisibleFlag(), then
        // parent.getActiveFlag().
        return getVisibleFlag();
    }

    public AtomicBoolean getVisibleFlag() {
        return Preconditions.checkNotNull(activityComponent.getVisibleFlag(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public LinkedHashMap<String, String> getZodiacMap() {
        // Call path: getZodiacMap(), then getHeaders(), then Parent.getHeaders(), then
        // parent.getZodiacMap(). No copy is made at any step here.
        return getHeaders();
    }

    public LinkedHashMap<String, String> getHeaders() {
        return Preconditions.checkNotNull(activityComponent.getHeaders(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public LinkedHashMap<String, String> getEyeColorMap() {
        // Call path: getEyeColorMap(), then getQueryParams(), then Parent.getQueryParams(), then
        // parent.getEyeColorMap().
        return getQueryParams();
    }

    public LinkedHashMap<String, String> getQueryParams() {
        return Preconditions.checkNotNull(activityComponent.getQueryParams(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public LinkedHashMap<String, String> getFormFields() {
        // Unlike the two maps above, form fields pass through Parent under their own name.
        return Preconditions.checkNotNull(activityComponent.getFormFields(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public AtomicInteger getCounter() {
        // Parent does not declare getCounter, so this calls the method inherited from
        // ActivityComponentParent.
        return Preconditions.checkNotNull(activityComponent.getCounter(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public void inject(ScopedActivity scopedActivity) {
        // Sets the activity's ActivityHolder from getPresenter(); nothing else is injected into
        // ScopedActivity.
        injectScopedActivity(scopedActivity);
    }

    @Override
    public void inject(ScreenTransition transition) {
        // Passes the transition five values; see injectTransition for which getter fills each
        // setter.
        injectTransition(transition);
    }

    /**
     * The Retrofit and main schedulers share the type CompositeSubscription. SchedulerFactory wraps this one,
     * and ObserverFactory wraps getMainScheduler().
     */
    @Override
    public rx.subscriptions.CompositeSubscription getRetrofitScheduler() {
        return Preconditions.checkNotNull(
                activityComponent.getRetrofitScheduler(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public rx.subscriptions.CompositeSubscription getMainScheduler() {
        // The main CompositeSubscription. The password, poke, terms and search dialog helpers and
        // injectTransition use it. No inject helper reads getRetrofitScheduler().
        return Preconditions.checkNotNull(
                activityComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ScreenFactory getScreenUtils() {
        return Preconditions.checkNotNull(activityComponent.getScreenUtils(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ActivityHolder getPresenter() {
        // The ActivityHolder. ScopedActivity, ScreenTransition, PokeMatchingDialog,
        // AcceptTermsDialog and SearchFilterDialog receive it, under setter names such as
        // setActivity, setNavigator and setDisposables.
        return Preconditions.checkNotNull(activityComponent.getPresenter(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public TreeNavigator getNavigator() {
        // The TreeNavigator; injectTransition is the only helper that consumes it.
        return Preconditions.checkNotNull(activityComponent.getNavigator(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ScreenTransition.TransitionState getAuthComponent() {
        // getAuthComponent() returns a ScreenTransition.TransitionState, which injectTransition
        // hands to setState.
        return Preconditions.checkNotNull(activityComponent.getAuthComponent(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public BackHandlerStack getPreferences() {
        // Returns a BackHandlerStack from the parent getter of the same name inherited from
        // ActivityComponentParent.
        return Preconditions.checkNotNull(activityComponent.getPreferences(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ScreenPagerAdapter getScreenPagerAdapter() {
        // Call path: getScreenPagerAdapter(), then Parent.getNetworkMonitor(), then
        // parent.getScreenPagerAdapter(). Follow the chain rather than the Parent method name.
        return Preconditions.checkNotNull(
                activityComponent.getNetworkMonitor(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ScreenRecyclerAdapter getImageLoader() {
        // getImageLoader() returns a ScreenRecyclerAdapter, forwarded through Parent under the
        // same name.
        return Preconditions.checkNotNull(activityComponent.getImageLoader(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public PaletteColorProvider getDeviceInfo() {
        // getDeviceInfo() returns a PaletteColorProvider; no inject helper here reads it.
        return Preconditions.checkNotNull(activityComponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public EventBus getAnalytics() {
        // The second EventBus. AcceptTermsDialog, SearchFilterDialog, MenuSheetDialog,
        // ConversationSheetDialog and PokeMatchingDialog's session cache receive this one, not
        // getSessionComponent().
        return Preconditions.checkNotNull(activityComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public void inject(SetPasswordDialog setPasswordDialog) {
        injectSetPasswordDialog(setPasswordDialog);
    }

    @Override
    public void inject(RestorePasswordDialog restorePasswordDialog) {
        injectRestorePasswordDialog(restorePasswordDialog);
    }

    @Override
    public void inject(PokeOutDialogPresenter pokeOutDialogPresenter) {
        injectPokeOutPresenter(pokeOutDialogPresenter);
    }

    @Override
    public void inject(PokeMatchingDialog matchingDialog) {
        injectPokeMatchingDialog(matchingDialog);
    }

    @Override
    public void inject(AcceptTermsDialog acceptTermsDialog) {
        injectAcceptTermsDialog(acceptTermsDialog);
    }

    @Override
    public void inject(SearchFilterDialog searchFilterDialog) {
        injectSearchFilterDialog(searchFilterDialog);
    }

    @Override
    public void inject(MenuSheetDialog menuSheetDialog) {
        injectMenuSheetDialog(menuSheetDialog);
    }

    @Override
    public void inject(ConversationSheetDialog conversationSheetDialog) {
        injectConversationSheetDialog(conversationSheetDialog);
    }

    @Override
    public void inject(UpdateView view) {
        // The only injection that uses a held provider; every other helper reads the parent
        // directly.
        injectUpdateView(view);
    }

    /**
     * Each inject helper reads dependencies from the parent, null-checks each one, hands it to a
     * static setter in order, and returns the target.
     */
    private App injectApp(App app) {

        // The account store is the SharedCore and the session store is the SharedUser.
        AppFieldInjector.setAccountStore(app,
                Preconditions.checkNotNull(activityComponent.getSharedCore(), "Cannot return null from a non-@Nullable component method"));
        AppFieldInjector.setSessionStore(
                app, Preconditions.checkNotNull(activityComponent.getSharedUser(), "Cannot return null from a non-@Nullable component method"));
        AppFieldInjector.setRetrofitService(
                app,
                Preconditions.checkNotNull(activityComponent.getRetrofitService(),
                        "Cannot return null from a non-@Nullable component method"));
        return app;
    }

    private LocationService injectLocationService(LocationService locationService) {

        // The logger is the TaggedLogger from settings(), and the error handler set below is the
        // ErrorHandler from locationProvider().
        LocationInjector.setLogger(
                locationService, Preconditions.checkNotNull(activityComponent.settings(), "Cannot return null from a non-@Nullable component method"));
        LocationInjector.setEventBus(locationService,
                Preconditions.checkNotNull(activityComponent.getSessionComponent(),
                        "Cannot return null from a non-@Nullable component method"));
        LocationInjector.setRetrofitService(locationService,
                Preconditions.checkNotNull(activityComponent.getRetrofitService(),
                        "Cannot return null from a non-@Nullable component method"));
        LocationInjector.setErrorHandler(
                locationService,
                Preconditions.checkNotNull(activityComponent.locationProvider(),
                        "Cannot return null from a non-@Nullable component method"));
        return locationService;
    }

    private ActivityGalleryViewPager injectGalleryPager(ActivityGalleryViewPager activityGalleryViewPager) {

        // The pager gets the context, the Glide Headers as auth headers, and the resumed subject.
        // If a later getter returns null, the exception stops injection and the earlier setters
        // have already run.
        ActivityInjector.injectContext(activityGalleryViewPager,
                Preconditions.checkNotNull(activityComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
        ActivityInjector.injectAuthHeaders(activityGalleryViewPager,
                Preconditions.checkNotNull(activityComponent.requestManager(), "Cannot return null from a non-@Nullable component method"));
        ActivityInjector.injectResumedSubject(activityGalleryViewPager,
                Preconditions.checkNotNull(activityComponent.getResumedSubject(),
                        "Cannot return null from a non-@Nullable component method"));
        return activityGalleryViewPager;
    }

    /**
     * The foreground state is the activity's resumed subject (BehaviorSubject<Boolean>). The image URL
     * provider is the shared AvatarUrls.
     */
    private CloudMessagingService injectMessagingService(CloudMessagingService cloudMessagingService) {

        CloudMessagingInjector.setEventBus(cloudMessagingService,
                Preconditions.checkNotNull(
                        activityComponent.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
        CloudMessagingInjector.setImageUrlProvider(cloudMessagingService,
                Preconditions.checkNotNull(activityComponent.getAvatarUrls(), "Cannot return null from a non-@Nullable component method"));
        CloudMessagingInjector.setForegroundState(cloudMessagingService,
                Preconditions.checkNotNull(activityComponent.getResumedSubject(),
                        "Cannot return null from a non-@Nullable component method"));
        CloudMessagingInjector.setLogger(
                cloudMessagingService, Preconditions.checkNotNull(activityComponent.settings(), "Cannot return null from a non-@Nullable component method"));
        return cloudMessagingService;
    }

    private MintService injectMintService(MintService mintService) {

        // MintService gets two API clients, the RetrofitService and the chat ApiService, plus the
        // session EventBus and the logger.
        MintInjector.setRetrofitService(mintService,
                Preconditions.checkNotNull(activityComponent.getRetrofitService(),
                        "Cannot return null from a non-@Nullable component method"));
        MintInjector.setEventBus(
                mintService, Preconditions.checkNotNull(activityComponent.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
        MintInjector.setLogger(mintService, Preconditions.checkNotNull(activityComponent.settings(), "Cannot return null from a non-@Nullable component method"));
        MintInjector.setApiService(mintService, Preconditions.checkNotNull(activityComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
        return mintService;
    }

    private ScopedActivity injectScopedActivity(ScopedActivity scopedActivity) {

        ScopedActivityInjector.setPresenter(scopedActivity, Preconditions.checkNotNull(activityComponent.getPresenter(), "Cannot return null from a non-@Nullable component method"));
        return scopedActivity;
    }

    private ScreenTransition injectTransition(ScreenTransition screenTransition) {

        // The ActivityHolder becomes the activity, the AnalyticsTracker the view tracker, and the
        // main CompositeSubscription the scheduler, followed by the TreeNavigator and the
        // TransitionState.
        pl.fenvitix.whitelabel.adapters.TransitionInjector.setActivity(screenTransition,
                Preconditions.checkNotNull(activityComponent.getPresenter(), "Cannot return null from a non-@Nullable component method"));
        pl.fenvitix.whitelabel.adapters.TransitionInjector.setViewTracker(screenTransition,
                Preconditions.checkNotNull(activityComponent.messagingProvider(), "Cannot return null from a non-@Nullable component method"));
        pl.fenvitix.whitelabel.adapters.TransitionInjector.setScheduler(screenTransition,
                Preconditions.checkNotNull(activityComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
        pl.fenvitix.whitelabel.adapters.TransitionInjector.setNavigator(screenTransition,
                Preconditions.checkNotNull(activityComponent.getNavigator(), "Cannot return null from a non-@Nullable component method"));
        pl.fenvitix.whitelabel.adapters.TransitionInjector.setState(screenTransition,
                Preconditions.checkNotNull(activityComponent.getAuthComponent(), "Cannot return null from a non-@Nullable component method"));
        return screenTransition;
    }

    private SetPasswordDialog injectSetPasswordDialog(SetPasswordDialog setPasswordDialog) {

        // The account service is the chat ApiService, and the error handler is the ErrorHandler
        // from locationProvider().
        SetPasswordDialogInjector.setScheduler(setPasswordDialog,
                Preconditions.checkNotNull(activityComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
        SetPasswordDialogInjector.setAccountService(setPasswordDialog,
                Preconditions.checkNotNull(activityComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
        SetPasswordDialogInjector.setRetrofitService(setPasswordDialog,
                Preconditions.checkNotNull(activityComponent.getRetrofitService(),
                        "Cannot return null from a non-@Nullable component method"));
        SetPasswordDialogInjector.setErrorHandler(
                setPasswordDialog,
                Preconditions.checkNotNull(activityComponent.locationProvider(),
                        "Cannot return null from a non-@Nullable component method"));
        SetPasswordDialogInjector.setAnalytics(
                setPasswordDialog,
                Preconditions.checkNotNull(activityComponent.messagingProvider(),
                        "Cannot return null from a non-@Nullable component method"));
        return setPasswordDialog;
    }

    private RestorePasswordDialog injectRestorePasswordDialog(RestorePasswordDialog restorePasswordDialog) {

        // setDisposables receives the main CompositeSubscription from getMainScheduler().
        RestorePasswordDialogInjector.setDisposables(restorePasswordDialog,
                Preconditions.checkNotNull(activityComponent.getMainScheduler(),
                        "Cannot return null from a non-@Nullable component method"));
        RestorePasswordDialogInjector.setRetrofitService(restorePasswordDialog,
                Preconditions.checkNotNull(activityComponent.getRetrofitService(),
                        "Cannot return null from a non-@Nullable component method"));
        RestorePasswordDialogInjector.setErrorHandler(
                restorePasswordDialog,
                Preconditions.checkNotNull(activityComponent.locationProvider(),
                        "Cannot return null from a non-@Nullable component method"));
        RestorePasswordDialogInjector.setAnalytics(
                restorePasswordDialog,
                Preconditions.checkNotNull(activityComponent.messagingProvider(),
                        "Cannot return null from a non-@Nullable component method"));
        RestorePasswordDialogInjector.setEventBus(restorePasswordDialog,
                Preconditions.checkNotNull(activityComponent.getSessionComponent(),
                        "Cannot return null from a non-@Nullable component method"));
        return restorePasswordDialog;
    }

    private PokeOutDialogPresenter injectPokeOutPresenter(PokeOutDialogPresenter pokeOutDialogPresenter) {

        // setSubscriptions takes the main CompositeSubscription, and setSettings takes the
        // ErrorHandler from locationProvider().
        PokeOutDialogPresenterInjector.setSubscriptions(pokeOutDialogPresenter,
                Preconditions.checkNotNull(activityComponent.getMainScheduler(),
                        "Cannot return null from a non-@Nullable component method"));
        PokeOutDialogPresenterInjector.setAnalytics(
                pokeOutDialogPresenter,
                Preconditions.checkNotNull(activityComponent.messagingProvider(),
                        "Cannot return null from a non-@Nullable component method"));
        PokeOutDialogPresenterInjector.setSettings(
                pokeOutDialogPresenter,
                Preconditions.checkNotNull(activityComponent.locationProvider(),
                        "Cannot return null from a non-@Nullable component method"));
        return pokeOutDialogPresenter;
    }

    private PokeMatchingDialog injectPokeMatchingDialog(PokeMatchingDialog pokeMatchingDialog) {

        // PokeMatchingDialog gets ten dependencies in this fixed order. setAppConfig takes the
        // ApiService, setSettings the ErrorHandler, and setNavigator the ActivityHolder.
        DialogPresenterInjector.setScheduler(pokeMatchingDialog,
                Preconditions.checkNotNull(activityComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setAppConfig(pokeMatchingDialog,
                Preconditions.checkNotNull(activityComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setRetrofitService(pokeMatchingDialog,
                Preconditions.checkNotNull(activityComponent.getRetrofitService(),
                        "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setLogger(
                pokeMatchingDialog, Preconditions.checkNotNull(activityComponent.settings(), "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setSettings(
                pokeMatchingDialog,
                Preconditions.checkNotNull(activityComponent.locationProvider(),
                        "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setAvatarUrls(pokeMatchingDialog,
                Preconditions.checkNotNull(activityComponent.getAvatarUrls(), "Cannot return null from a non-@Nullable component method"));
        // setEventBus takes the session EventBus, while setSessionCache on the next step takes
        // getAnalytics(). Both are EventBus, so only the getter decides which one each receives.
        DialogPresenterInjector.setEventBus(pokeMatchingDialog,
                Preconditions.checkNotNull(activityComponent.getSessionComponent(),
                        "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setSessionCache(pokeMatchingDialog,
                Preconditions.checkNotNull(
                        activityComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setAnalytics(
                pokeMatchingDialog,
                Preconditions.checkNotNull(activityComponent.messagingProvider(),
                        "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setNavigator(
                pokeMatchingDialog,
                Preconditions.checkNotNull(activityComponent.getPresenter(),
                        "Cannot return null from a non-@Nullable component method"));
        return pokeMatchingDialog;
    }

    private AcceptTermsDialog injectAcceptTermsDialog(AcceptTermsDialog acceptTermsDialog) {

        // setEventBus here takes the analytics EventBus, and setDisposables takes the
        // ActivityHolder from getPresenter().
        AcceptTermsDialogInjector.setEventBus(acceptTermsDialog,
                Preconditions.checkNotNull(activityComponent.getAnalytics(),
                        "Cannot return null from a non-@Nullable component method"));
        AcceptTermsDialogInjector.setDisposables(acceptTermsDialog, Preconditions.checkNotNull(activityComponent.getPresenter(), "Cannot return null from a non-@Nullable component method"));
        AcceptTermsDialogInjector.setScheduler(acceptTermsDialog,
                Preconditions.checkNotNull(activityComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
        return acceptTermsDialog;
    }

    private SearchFilterDialog injectSearchFilterDialog(SearchFilterDialog searchFilterDialog) {

        SearchFilterDialogInjector.setScheduler(searchFilterDialog,
                Preconditions.checkNotNull(activityComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
        // setTracker takes the AnalyticsTracker, setSearchApi the chat ApiService, setEventBus the
        // analytics EventBus, and setActivityHolder the ActivityHolder.
        SearchFilterDialogInjector.setTracker(searchFilterDialog,
                Preconditions.checkNotNull(activityComponent.messagingProvider(), "Cannot return null from a non-@Nullable component method"));
        SearchFilterDialogInjector.setSearchApi(
                searchFilterDialog,
                Preconditions.checkNotNull(activityComponent.getApiService(),
                        "Cannot return null from a non-@Nullable component method"));
        SearchFilterDialogInjector.setEventBus(
                searchFilterDialog,
                Preconditions.checkNotNull(activityComponent.getAnalytics(),
                        "Cannot return null from a non-@Nullable component method"));
        SearchFilterDialogInjector.setActivityHolder(
                searchFilterDialog,
                Preconditions.checkNotNull(activityComponent.getPresenter(),
                        "Cannot return null from a non-@Nullable component method"));
        return searchFilterDialog;
    }

    private MenuSheetDialog injectMenuSheetDialog(MenuSheetDialog menuSheetDialog) {

        // The sheet's analytics is the AnalyticsTracker, and its router is the analytics EventBus
        // from getAnalytics().
        MenuSheetInjector.injectAnalytics(menuSheetDialog,
                Preconditions.checkNotNull(activityComponent.messagingProvider(),
                        "Cannot return null from a non-@Nullable component method"));
        MenuSheetInjector.injectRouter(
                menuSheetDialog,
                Preconditions.checkNotNull(activityComponent.getAnalytics(),
                        "Cannot return null from a non-@Nullable component method"));
        return menuSheetDialog;
    }

    private ConversationSheetDialog injectConversationSheetDialog(ConversationSheetDialog conversationSheetDialog) {

        // The sheet's presenter is the analytics EventBus, and it is the only value set.
        ConversationSheetInjector.injectPresenter(conversationSheetDialog,
                Preconditions.checkNotNull(activityComponent.getAnalytics(),
                        "Cannot return null from a non-@Nullable component method"));
        return conversationSheetDialog;
    }

    private UpdateView injectUpdateView(UpdateView updateView) {

        // Reads no parent getter directly. The first call creates the UpdateScreen through
        // UpdateFactory and later calls return it, so two views injected here share one screen.
        UpdateViewInjector.injectPresenter(updateView, this.screenProvider.get());
        return updateView;
    }

    /**
     * build() may be called more than once; each call creates a new component with its own
     * UpdateScreen cache.
     */
    public static final class Builder {

        /**
         * Null until activityComponent(...) is called; build() checks it.
         */
        private ScopedActivity.ActivityComponent activityComponent;

        private Builder() {
        }

        /**
         * Throws IllegalStateException naming ScopedActivity.ActivityComponent when no parent was
         * supplied; otherwise it returns the component as the interface type.
         */
        public UpdateScreen2.UpdateComponent build() {
            if (activityComponent == null) {
                throw new IllegalStateException(ScopedActivity.ActivityComponent.class.getCanonicalName() + " must be set");
            }
            return new UpdateScreenComponent(this);
        }

        /**
         * The module is null-checked and then dropped; nothing in the built component depends on
         * it.
         */
        @Deprecated
        public Builder updateModule(UpdateScreen2.UpdateModule updateModule) {
            Preconditions.checkNotNull(updateModule);
            return this;
        }

        /**
         * A null argument throws NullPointerException here, before build() is reached.
         */
        public Builder activityComponent(ScopedActivity.ActivityComponent activityComponent) {
            this.activityComponent = Preconditions.checkNotNull(activityComponent);
            return this;
        }
    }

    /**
     * Each get() calls the parent's settings() again and null-checks it; no value is cached here.
     */
    private static class SettingsFactory implements Provider<TaggedLogger> {

        private final ScopedActivity.ActivityComponent activityComponent;

        SettingsFactory(ScopedActivity.ActivityComponent activityComponent) {
            this.activityComponent = activityComponent;
        }

        @Override
        public TaggedLogger get() {
            return Preconditions.checkNotNull(
                    activityComponent.settings(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Returns getMainScheduler(), not getRetrofitScheduler(), and fills UpdateFactory's second
     * argument.
     */
    private static class ObserverFactory implements Provider<rx.subscriptions.CompositeSubscription> {

        private final ScopedActivity.ActivityComponent activityComponent;

        ObserverFactory(ScopedActivity.ActivityComponent activityComponent) {
            this.activityComponent = activityComponent;
        }

        @Override
        public rx.subscriptions.CompositeSubscription get() {
            return Preconditions.checkNotNull(
                    activityComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Has the same shape as ObserverFactory, so the two differ only in the getter they call: this
     * one calls getRetrofitScheduler().
     */
    private static class SchedulerFactory implements Provider<rx.subscriptions.CompositeSubscription> {

        private final ScopedActivity.ActivityComponent activityComponent;

        SchedulerFactory(ScopedActivity.ActivityComponent activityComponent) {
            this.activityComponent = activityComponent;
        }

        @Override
        public rx.subscriptions.CompositeSubscription get() {
            return Preconditions.checkNotNull(
                    activityComponent.getRetrofitScheduler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * The parent component under the names this file calls its getters by, each forwarded to
     * the parent getter it stands for here.
     */
    private static final class Parent extends pl.fenvitix.whitelabel.activity.ActivityComponentParent<ScopedActivity.ActivityComponent> {
        /**
         * Hands the activity component to ActivityComponentParent; the methods below read it as
         * parent.
         */
        Parent(ScopedActivity.ActivityComponent parent) {
            super(parent);
        }

        org.joda.time.format.DateTimeFormatter eventBus() {
            // Renames the parent's getDateTimeFormatter(); the outer getDateTimeFormatter()
            // reaches it under this name.
            return parent.getDateTimeFormatter();
        }

        pl.fenvitix.whitelabel.chat.ApiService getApiService() {
            return parent.getApiService();
        }

        java.util.concurrent.atomic.AtomicBoolean getBusyFlag() {
            // Renames the parent's getEnabledFlag(); outer getBusyFlag() calls it.
            return parent.getEnabledFlag();
        }

        java.util.concurrent.atomic.AtomicBoolean getDisabledFlag() {
            return parent.getDisabledFlag();
        }

        java.util.LinkedHashMap<String, String> getFormFields() {
            return parent.getFormFields();
        }

        java.util.LinkedHashMap<String, String> getHeaders() {
            // Renames the parent's getZodiacMap(); outer getHeaders() calls it.
            return parent.getZodiacMap();
        }

        pl.fenvitix.whitelabel.adapters.ScreenRecyclerAdapter getImageLoader() {
            return parent.getImageLoader();
        }

        pl.fenvitix.whitelabel.adapters.ScreenPagerAdapter getNetworkMonitor() {
            // Renames the parent's getScreenPagerAdapter(); the result is a ScreenPagerAdapter.
            return parent.getScreenPagerAdapter();
        }

        java.util.LinkedHashMap<String, String> getQueryParams() {
            // Renames the parent's getEyeColorMap(); outer getQueryParams() calls it.
            return parent.getEyeColorMap();
        }

        java.util.concurrent.atomic.AtomicBoolean getVisibleFlag() {
            // Renames the parent's getActiveFlag(); outer getVisibleFlag() calls it.
            return parent.getActiveFlag();
        }

        pl.fenvitix.whitelabel.utils.ErrorHandler locationProvider() {
            return parent.locationProvider();
        }

        pl.fenvitix.whitelabel.utils.AnalyticsTracker messagingProvider() {
            return parent.messagingProvider();
        }

        org.joda.time.format.DateTimeFormatter navigation() {
            return parent.navigation();
        }

        pl.fenvitix.whitelabel.network2.NetworkMonitor preferences() {
            // Keeps the parent's name and returns a NetworkMonitor.
            return parent.preferences();
        }

        io.realm.Realm realmContext() {
            return parent.realmContext();
        }

        com.bumptech.glide.load.model.Headers requestManager() {
            return parent.requestManager();
        }

        pl.fenvitix.whitelabel.utils.TaggedLogger settings() {
            return parent.settings();
        }
    }
}
