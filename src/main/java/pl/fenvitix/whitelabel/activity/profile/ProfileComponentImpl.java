/*
 * Builds the profile screen's dependency graph on top of a parent
 * ScopedActivity.ActivityComponent, which ProfileComponentBuilder requires before build()
 * constructs anything. initialize wraps that parent in Parent, whose forwarders rename some parent
 * getters. It also creates providers that each fetch one object from the unwrapped parent behind a
 * Dagger non-null check. Those providers feed a DoubleCheck-memoized ProfilePresenter, and four
 * more DoubleCheck providers hold BehaviorSubjects, so one component shares those instances across
 * its getters and injections. The other public getters forward parent objects, and each inject
 * method passes parent objects to its target through static injector setters.
 */
package pl.fenvitix.whitelabel.activity.profile;

import android.content.Context;

import io.realm.Realm;

import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import org.joda.time.format.DateTimeFormatter;
import com.bumptech.glide.load.model.Headers;

import pl.fenvitix.whitelabel.App;
import pl.fenvitix.whitelabel.AppFieldInjector;
import pl.fenvitix.whitelabel.preferences.SharedCore;
import pl.fenvitix.whitelabel.preferences.SharedUser;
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
import pl.fenvitix.whitelabel.adapters.TransitionInjector;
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

// Profile screen component; shared dependencies are taken from the parent activity component.
public final class ProfileComponentImpl implements ProfileActivity.ProfileActivityComponent {
    /**
     * Wrapper around the builder's parent. Every component getter and inject method here reads
     * through it, so Parent's forwarders decide which parent method each call reaches. For
     * example, getScreenPagerAdapter() calls getNetworkMonitor() on this wrapper, and that lands
     * on the parent's getScreenPagerAdapter.
     */
    private Parent activityComponent;

    /**
     * Delivers the parent's getRetrofitScheduler() result through BusProvider and is the first
     * argument to ProfilePresenterFactory.create. It is the only place besides
     * getRetrofitScheduler() itself that reads that parent getter.
     */
    private Provider<rx.subscriptions.CompositeSubscription> busProvider;

    /**
     * This provider returns activityComponent.getMainScheduler() and is the second argument to
     * ProfilePresenterFactory.create. Both scheduler providers are typed CompositeSubscription, so swapping them
     * compiles silently and gives the presenter the wrong scheduler in each slot.
     */
    private Provider<rx.subscriptions.CompositeSubscription> secondBusProvider;

    /**
     * Delivers the ActivityHolder returned by the parent's getPresenter() and is the fourth
     * argument to the presenter factory.
     */
    private Provider<ActivityHolder> activityProvider;

    /**
     * Delivers the parent's TaggedLogger from getLogger() and is the third argument to the
     * presenter factory; go by the type, not the field name.
     */
    private Provider<TaggedLogger> formatterProvider;

    /**
     * Holds a LocalStorageProvider, so it delivers the EventBus from the parent's getAnalytics().
     * It is the fifth factory argument and sits just before contextSettingsProvider, which carries
     * the EventBus from the other parent getter.
     */
    private Provider<EventBus> settingsProvider;

    /**
     * This provider returns activityComponent.getSessionComponent(). It and settingsProvider are both
     * Provider<EventBus>, so their order in the factory call below is the only thing that tells
     * them apart.
     */
    private Provider<EventBus> contextSettingsProvider;

    /**
     * Delivers the parent's AnalyticsTracker and is the seventh argument to the presenter factory.
     */
    private Provider<AnalyticsTracker> applicationDataProvider;

    /**
     * Delivers the BackHandlerStack from the parent's getPreferences() and is the eighth argument
     * to the presenter factory.
     */
    private Provider<BackHandlerStack> repositoryProvider;

    /**
     * Delivers the ScreenTransition.TransitionState from the parent's getAuthComponent(), the same
     * parent getter injectScreenTransition uses for setState. It is the ninth factory argument.
     */
    private Provider<ScreenTransition.TransitionState> settingsSourceProvider;

    /**
     * Holds a ProfileDataProvider, so it delivers the parent's ApiService rather than any storage
     * object; tenth argument to the presenter factory.
     */
    private Provider<ApiService> localStorageProvider;

    /**
     * Delivers the parent's RetrofitService and is the eleventh argument to the presenter factory.
     */
    private Provider<RetrofitService> retrofitServiceProvider;

    /**
     * Delivers the parent's BehaviorSubject<Boolean> from getBooleanSubject() and is the last of
     * the twelve presenter factory arguments.
     */
    private Provider<rx.subjects.BehaviorSubject<Boolean>> connectionStatusProvider;

    /**
     * presenter(), injectProfileActivity and injectProfileActivityView all call get() on this one
     * DoubleCheck provider. That is what makes the activity, its view and outside callers hold the
     * same ProfilePresenter.
     */
    private Provider<ProfilePresenter> profilePresenterProvider;

    /**
     * Memoized subject from ProfileIdSubjectFactory. idSubject() returns it and
     * injectProfileActivity passes it to injectIdSubject, so both see one BehaviorSubject<String>.
     */
    private Provider<rx.subjects.BehaviorSubject<String>> profileNameProvider;

    /**
     * Memoized subject from ProfileThemeSubjectFactory, returned by themeSubject() and injected
     * into the activity through injectThemeSubject.
     */
    private Provider<rx.subjects.BehaviorSubject<ProfileState>> profileStateProvider;

    /**
     * Memoized subject from ProfileMessagesSubjectFactory, returned by messagesSubject() and
     * injected into the activity through injectMessagesSubject.
     */
    private Provider<rx.subjects.BehaviorSubject<Boolean>> profileLoadingProvider;

    /**
     * Memoized subject from ProfileInboxSubjectFactory, returned by inboxSubject() and injected
     * into the activity through injectInboxSubject.
     */
    private Provider<rx.subjects.BehaviorSubject<Boolean>> profileVisibleProvider;

    /**
     * Private, so builder() followed by build() is the only way to get an instance. build() has
     * already rejected a missing parent, so initialize starts from a non-null parent component.
     */
    private ProfileComponentImpl(ProfileComponentBuilder builder) {
        initialize(builder);
    }

    /**
     * Each call returns a fresh builder with no parent stored; setActivityComponent or
     * activityComponent must be called before build().
     */
    public static ProfileComponentBuilder builder() {
        return new ProfileComponentBuilder();
    }

    /**
     * The order matters at the presenter line: all twelve provider fields must be assigned before
     * ProfilePresenterFactory.create reads them, otherwise it would be handed null fields. The
     * provider constructors only store the parent; the parent is queried when their get() runs.
     */
    private void initialize(final ProfileComponentBuilder builder) {
        // The providers below receive builder.activityComponent itself, not this wrapper. They
        // therefore call the parent by its own method names, and Parent's renames do not apply to
        // them.
        this.activityComponent = new Parent(builder.activityComponent);
        this.busProvider = new BusProvider(builder.activityComponent);
        this.secondBusProvider = new ProfileBusProvider(builder.activityComponent);
        this.formatterProvider = new FormatterProvider(builder.activityComponent);
        this.activityProvider = new ActivityProvider(builder.activityComponent);
        // settingsProvider gets a LocalStorageProvider (parent getAnalytics) and
        // contextSettingsProvider gets a SettingsProvider (parent getSessionComponent). When
        // matching either to a factory parameter, go by the get() body, not the class name.
        this.settingsProvider = new LocalStorageProvider(builder.activityComponent);
        this.contextSettingsProvider = new SettingsProvider(builder.activityComponent);
        this.applicationDataProvider = new ApplicationDataProvider(builder.activityComponent);
        this.repositoryProvider = new RepositoryProvider(builder.activityComponent);
        this.settingsSourceProvider = new ProfileSettingsProvider(builder.activityComponent);
        this.localStorageProvider = new ProfileDataProvider(builder.activityComponent);
        this.retrofitServiceProvider = new RetrofitServiceProvider(builder.activityComponent);
        this.connectionStatusProvider = new ConnectionStatusProvider(builder.activityComponent);
        // DoubleCheck memoizes the factory, so the presenter is created lazily on the first get()
        // and at most once per component, even with concurrent callers. presenter(), the activity
        // and the view all receive that same instance. The argument order must match the factory's
        // parameter order, because several arguments share a type (two CompositeSubscription, two EventBus).
        this.profilePresenterProvider = DoubleCheck.provider(ProfilePresenterFactory.create(this.busProvider, this.secondBusProvider, this.formatterProvider, this.activityProvider, this.settingsProvider, this.contextSettingsProvider, this.applicationDataProvider, this.repositoryProvider, this.settingsSourceProvider, this.localStorageProvider, this.retrofitServiceProvider, this.connectionStatusProvider));
        // The four subject factories take no arguments. DoubleCheck makes each subject a single
        // instance per component, created on its first get().
        this.profileNameProvider = DoubleCheck.provider(ProfileIdSubjectFactory.create());
        this.profileStateProvider = DoubleCheck.provider(ProfileThemeSubjectFactory.create());
        this.profileLoadingProvider = DoubleCheck.provider(ProfileMessagesSubjectFactory.create());
        this.profileVisibleProvider = DoubleCheck.provider(ProfileInboxSubjectFactory.create());
    }

    /**
     * The App receives the parent's SharedCore, SharedUser and RetrofitService; injectApp returns
     * the App, but the value is dropped here.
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
        injectGalleryViewPager(activityGalleryViewPager);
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
     * Goes through getEventBus to Parent.getEventBus, which calls the parent's
     * getSessionComponent. The result is therefore the parent's same-named object, null-checked on
     * the way.
     */
    @Override
    public EventBus getSessionComponent() {
        return getEventBus();
    }

    /**
     * Public helper behind getSessionComponent. The inject methods call
     * activityComponent.getEventBus() directly and reach the same parent method without passing
     * through here.
     */
    public EventBus getEventBus() {
        // Dagger's Preconditions.checkNotNull throws NullPointerException with this message when
        // the parent returns null. Each parent lookup in this file uses the same check, so a null
        // fails at the lookup instead of being passed on.
        return Preconditions.checkNotNull(activityComponent.getEventBus(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Context getContext() {
        return Preconditions.checkNotNull(activityComponent.getContext(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public NetworkMonitor getNetworkMonitorService() {
        return Preconditions.checkNotNull(activityComponent.getNetworkMonitorService(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public DateTimeFormatter getDateTimeFormatter() {
        // The call goes through Parent.getIoScheduler, which forwards to the parent's
        // getDateTimeFormatter, so the value returned is the parent's getDateTimeFormatter result.
        return Preconditions.checkNotNull(activityComponent.getIoScheduler(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public DateTimeFormatter getComputationScheduler() {
        // Parent.getComputationScheduler forwards to the same-named parent getter. Its declared
        // type is DateTimeFormatter, the same as getDateTimeFormatter, so the compiler cannot tell
        // the two apart.
        return Preconditions.checkNotNull(activityComponent.getComputationScheduler(), "Cannot return null from a non-@Nullable component method");
    }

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

    @Override
    public TaggedLogger getLogger() {
        return Preconditions.checkNotNull(activityComponent.getLogger(), "Cannot return null from a non-@Nullable component method");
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
    public Realm getRealmConfig() {
        return Preconditions.checkNotNull(activityComponent.getRealmConfig(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public AvatarUrls getAvatarUrls() {
        return Preconditions.checkNotNull(activityComponent.getAvatarUrls(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Headers getGlideRequests() {
        return Preconditions.checkNotNull(activityComponent.getGlideRequests(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ApiService getApiService() {
        return Preconditions.checkNotNull(activityComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public AtomicBoolean getEnabledFlag() {
        // getEnabledFlag leads to getFirstFlag, then Parent.getFirstFlag, then the parent's
        // getEnabledFlag. No AtomicBoolean is created here; callers get whatever the parent
        // returns.
        return getFirstFlag();
    }

    public AtomicBoolean getFirstFlag() {
        return Preconditions.checkNotNull(activityComponent.getFirstFlag(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ErrorHandler getErrorHandler() {
        return Preconditions.checkNotNull(activityComponent.getErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public AnalyticsTracker getAnalyticsTracker() {
        return Preconditions.checkNotNull(activityComponent.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public MessagesIconViewModel getMessagesIconViewModel() {
        return Preconditions.checkNotNull(activityComponent.getMessagesIconViewModel(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public rx.subjects.BehaviorSubject<Boolean> getBooleanSubject() {
        return Preconditions.checkNotNull(activityComponent.getBooleanSubject(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public AtomicBoolean getDisabledFlag() {
        // getDisabledFlag leads to getSecondFlag, then Parent.getSecondFlag, then the parent's
        // getDisabledFlag. All three flags share the AtomicBoolean type, so only the forwarder
        // chain keeps them apart.
        return getSecondFlag();
    }

    public AtomicBoolean getSecondFlag() {
        return Preconditions.checkNotNull(activityComponent.getSecondFlag(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public AtomicBoolean getThirdFlag() {
        // Forwards through Parent.getThirdFlag to the parent's getThirdFlag.
        return Preconditions.checkNotNull(activityComponent.getThirdFlag(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public LinkedHashMap<String, String> getZodiacMap() {
        // getZodiacMap leads to getAuthHeaders and then activityComponent.getZodiacMap, which ends
        // at the parent's getZodiacMap. The three map getters share LinkedHashMap<String, String>,
        // so pointing a helper at the wrong forwarder would still compile.
        return getAuthHeaders();
    }

    public LinkedHashMap<String, String> getAuthHeaders() {
        return Preconditions.checkNotNull(activityComponent.getZodiacMap(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public LinkedHashMap<String, String> getEyeColorMap() {
        // getEyeColorMap leads to getHeaders, then Parent.getHeaders, then the parent's
        // getEyeColorMap.
        return getHeaders();
    }

    public LinkedHashMap<String, String> getHeaders() {
        return Preconditions.checkNotNull(activityComponent.getHeaders(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public LinkedHashMap<String, String> getHairColorMap() {
        // getHairColorMap leads to getParams, then Parent.getParams, then the parent's
        // getHairColorMap.
        return getParams();
    }

    public LinkedHashMap<String, String> getParams() {
        return Preconditions.checkNotNull(activityComponent.getParams(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public AtomicInteger getCounter() {
        return Preconditions.checkNotNull(activityComponent.getCounter(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public void inject(ScopedActivity scopedActivity) {
        injectScopedActivity(scopedActivity);
    }

    @Override
    public void inject(ScreenTransition screenTransition) {
        injectScreenTransition(screenTransition);
    }

    /**
     * Apart from this getter, only BusProvider reads the parent's getRetrofitScheduler, and it
     * feeds the presenter's first argument.
     */
    @Override
    public rx.subscriptions.CompositeSubscription getRetrofitScheduler() {
        return Preconditions.checkNotNull(activityComponent.getRetrofitScheduler(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Every setScheduler call in the inject methods below, including TransitionInjector's, takes
     * this main scheduler. ProfileBusProvider reads the same parent getter for the presenter's
     * second argument.
     */
    @Override
    public rx.subscriptions.CompositeSubscription getMainScheduler() {
        return Preconditions.checkNotNull(activityComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ScreenFactory getScreenUtils() {
        return Preconditions.checkNotNull(activityComponent.getScreenUtils(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Returns the parent's ActivityHolder. The inject methods below pass the same Parent lookup to
     * ScopedActivityInjector, TransitionInjector.setActivity and the dialogs' setActivityHolder.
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
     * The parent's TransitionState. injectScreenTransition hands it to setState, and
     * ProfileSettingsProvider feeds it to the presenter.
     */
    @Override
    public ScreenTransition.TransitionState getAuthComponent() {
        return Preconditions.checkNotNull(activityComponent.getAuthComponent(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * The parent's BackHandlerStack. RepositoryProvider reads the same parent getter for the
     * presenter's eighth argument.
     */
    @Override
    public BackHandlerStack getPreferences() {
        return Preconditions.checkNotNull(activityComponent.getPreferences(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ScreenPagerAdapter getScreenPagerAdapter() {
        // Parent.getNetworkMonitor forwards to the parent's getScreenPagerAdapter, so this returns
        // that adapter. getNetworkMonitorService is the separate getter that returns the
        // NetworkMonitor.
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

    /**
     * A second EventBus getter, separate from getEventBus and getSessionComponent. The
     * AcceptTerms, SearchFilter, MenuSheet and ConversationSheet injections, PokeMatchingDialog's
     * setSessionCache and the presenter's fifth argument all take their EventBus from this parent
     * method.
     */
    @Override
    public EventBus getAnalytics() {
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
        injectPokeOutDialogPresenter(pokeOutDialogPresenter);
    }

    @Override
    public void inject(PokeMatchingDialog pokeMatchingDialog) {
        injectPokeMatchingDialog(pokeMatchingDialog);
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
    public void injectActivity(ProfileActivity profileActivity) {
        injectProfileActivity(profileActivity);
    }

    @Override
    public void injectView(ProfileActivityView profileActivityView) {
        injectProfileActivityView(profileActivityView);
    }

    @Override
    public ProfilePresenter presenter() {
        // The first call runs the factory held by DoubleCheck, unless injectProfileActivity or
        // injectProfileActivityView has already triggered it; later calls return the stored
        // presenter.
        return profilePresenterProvider.get();
    }

    @Override
    public rx.subjects.BehaviorSubject<String> idSubject() {
        return profileNameProvider.get();
    }

    @Override
    public rx.subjects.BehaviorSubject<Boolean> messagesSubject() {
        return profileLoadingProvider.get();
    }

    @Override
    public rx.subjects.BehaviorSubject<Boolean> inboxSubject() {
        return profileVisibleProvider.get();
    }

    @Override
    public rx.subjects.BehaviorSubject<ProfileState> themeSubject() {
        return profileStateProvider.get();
    }

    /**
     * Setters run top to bottom. If a parent getter returns null, checkNotNull throws before that
     * setter runs, and the App keeps the fields already set above it. The other inject methods
     * below follow the same pattern.
     */
    private App injectApp(App app) {
        AppFieldInjector.setAccountStore(app, Preconditions.checkNotNull(activityComponent.getSharedCore(), "Cannot return null from a non-@Nullable component method"));
        AppFieldInjector.setSessionStore(app, Preconditions.checkNotNull(activityComponent.getSharedUser(), "Cannot return null from a non-@Nullable component method"));
        AppFieldInjector.setRetrofitService(app, Preconditions.checkNotNull(activityComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
        return app;
    }

    /**
     * The EventBus comes from activityComponent.getEventBus(), which reaches the parent's
     * getSessionComponent, not the getAnalytics bus the dialogs use.
     */
    private LocationService injectLocationService(LocationService locationService) {
        LocationInjector.injectLogger(locationService, Preconditions.checkNotNull(activityComponent.getLogger(), "Cannot return null from a non-@Nullable component method"));
        LocationInjector.injectEventBus(locationService, Preconditions.checkNotNull(activityComponent.getEventBus(), "Cannot return null from a non-@Nullable component method"));
        LocationInjector.injectRetrofitService(locationService, Preconditions.checkNotNull(activityComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
        LocationInjector.injectErrorHandler(locationService, Preconditions.checkNotNull(activityComponent.getErrorHandler(), "Cannot return null from a non-@Nullable component method"));
        return locationService;
    }

    /**
     * The resumed subject is the parent's getBooleanSubject(), the same getter that
     * ConnectionStatusProvider and injectCloudMessagingService read.
     */
    private ActivityGalleryViewPager injectGalleryViewPager(ActivityGalleryViewPager activityGalleryViewPager) {
        ActivityInjector.injectContext(activityGalleryViewPager, Preconditions.checkNotNull(activityComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
        ActivityInjector.injectGlideRequests(activityGalleryViewPager, Preconditions.checkNotNull(activityComponent.getGlideRequests(), "Cannot return null from a non-@Nullable component method"));
        ActivityInjector.injectResumedSubject(activityGalleryViewPager, Preconditions.checkNotNull(activityComponent.getBooleanSubject(), "Cannot return null from a non-@Nullable component method"));
        return activityGalleryViewPager;
    }

    /**
     * The EventBus comes from getEventBus, so it reaches the parent's getSessionComponent. The
     * boolean subject comes from the same getBooleanSubject as the gallery pager's resumed
     * subject.
     */
    private CloudMessagingService injectCloudMessagingService(CloudMessagingService cloudMessagingService) {
        CloudMessagingInjector.injectEventBus(cloudMessagingService, Preconditions.checkNotNull(activityComponent.getEventBus(), "Cannot return null from a non-@Nullable component method"));
        CloudMessagingInjector.injectAvatarUrls(cloudMessagingService, Preconditions.checkNotNull(activityComponent.getAvatarUrls(), "Cannot return null from a non-@Nullable component method"));
        CloudMessagingInjector.injectBooleanSubject(cloudMessagingService, Preconditions.checkNotNull(activityComponent.getBooleanSubject(), "Cannot return null from a non-@Nullable component method"));
        CloudMessagingInjector.injectLogger(cloudMessagingService, Preconditions.checkNotNull(activityComponent.getLogger(), "Cannot return null from a non-@Nullable component method"));
        return cloudMessagingService;
    }

    /**
     * Gets the RetrofitService, the EventBus reaching the parent's getSessionComponent, the logger
     * and the ApiService, in that order.
     */
    private MintService injectMintService(MintService mintService) {
        MintInjector.injectRetrofitService(mintService, Preconditions.checkNotNull(activityComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
        MintInjector.injectEventBus(mintService, Preconditions.checkNotNull(activityComponent.getEventBus(), "Cannot return null from a non-@Nullable component method"));
        MintInjector.injectLogger(mintService, Preconditions.checkNotNull(activityComponent.getLogger(), "Cannot return null from a non-@Nullable component method"));
        MintInjector.injectApiService(mintService, Preconditions.checkNotNull(activityComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
        return mintService;
    }

    /**
     * Sets only the ActivityHolder. injectProfileActivity makes the same ScopedActivityInjector
     * call first, so a ProfileActivity also gets this base field.
     */
    private ScopedActivity injectScopedActivity(ScopedActivity scopedActivity) {
        ScopedActivityInjector.injectActivityHolder(scopedActivity, Preconditions.checkNotNull(activityComponent.getPresenter(), "Cannot return null from a non-@Nullable component method"));
        return scopedActivity;
    }

    /**
     * Sets five fields: ActivityHolder via getPresenter, AnalyticsTracker, the main scheduler,
     * TreeNavigator, and the TransitionState via getAuthComponent.
     */
    private ScreenTransition injectScreenTransition(ScreenTransition screenTransition) {
        TransitionInjector.setActivity(screenTransition, Preconditions.checkNotNull(activityComponent.getPresenter(), "Cannot return null from a non-@Nullable component method"));
        TransitionInjector.setViewTracker(screenTransition, Preconditions.checkNotNull(activityComponent.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"));
        TransitionInjector.setScheduler(screenTransition, Preconditions.checkNotNull(activityComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
        TransitionInjector.setNavigator(screenTransition, Preconditions.checkNotNull(activityComponent.getNavigator(), "Cannot return null from a non-@Nullable component method"));
        TransitionInjector.setState(screenTransition, Preconditions.checkNotNull(activityComponent.getAuthComponent(), "Cannot return null from a non-@Nullable component method"));
        return screenTransition;
    }

    /**
     * The ApiService goes into setAccountService; the other setters take the main scheduler,
     * RetrofitService, ErrorHandler and AnalyticsTracker.
     */
    private SetPasswordDialog injectSetPasswordDialog(SetPasswordDialog setPasswordDialog) {
        SetPasswordDialogInjector.setScheduler(setPasswordDialog, Preconditions.checkNotNull(activityComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
        SetPasswordDialogInjector.setAccountService(setPasswordDialog, Preconditions.checkNotNull(activityComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
        SetPasswordDialogInjector.setRetrofitService(setPasswordDialog, Preconditions.checkNotNull(activityComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
        SetPasswordDialogInjector.setErrorHandler(setPasswordDialog, Preconditions.checkNotNull(activityComponent.getErrorHandler(), "Cannot return null from a non-@Nullable component method"));
        SetPasswordDialogInjector.setAnalytics(setPasswordDialog, Preconditions.checkNotNull(activityComponent.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"));
        return setPasswordDialog;
    }

    /**
     * This dialog takes its EventBus from getEventBus, which reaches the parent's
     * getSessionComponent. AcceptTerms, SearchFilter and the sheet dialogs instead use
     * getAnalytics.
     */
    private RestorePasswordDialog injectRestorePasswordDialog(RestorePasswordDialog restorePasswordDialog) {
        RestorePasswordDialogInjector.setScheduler(restorePasswordDialog, Preconditions.checkNotNull(activityComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
        RestorePasswordDialogInjector.setRetrofitService(restorePasswordDialog, Preconditions.checkNotNull(activityComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
        RestorePasswordDialogInjector.setErrorHandler(restorePasswordDialog, Preconditions.checkNotNull(activityComponent.getErrorHandler(), "Cannot return null from a non-@Nullable component method"));
        RestorePasswordDialogInjector.setAnalytics(restorePasswordDialog, Preconditions.checkNotNull(activityComponent.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"));
        RestorePasswordDialogInjector.setEventBus(restorePasswordDialog, Preconditions.checkNotNull(activityComponent.getEventBus(), "Cannot return null from a non-@Nullable component method"));
        return restorePasswordDialog;
    }

    /**
     * Gets the main scheduler, AnalyticsTracker and ErrorHandler, and no EventBus.
     */
    private PokeOutDialogPresenter injectPokeOutDialogPresenter(PokeOutDialogPresenter pokeOutDialogPresenter) {
        PokeOutDialogPresenterInjector.setScheduler(pokeOutDialogPresenter, Preconditions.checkNotNull(activityComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
        PokeOutDialogPresenterInjector.setAnalytics(pokeOutDialogPresenter, Preconditions.checkNotNull(activityComponent.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"));
        PokeOutDialogPresenterInjector.setErrorHandler(pokeOutDialogPresenter, Preconditions.checkNotNull(activityComponent.getErrorHandler(), "Cannot return null from a non-@Nullable component method"));
        return pokeOutDialogPresenter;
    }

    /**
     * Receives both EventBus getters: setEventBus gets the one reaching the parent's
     * getSessionComponent, and setSessionCache gets getAnalytics. Both are EventBus-typed, so the
     * getter chosen for each setter is the only thing separating them.
     */
    private PokeMatchingDialog injectPokeMatchingDialog(PokeMatchingDialog pokeMatchingDialog) {
        DialogPresenterInjector.setScheduler(pokeMatchingDialog, Preconditions.checkNotNull(activityComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setApiService(pokeMatchingDialog, Preconditions.checkNotNull(activityComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setRetrofitService(pokeMatchingDialog, Preconditions.checkNotNull(activityComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setLogger(pokeMatchingDialog, Preconditions.checkNotNull(activityComponent.getLogger(), "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setErrorHandler(pokeMatchingDialog, Preconditions.checkNotNull(activityComponent.getErrorHandler(), "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setAvatarUrls(pokeMatchingDialog, Preconditions.checkNotNull(activityComponent.getAvatarUrls(), "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setEventBus(pokeMatchingDialog, Preconditions.checkNotNull(activityComponent.getEventBus(), "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setSessionCache(pokeMatchingDialog, Preconditions.checkNotNull(activityComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setAnalytics(pokeMatchingDialog, Preconditions.checkNotNull(activityComponent.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setActivityHolder(pokeMatchingDialog, Preconditions.checkNotNull(activityComponent.getPresenter(), "Cannot return null from a non-@Nullable component method"));
        return pokeMatchingDialog;
    }

    /**
     * setEventBus here takes the EventBus from getAnalytics, not getEventBus; the ActivityHolder
     * and main scheduler follow.
     */
    private AcceptTermsDialog injectAcceptTermsDialog(AcceptTermsDialog acceptTermsDialog) {
        AcceptTermsDialogInjector.setEventBus(acceptTermsDialog, Preconditions.checkNotNull(activityComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
        AcceptTermsDialogInjector.setActivityHolder(acceptTermsDialog, Preconditions.checkNotNull(activityComponent.getPresenter(), "Cannot return null from a non-@Nullable component method"));
        AcceptTermsDialogInjector.setScheduler(acceptTermsDialog, Preconditions.checkNotNull(activityComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
        return acceptTermsDialog;
    }

    /**
     * Gets the main scheduler, AnalyticsTracker via setTracker, ApiService, the getAnalytics
     * EventBus and the ActivityHolder.
     */
    private SearchFilterDialog injectSearchFilterDialog(SearchFilterDialog searchFilterDialog) {
        SearchFilterDialogInjector.setScheduler(searchFilterDialog, Preconditions.checkNotNull(activityComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
        SearchFilterDialogInjector.setTracker(searchFilterDialog, Preconditions.checkNotNull(activityComponent.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"));
        SearchFilterDialogInjector.setApiService(searchFilterDialog, Preconditions.checkNotNull(activityComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
        SearchFilterDialogInjector.setEventBus(searchFilterDialog, Preconditions.checkNotNull(activityComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
        SearchFilterDialogInjector.setActivityHolder(searchFilterDialog, Preconditions.checkNotNull(activityComponent.getPresenter(), "Cannot return null from a non-@Nullable component method"));
        return searchFilterDialog;
    }

    /**
     * Gets the AnalyticsTracker and the EventBus from getAnalytics.
     */
    private MenuSheetDialog injectMenuSheetDialog(MenuSheetDialog menuSheetDialog) {
        MenuSheetInjector.injectAnalytics(menuSheetDialog, Preconditions.checkNotNull(activityComponent.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"));
        MenuSheetInjector.injectEventBus(menuSheetDialog, Preconditions.checkNotNull(activityComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
        return menuSheetDialog;
    }

    /**
     * Only the EventBus from getAnalytics is set.
     */
    private ConversationSheetDialog injectConversationSheetDialog(ConversationSheetDialog conversationSheetDialog) {
        ConversationSheetInjector.injectEventBus(conversationSheetDialog, Preconditions.checkNotNull(activityComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
        return conversationSheetDialog;
    }

    /**
     * The ScopedActivityInjector step sets the inherited ActivityHolder first, as
     * injectScopedActivity does. The presenter and the four subjects then come from the
     * DoubleCheck providers. If one of them has not been requested yet, its get() here creates it,
     * and presenter() or the subject getters return that same object afterwards.
     */
    private ProfileActivity injectProfileActivity(ProfileActivity profileActivity) {
        ScopedActivityInjector.injectActivityHolder(profileActivity, Preconditions.checkNotNull(activityComponent.getPresenter(), "Cannot return null from a non-@Nullable component method"));
        ProfileActivityInjector.injectPresenter(profileActivity, profilePresenterProvider.get());
        ProfileActivityInjector.injectIdSubject(profileActivity, profileNameProvider.get());
        ProfileActivityInjector.injectThemeSubject(profileActivity, profileStateProvider.get());
        ProfileActivityInjector.injectMessagesSubject(profileActivity, profileLoadingProvider.get());
        ProfileActivityInjector.injectInboxSubject(profileActivity, profileVisibleProvider.get());
        ProfileActivityInjector.injectLogger(profileActivity, Preconditions.checkNotNull(activityComponent.getLogger(), "Cannot return null from a non-@Nullable component method"));
        return profileActivity;
    }

    /**
     * The view receives only the presenter, the same instance injected into ProfileActivity and
     * returned by presenter().
     */
    private ProfileActivityView injectProfileActivityView(ProfileActivityView profileActivityView) {
        ProfileActivityViewInjector.injectPresenter(profileActivityView, profilePresenterProvider.get());
        return profileActivityView;
    }

    /**
     * Nothing is cached at this level: each get() asks the parent again, and reuse for the
     * presenter comes from the DoubleCheck wrapper around the factory. It supplies the parent's
     * BehaviorSubject<Boolean> as the presenter's last argument.
     */
    private static class ConnectionStatusProvider implements Provider {
        private final ScopedActivity.ActivityComponent activityComponent;

        ConnectionStatusProvider(ScopedActivity.ActivityComponent activityComponent) {
            this.activityComponent = activityComponent;
        }

        @Override
        public rx.subjects.BehaviorSubject<Boolean> get() {
            return Preconditions.checkNotNull(activityComponent.getBooleanSubject(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies the parent's RetrofitService to retrofitServiceProvider, the eleventh factory
     * argument.
     */
    private static class RetrofitServiceProvider implements Provider {
        private final ScopedActivity.ActivityComponent activityComponent;

        RetrofitServiceProvider(ScopedActivity.ActivityComponent activityComponent) {
            this.activityComponent = activityComponent;
        }

        @Override
        public RetrofitService get() {
            return Preconditions.checkNotNull(activityComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Despite the class name, get() returns the parent's ApiService; it backs
     * localStorageProvider.
     */
    private static class ProfileDataProvider implements Provider {
        private final ScopedActivity.ActivityComponent activityComponent;

        ProfileDataProvider(ScopedActivity.ActivityComponent activityComponent) {
            this.activityComponent = activityComponent;
        }

        @Override
        public ApiService get() {
            return Preconditions.checkNotNull(activityComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * get() returns the parent's TransitionState from getAuthComponent; it backs
     * settingsSourceProvider.
     */
    private static class ProfileSettingsProvider implements Provider {
        private final ScopedActivity.ActivityComponent activityComponent;

        ProfileSettingsProvider(ScopedActivity.ActivityComponent activityComponent) {
            this.activityComponent = activityComponent;
        }

        @Override
        public ScreenTransition.TransitionState get() {
            return Preconditions.checkNotNull(activityComponent.getAuthComponent(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * get() returns the parent's BackHandlerStack from getPreferences; it backs
     * repositoryProvider.
     */
    private static class RepositoryProvider implements Provider {
        private final ScopedActivity.ActivityComponent activityComponent;

        RepositoryProvider(ScopedActivity.ActivityComponent activityComponent) {
            this.activityComponent = activityComponent;
        }

        @Override
        public BackHandlerStack get() {
            return Preconditions.checkNotNull(activityComponent.getPreferences(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * get() returns the parent's TaggedLogger; it backs formatterProvider.
     */
    private static class FormatterProvider implements Provider {
        private final ScopedActivity.ActivityComponent activityComponent;

        FormatterProvider(ScopedActivity.ActivityComponent activityComponent) {
            this.activityComponent = activityComponent;
        }

        @Override
        public TaggedLogger get() {
            return Preconditions.checkNotNull(activityComponent.getLogger(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Calls the parent's getSessionComponent directly. That is the same parent method this
     * component's getSessionComponent reaches through Parent.getEventBus.
     */
    private static class SettingsProvider implements Provider {
        private final ScopedActivity.ActivityComponent activityComponent;

        SettingsProvider(ScopedActivity.ActivityComponent activityComponent) {
            this.activityComponent = activityComponent;
        }

        @Override
        public EventBus get() {
            return Preconditions.checkNotNull(activityComponent.getSessionComponent(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * get() returns the EventBus from the parent's getAnalytics; it backs settingsProvider.
     */
    private static class LocalStorageProvider implements Provider {
        private final ScopedActivity.ActivityComponent activityComponent;

        LocalStorageProvider(ScopedActivity.ActivityComponent activityComponent) {
            this.activityComponent = activityComponent;
        }

        @Override
        public EventBus get() {
            return Preconditions.checkNotNull(activityComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * get() returns the ActivityHolder from the parent's getPresenter; it backs activityProvider.
     */
    private static class ActivityProvider implements Provider {
        private final ScopedActivity.ActivityComponent activityComponent;

        ActivityProvider(ScopedActivity.ActivityComponent activityComponent) {
            this.activityComponent = activityComponent;
        }

        @Override
        public ActivityHolder get() {
            return Preconditions.checkNotNull(activityComponent.getPresenter(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * get() returns the parent's AnalyticsTracker; it backs applicationDataProvider.
     */
    private static class ApplicationDataProvider implements Provider {
        private final ScopedActivity.ActivityComponent activityComponent;

        ApplicationDataProvider(ScopedActivity.ActivityComponent activityComponent) {
            this.activityComponent = activityComponent;
        }

        @Override
        public AnalyticsTracker get() {
            return Preconditions.checkNotNull(activityComponent.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Reads the parent's getRetrofitScheduler. ProfileBusProvider differs only in calling
     * getMainScheduler, and both are CompositeSubscription-typed.
     */
    private static class BusProvider implements Provider {
        private final ScopedActivity.ActivityComponent activityComponent;

        BusProvider(ScopedActivity.ActivityComponent activityComponent) {
            this.activityComponent = activityComponent;
        }

        @Override
        public rx.subscriptions.CompositeSubscription get() {
            return Preconditions.checkNotNull(activityComponent.getRetrofitScheduler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ProfileBusProvider implements Provider {
        private final ScopedActivity.ActivityComponent activityComponent;

        ProfileBusProvider(ScopedActivity.ActivityComponent activityComponent) {
            this.activityComponent = activityComponent;
        }

        @Override
        public rx.subscriptions.CompositeSubscription get() {
            return Preconditions.checkNotNull(activityComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Holds the single required input. Each build() call creates a new component with its own
     * DoubleCheck providers, so two builds do not share a presenter or subjects.
     */
    public static final class ProfileComponentBuilder {
        private ScopedActivity.ActivityComponent activityComponent;

        private ProfileComponentBuilder() {
        }

        public ProfileActivity.ProfileActivityComponent build() {
            // A missing parent is reported as IllegalStateException naming
            // ScopedActivity.ActivityComponent's canonical name. It is not left to surface as a
            // NullPointerException inside a provider later.
            if (activityComponent == null) {
                throw new IllegalStateException(ScopedActivity.ActivityComponent.class.getCanonicalName() + " must be set");
            }
            return new ProfileComponentImpl(this);
        }

        @Deprecated
        public ProfileComponentBuilder setModule(ProfileModule profileModule) {
            Preconditions.checkNotNull(profileModule);
            return this;
        }

        public ProfileComponentBuilder setActivityComponent(ScopedActivity.ActivityComponent activityComponent) {
            // Null is rejected at this point with NullPointerException. Calling the setter again
            // replaces the stored parent before build().
            this.activityComponent = Preconditions.checkNotNull(activityComponent);
            return this;
        }

        // The names ProfileActivity uses for the two setters above.
        public ProfileComponentBuilder activityComponent(ScopedActivity.ActivityComponent activityComponent) {
            return setActivityComponent(activityComponent);
        }

        @Deprecated
        public ProfileComponentBuilder profileModule(ProfileModule profileModule) {
            return setModule(profileModule);
        }
    }

    /**
     * The parent component under the names this file calls its getters by, each forwarded to
     * the parent getter it stands for here.
     */
    private static final class Parent extends pl.fenvitix.whitelabel.activity.ActivityComponentParent<ScopedActivity.ActivityComponent> {
        /**
         * Hands the parent to ActivityComponentParent. The forwarders below read it through the
         * inherited parent field.
         */
        Parent(ScopedActivity.ActivityComponent parent) {
            super(parent);
        }

        pl.fenvitix.whitelabel.chat.ApiService getApiService() {
            return parent.getApiService();
        }

        /**
         * Only getAuthHeaders calls this. Together with getHeaders and getParams it forms three
         * same-typed map forwarders, so each one's target parent getter must be checked by its
         * body.
         */
        java.util.LinkedHashMap<String, String> getZodiacMap() {
            return parent.getZodiacMap();
        }

        org.joda.time.format.DateTimeFormatter getComputationScheduler() {
            return parent.getComputationScheduler();
        }

        /**
         * Called by getEventBus and by the LocationService, CloudMessagingService, MintService,
         * RestorePasswordDialog and PokeMatchingDialog injections. All of them reach the parent's
         * getSessionComponent through here.
         */
        pl.fenvitix.whitelabel.bus.EventBus getEventBus() {
            return parent.getSessionComponent();
        }

        /**
         * Only getFirstFlag calls this, and it forwards to the parent's getEnabledFlag.
         */
        java.util.concurrent.atomic.AtomicBoolean getFirstFlag() {
            return parent.getEnabledFlag();
        }

        /**
         * Only getHeaders calls this, so getEyeColorMap ends at the parent's getEyeColorMap.
         */
        java.util.LinkedHashMap<String, String> getHeaders() {
            return parent.getEyeColorMap();
        }

        pl.fenvitix.whitelabel.adapters.ScreenRecyclerAdapter getImageLoader() {
            return parent.getImageLoader();
        }

        /**
         * Only getDateTimeFormatter calls this; the value is the parent's getDateTimeFormatter
         * result.
         */
        org.joda.time.format.DateTimeFormatter getIoScheduler() {
            return parent.getDateTimeFormatter();
        }

        pl.fenvitix.whitelabel.utils.TaggedLogger getLogger() {
            return parent.getLogger();
        }

        /**
         * Only getScreenPagerAdapter calls this. The result is a ScreenPagerAdapter, not the
         * NetworkMonitor returned by getNetworkMonitorService below.
         */
        pl.fenvitix.whitelabel.adapters.ScreenPagerAdapter getNetworkMonitor() {
            return parent.getScreenPagerAdapter();
        }

        pl.fenvitix.whitelabel.network2.NetworkMonitor getNetworkMonitorService() {
            return parent.getNetworkMonitorService();
        }

        /**
         * Only getParams calls this, so getHairColorMap ends at the parent's getHairColorMap.
         */
        java.util.LinkedHashMap<String, String> getParams() {
            return parent.getHairColorMap();
        }

        /**
         * Only getSecondFlag calls this, and it forwards to the parent's getDisabledFlag.
         */
        java.util.concurrent.atomic.AtomicBoolean getSecondFlag() {
            return parent.getDisabledFlag();
        }

        java.util.concurrent.atomic.AtomicBoolean getThirdFlag() {
            return parent.getThirdFlag();
        }
    }
}
