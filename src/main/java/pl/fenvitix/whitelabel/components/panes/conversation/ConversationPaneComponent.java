/*
 * Builds the dependency graph for the conversation pane on top of an existing profile component,
 * then hands objects to the screens, dialogs and services that ask for it. A Builder takes two
 * required inputs: the conversation module's providers and the profile component. The constructor
 * wires one Provider per dependency. Sixteen of these are small adapter classes that call one
 * getter on the profile component and reject a null result; the other seven come from module
 * factories, and four of those are cached behind DoubleCheck. Apart from inject(ConversationView),
 * each overridden method does one of two things: it returns a parent binding after a null check,
 * or it fills the fields of the passed object through that type's injector helpers, reading each
 * value through the Parent wrapper.
 */
package pl.fenvitix.whitelabel.components.panes.conversation;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.realm.Realm;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import pl.fenvitix.whitelabel.App;
import pl.fenvitix.whitelabel.AppFieldInjector;
import pl.fenvitix.whitelabel.activity.ActivityGalleryViewPager;
import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.activity.ActivityInjector;
import pl.fenvitix.whitelabel.activity.ScopedActivity;
import pl.fenvitix.whitelabel.activity.ScopedActivityInjector;
import pl.fenvitix.whitelabel.activity.profile.ProfileActivity;
import pl.fenvitix.whitelabel.activity.profile.ProfileActivityInjector;
import pl.fenvitix.whitelabel.components.panes.ParentComponentAdapter;
import pl.fenvitix.whitelabel.activity.profile.ProfileActivityView;
import pl.fenvitix.whitelabel.activity.profile.ProfileActivityViewInjector;
import pl.fenvitix.whitelabel.activity.profile.ProfileState;
import pl.fenvitix.whitelabel.adapters.BackHandlerStack;
import pl.fenvitix.whitelabel.adapters.ScreenFactory;
import pl.fenvitix.whitelabel.adapters.ScreenItem;
import pl.fenvitix.whitelabel.adapters.ScreenPagerAdapter;
import pl.fenvitix.whitelabel.adapters.ScreenRecyclerAdapter;
import pl.fenvitix.whitelabel.adapters.ScreenTransition;
import pl.fenvitix.whitelabel.adapters.TransitionInjector;
import pl.fenvitix.whitelabel.adapters.TreeNavigator;
import pl.fenvitix.whitelabel.preferences.SharedCore;
import pl.fenvitix.whitelabel.preferences.SharedUser;
import pl.fenvitix.whitelabel.chat.ApiService;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.components.dialogs.SetPasswordDialog;
import pl.fenvitix.whitelabel.components.dialogs.SetPasswordDialogInjector;
import pl.fenvitix.whitelabel.components.dialogs.AcceptTermsDialog;
import pl.fenvitix.whitelabel.components.dialogs.AcceptTermsDialogInjector;
import pl.fenvitix.whitelabel.components.dialogs.RestorePasswordDialog;
import pl.fenvitix.whitelabel.components.dialogs.RestorePasswordDialogInjector;
import pl.fenvitix.whitelabel.components.dialogs.PokeMatchingDialog;
import pl.fenvitix.whitelabel.components.dialogs.DialogPresenterInjector;
import pl.fenvitix.whitelabel.components.dialogs.PokeOutDialogPresenter;
import pl.fenvitix.whitelabel.components.dialogs.PokeOutDialogPresenterInjector;
import pl.fenvitix.whitelabel.components.dialogs.sheets.SearchFilterDialog;
import pl.fenvitix.whitelabel.components.dialogs.sheets.SearchFilterDialogInjector;
import pl.fenvitix.whitelabel.components.dialogs.sheets.ConversationSheetDialog;
import pl.fenvitix.whitelabel.components.dialogs.sheets.ConversationSheetInjector;
import pl.fenvitix.whitelabel.components.dialogs.sheets.MenuSheetDialog;
import pl.fenvitix.whitelabel.components.dialogs.sheets.MenuSheetInjector;
import pl.fenvitix.whitelabel.components.panes.conversation.empty.item.EmptyItem;
import pl.fenvitix.whitelabel.components.screens.profile.ProfilePresenter;
import pl.fenvitix.whitelabel.components.screens.profile.ProfileView;
import pl.fenvitix.whitelabel.components.screens.profile.ProfileViewInjector;
import pl.fenvitix.whitelabel.components.screens.profile.data.Insets;
import pl.fenvitix.whitelabel.models.mint.MessagesIconViewModel;
import pl.fenvitix.whitelabel.models.rest.UserInfo;
import pl.fenvitix.whitelabel.network2.NetworkMonitor;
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
import pl.fenvitix.whitelabel.utils.TaggedLogger;
import pl.fenvitix.whitelabel.utils.AvatarUrls;
import pl.fenvitix.whitelabel.utils.PaletteColorProvider;
import pl.fenvitix.whitelabel.utils.ErrorHandler;

/**
 * One instance forms one scope. The values held behind DoubleCheck, including the
 * ConversationPresenter, live exactly as long as this object, so a second component built from the
 * same inputs gets its own fresh copies of them.
 */
public final class ConversationPaneComponent implements ConversationModule.ConversationPaneEntries {
    /**
     * Parent wrapper around the builder's profile component. Every public getter and every
     * injectMembers overload reads through this wrapper, while the nested provider classes further
     * down keep the unwrapped component instead.
     */
    private Parent profileComponent;
    /**
     * Both fields hold CompositeSubscription providers. schedulerProvider reads
     * getRetrofitScheduler and ioSchedulerProvider reads getMainScheduler on the profile
     * component, and they reach the presenter factory as its first and second arguments.
     */
    private javax.inject.Provider<rx.subscriptions.CompositeSubscription> schedulerProvider;
    private javax.inject.Provider<rx.subscriptions.CompositeSubscription> ioSchedulerProvider;
    private javax.inject.Provider<TaggedLogger> resourceProvider;
    private javax.inject.Provider<ScreenRecyclerAdapter> profileRepositoryProvider;
    /**
     * contextProvider and preferencesProvider are both EventBus providers. The first reads
     * getAnalytics and the second reads getSessionComponent, so swapping their argument positions
     * in the presenter factory call would hand the presenter the other bus for each parameter with
     * no compile error.
     */
    private javax.inject.Provider<EventBus> contextProvider;
    private javax.inject.Provider<EventBus> preferencesProvider;
    private javax.inject.Provider<AvatarUrls> utilsProvider;
    /**
     * Context taken from the profile component. The ChatThemeFactory and StatusTextFactory
     * providers also use it as an input, which is why it must be assigned before either of them in
     * inject.
     */
    private javax.inject.Provider<Context> contextProvider2;
    /**
     * Insets from ChatThemeFactory, held behind DoubleCheck: the value is computed on the first
     * get() and the same object is returned afterwards, for as long as this component lives.
     */
    private javax.inject.Provider<Insets> presenterProvider;
    private javax.inject.Provider<List<ScreenItem>> messagesProvider;
    private javax.inject.Provider<RetrofitService> retrofitProvider;
    private javax.inject.Provider<ErrorHandler> securityProvider;
    private javax.inject.Provider<rx.subjects.BehaviorSubject<UserInfo>> userInfoProvider;
    private javax.inject.Provider<rx.subjects.BehaviorSubject<String>> stringProvider;
    private javax.inject.Provider<EmptyItem> emptyStateProvider;
    private javax.inject.Provider<ApiService> networkProvider;
    /**
     * Camera File from the conversation module. DoubleCheck makes repeated get() calls on this
     * component return one File object.
     */
    private javax.inject.Provider<File> fileProvider;
    private javax.inject.Provider<AnalyticsTracker> sessionProvider;
    /**
     * Status text computed from the module and the Context. It is cached like the Insets above, so
     * a later change in the Context's resources does not reach an already-built string.
     */
    private javax.inject.Provider<String> stringProvider2;
    /**
     * DateTimeFormatter from the profile component. It is not handed to the presenter factory
     * directly; it reaches the presenter only as an input to filePairProvider.
     */
    private javax.inject.Provider<org.joda.time.format.DateTimeFormatter> userIdProvider;
    /**
     * Pair of files from ImagePathsFactory. It is not wrapped in DoubleCheck, so this component
     * adds no caching of its own for it.
     */
    private javax.inject.Provider<android.support.v4.util.Pair<File,File>> filePairProvider;
    private javax.inject.Provider<ActivityHolder> activityProvider;
    /**
     * Holds the pane's ConversationPresenter. Because it is cached, one presenter serves every
     * ConversationView that this component injects.
     */
    private javax.inject.Provider<ConversationPresenter> presenterHolderProvider;

    /**
     * Private, so instances come only from Builder.build(), which has already confirmed both
     * inputs are present; inject therefore never reads a null builder field.
     */
    private ConversationPaneComponent(Builder builder) {
        inject(builder);
    }

    /**
     * Each call returns a new, empty Builder, and no state is shared between builders.
     */
    public static Builder builder() {
        return new Builder();
    }

    // Wires every provider; the scoped ones are wrapped so they are created only once.
    private void inject(Builder builder) {
        // Created before any provider. The cast inside Parent's constructor throws a
        // ClassCastException here if the profile component is not a ProfileModule.DI, so a wrong
        // parent fails at build time, not on first use.
        this.profileComponent = new Parent(builder.profileComponent);

        // The adapters created from here on keep the raw profile component and call its getter on
        // every get(). They cache nothing, so each call returns whatever the parent yields at that
        // moment.
        this.schedulerProvider = new SchedulerProvider(builder.profileComponent);
        this.ioSchedulerProvider = new IoSchedulerProvider(builder.profileComponent);
        this.resourceProvider = new ResourceUtilsProvider(builder.profileComponent);
        this.profileRepositoryProvider = new ProfileRepositoryProvider(builder.profileComponent);
        this.contextProvider = new ProfileStateProvider(builder.profileComponent);
        this.preferencesProvider = new AppUtilsProvider(builder.profileComponent);
        this.utilsProvider = new UtilsProvider(builder.profileComponent);
        this.contextProvider2 = new ContextProvider2(builder.profileComponent);
        // Takes contextProvider2, which is set on the line above; assigning this line first would
        // pass the still-null field into the factory.
        this.presenterProvider = DoubleCheck.provider(ChatThemeFactory.create(builder.conversationProviders, contextProvider2));
        // Not wrapped, so every get() calls into conversationProviders again instead of reusing an
        // earlier result.
        this.messagesProvider = MessageListFactory.create(builder.conversationProviders);
        this.retrofitProvider = new RetrofitProvider(builder.profileComponent);
        this.securityProvider = new SecurityProvider(builder.profileComponent);
        this.userInfoProvider = new UserInfoProvider(builder.profileComponent);
        this.stringProvider = new StringProvider(builder.profileComponent);
        // EmptyItem provider made straight from the module factory, without DoubleCheck, unlike
        // the Insets above it.
        this.emptyStateProvider = EmptyStateFactory.create(builder.conversationProviders);
        this.networkProvider = new PreferencesProvider(builder.profileComponent);
        this.fileProvider = DoubleCheck.provider(CameraFileFactory.create(builder.conversationProviders));
        this.sessionProvider = new ContextProvider(builder.profileComponent);
        // Also depends on contextProvider2, so it must follow that assignment as well.
        this.stringProvider2 = DoubleCheck.provider(StatusTextFactory.create(builder.conversationProviders, contextProvider2));
        this.userIdProvider = new ResourceProvider(builder.profileComponent);
        // userIdProvider must be assigned on the line above before it is passed in here; otherwise
        // ImagePathsFactory would receive null instead of the formatter provider.
        this.filePairProvider = ImagePathsFactory.create(builder.conversationProviders, userIdProvider);
        this.activityProvider = new ActivityProvider(builder.profileComponent);
        // Must come last, because it takes 21 of the fields assigned above in this exact order,
        // and any one still unset would reach the factory as null. userIdProvider is the only
        // provider field not in the list. Because of DoubleCheck, the presenter is actually built
        // on the first inject(ConversationView), not here.
        this.presenterHolderProvider = DoubleCheck.provider(ConversationPresenterFactory.create(schedulerProvider, ioSchedulerProvider, resourceProvider, profileRepositoryProvider, contextProvider, preferencesProvider, utilsProvider, contextProvider2, presenterProvider, messagesProvider, retrofitProvider, securityProvider, userInfoProvider, stringProvider, emptyStateProvider, networkProvider, fileProvider, sessionProvider, stringProvider2, filePairProvider, activityProvider));
    }

    /**
     * The profile component this pane was built on.
     */
    public pl.fenvitix.whitelabel.components.screens.profile.ProfileModule.ProfileComponent getParentProfile() {
        // Returns the DI-typed reference kept by Parent, which is the same object given to
        // setProfileComponent. Unlike the getters below it adds no null check, since build()
        // already refused a missing parent.
        return profileComponent.parent;
    }

    @Override
    public void inject(ConversationView view) {
        // The first call runs ConversationPresenterFactory with all the wired providers. Later
        // calls return that same instance, so two ConversationViews injected by one component
        // share a single presenter and its state.
        view.presenter = presenterHolderProvider.get();
    }

    @Override
    public void injectApp(App app) {
        // Java picks the private overload by the argument's static type. An object passed here as
        // an App therefore receives only the App fields, even if its runtime class also matches
        // another overload.
        injectMembers(app);
    }

    @Override
    public void injectLocationService(LocationService service) {
        injectMembers(service);
    }

    @Override
    public void injectGalleryPager(ActivityGalleryViewPager pager) {
        injectMembers(pager);
    }

    @Override
    public void injectCloudMessagingService(CloudMessagingService service) {
        injectMembers(service);
    }

    @Override
    public void injectMintService(MintService service) {
        injectMembers(service);
    }

    @Override
    public EventBus getSessionComponent() {
        // Like every getter of this shape below, it asks Parent for the binding and throws a
        // NullPointerException carrying the given message if the parent returns null, rather than
        // passing null on to the caller.
        return Preconditions.checkNotNull(profileComponent.getSessionComponent(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Context getContext() {
        return Preconditions.checkNotNull(profileComponent.getContext(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public NetworkMonitor getLocalStorage() {
        return Preconditions.checkNotNull(profileComponent.getLocalStorage(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Forwards the parent's getEventBus, which yields a DateTimeFormatter. getEventBusDefault
     * below is a separate parent getter of the same type, so callers choose between the two by
     * method name.
     */
    @Override
    public org.joda.time.format.DateTimeFormatter getEventBus() {
        return Preconditions.checkNotNull(profileComponent.getEventBus(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public org.joda.time.format.DateTimeFormatter getEventBusDefault() {
        return Preconditions.checkNotNull(profileComponent.getEventBusDefault(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public RetrofitService getRetrofitService() {
        return Preconditions.checkNotNull(profileComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public InstagramService getInstagramService() {
        return Preconditions.checkNotNull(profileComponent.getInstagramService(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public GoogleMapsRetrofitService getGoogleMapsService() {
        return Preconditions.checkNotNull(profileComponent.getGoogleMapsService(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public TaggedLogger getAppUtils() {
        return Preconditions.checkNotNull(profileComponent.getAppUtils(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public SharedCore getAnalytics3() {
        return Preconditions.checkNotNull(profileComponent.getAnalytics3(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public SharedUser getAnalyticsConfig() {
        return Preconditions.checkNotNull(profileComponent.getAnalyticsConfig(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Realm getRealm() {
        // Hands back whatever Realm the parent returns. This method neither opens nor closes it,
        // so lifetime handling stays with the parent and the caller.
        return Preconditions.checkNotNull(profileComponent.getRealm(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public AvatarUrls getStringUtils() {
        return Preconditions.checkNotNull(profileComponent.getStringUtils(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public com.bumptech.glide.load.model.Headers getImageCache() {
        return Preconditions.checkNotNull(profileComponent.getImageCache(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ApiService getUserRepository() {
        return Preconditions.checkNotNull(profileComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * getLoadingFlag, getFlagOne and getFlagTwo each map to their own parent getter. They are not
     * interchangeable, even though all three return an AtomicBoolean.
     */
    @Override
    public AtomicBoolean getLoadingFlag() {
        return Preconditions.checkNotNull(profileComponent.getLoadingFlag(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ErrorHandler getSecurity() {
        return Preconditions.checkNotNull(profileComponent.getSecurity(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public AnalyticsTracker getSession() {
        return Preconditions.checkNotNull(profileComponent.getSession(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public MessagesIconViewModel getMessagesIconViewModel() {
        return Preconditions.checkNotNull(profileComponent.getMessagesIconViewModel(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public rx.subjects.BehaviorSubject<Boolean> getBooleanObservable() {
        return Preconditions.checkNotNull(profileComponent.getBooleanObservable(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public AtomicBoolean getFlagOne() {
        return Preconditions.checkNotNull(profileComponent.getFlagOne(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public AtomicBoolean getFlagTwo() {
        return Preconditions.checkNotNull(profileComponent.getFlagTwo(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * getHeaders, getParams and getCache return the parent's maps as they are. This code adds no
     * copy or read-only wrapper, so a caller that changes a map changes the object the parent
     * handed over.
     */
    @Override
    public LinkedHashMap<String,String> getHeaders() {
        return Preconditions.checkNotNull(profileComponent.getHeaders(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public LinkedHashMap<String,String> getParams() {
        return Preconditions.checkNotNull(profileComponent.getParams(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public LinkedHashMap<String,String> getCache() {
        return Preconditions.checkNotNull(profileComponent.getCache(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public AtomicInteger getCounter() {
        return Preconditions.checkNotNull(profileComponent.getCounter(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public void injectScopedActivity(ScopedActivity activity) {
        // The argument's static type is ScopedActivity, so only the activity holder is set. The
        // profile-specific fields are set only when injectProfileActivityEntry receives the
        // activity.
        injectMembers(activity);
    }

    @Override
    public void injectScreenTransition(ScreenTransition view) {
        injectMembers(view);
    }

    /**
     * The retrofit scheduler is also what SchedulerProvider gives the presenter. getMainScheduler
     * below feeds IoSchedulerProvider, and every dialog and transition injected here gets the main
     * one.
     */
    @Override
    public rx.subscriptions.CompositeSubscription getRetrofitScheduler() {
        return Preconditions.checkNotNull(profileComponent.getRetrofitScheduler(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public rx.subscriptions.CompositeSubscription getMainScheduler() {
        return Preconditions.checkNotNull(profileComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ScreenFactory getScreenUtils() {
        return Preconditions.checkNotNull(profileComponent.getScreenUtils(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * This ActivityHolder is the same binding that ActivityProvider passes to the presenter.
     * Several overloads below also set it on the scoped activity, transitions and dialogs.
     */
    @Override
    public ActivityHolder getPresenter() {
        return Preconditions.checkNotNull(profileComponent.getPresenter(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public TreeNavigator getNavigator() {
        return Preconditions.checkNotNull(profileComponent.getNavigator(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ScreenTransition.TransitionState getAuthComponent() {
        return Preconditions.checkNotNull(profileComponent.getAuthComponent(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public BackHandlerStack getPreferences() {
        return Preconditions.checkNotNull(profileComponent.getPreferences(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ScreenPagerAdapter getScreenPagerAdapter() {
        return Preconditions.checkNotNull(profileComponent.getScreenPagerAdapter(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Same parent getter that ProfileRepositoryProvider reads, so the presenter and any caller of
     * this method go through one source.
     */
    @Override
    public ScreenRecyclerAdapter getImageLoader() {
        return Preconditions.checkNotNull(profileComponent.getImageLoader(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public PaletteColorProvider getDeviceInfo() {
        return Preconditions.checkNotNull(profileComponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * This EventBus is the one ProfileStateProvider supplies as contextProvider. It is also what
     * the AcceptTerms, SearchFilter, MenuSheet, ConversationSheet and PokeMatching injections
     * receive.
     */
    @Override
    public EventBus getAnalytics() {
        return Preconditions.checkNotNull(profileComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public void inject(SetPasswordDialog fragment) {
        injectMembers(fragment);
    }

    @Override
    public void inject(RestorePasswordDialog fragment) {
        injectMembers(fragment);
    }

    @Override
    public void inject(PokeOutDialogPresenter fragment) {
        injectMembers(fragment);
    }

    @Override
    public void inject(PokeMatchingDialog fragment) {
        injectMembers(fragment);
    }

    @Override
    public void inject(AcceptTermsDialog fragment) {
        injectMembers(fragment);
    }

    @Override
    public void inject(SearchFilterDialog fragment) {
        injectMembers(fragment);
    }

    @Override
    public void inject(MenuSheetDialog fragment) {
        injectMembers(fragment);
    }

    @Override
    public void inject(ConversationSheetDialog fragment) {
        injectMembers(fragment);
    }

    @Override
    public void injectProfileActivityEntry(ProfileActivity activity) {
        injectMembers(activity);
    }

    @Override
    public void injectProfileActivityViewEntry(ProfileActivityView view) {
        injectMembers(view);
    }

    /**
     * Returns the activity-level ProfilePresenter type. getProfilePresenter further down returns
     * the screen-level ProfilePresenter, a different class, and the two are not interchangeable.
     */
    @Override
    public pl.fenvitix.whitelabel.activity.profile.ProfilePresenter presenter() {
        return Preconditions.checkNotNull(profileComponent.presenter(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * The same subject that StringProvider gives the presenter. That provider reaches it by
     * casting the raw component to DI, whereas this method goes through Parent.
     */
    @Override
    public rx.subjects.BehaviorSubject<String> idSubject() {
        return Preconditions.checkNotNull(profileComponent.idSubject(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public rx.subjects.BehaviorSubject<Boolean> messagesSubject() {
        return Preconditions.checkNotNull(profileComponent.messagesSubject(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public rx.subjects.BehaviorSubject<Boolean> inboxSubject() {
        return Preconditions.checkNotNull(profileComponent.inboxSubject(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public rx.subjects.BehaviorSubject<ProfileState> themeSubject() {
        return Preconditions.checkNotNull(profileComponent.themeSubject(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public void injectProfileViewEntry(ProfileView view) {
        injectMembers(view);
    }

    @Override
    public ProfilePresenter getProfilePresenter() {
        return Preconditions.checkNotNull(profileComponent.getProfilePresenter(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public rx.subjects.BehaviorSubject<UserInfo> userInfoSubject() {
        return Preconditions.checkNotNull(profileComponent.userInfoSubject(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public rx.subjects.BehaviorSubject<Boolean> flagSubject() {
        return Preconditions.checkNotNull(profileComponent.flagSubject(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Sets three fields in order: the account store from getAnalytics3, the session store from
     * getAnalyticsConfig, then the RetrofitService. As in every overload below, a null from a
     * later getter throws after the earlier fields are already set, leaving the object partly
     * filled.
     */
    private App injectMembers(App app) {
        AppFieldInjector.setAccountStore(app, Preconditions.checkNotNull(profileComponent.getAnalytics3(), "Cannot return null from a non-@Nullable component method"));
        AppFieldInjector.setSessionStore(app, Preconditions.checkNotNull(profileComponent.getAnalyticsConfig(), "Cannot return null from a non-@Nullable component method"));
        AppFieldInjector.setRetrofitService(app, Preconditions.checkNotNull(profileComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
        return app;
    }

    /**
     * Gives the LocationService a logger, the session EventBus, the RetrofitService and the
     * ErrorHandler from getSecurity. The presenter's securityProvider instead reads
     * getErrorHandler.
     */
    private LocationService injectMembers(LocationService service) {
        LocationInjector.setLogger(service, Preconditions.checkNotNull(profileComponent.getAppUtils(), "Cannot return null from a non-@Nullable component method"));
        LocationInjector.setEventBus(service, Preconditions.checkNotNull(profileComponent.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
        LocationInjector.setRetrofitService(service, Preconditions.checkNotNull(profileComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
        LocationInjector.setErrorHandler(service, Preconditions.checkNotNull(profileComponent.getSecurity(), "Cannot return null from a non-@Nullable component method"));
        return service;
    }

    /**
     * The auth headers come from getImageCache as a Glide Headers object. The resumed subject is
     * the Boolean subject from getBooleanObservable, the same one that CloudMessagingService
     * receives as its foreground state.
     */
    private ActivityGalleryViewPager injectMembers(ActivityGalleryViewPager pager) {
        ActivityInjector.injectContext(pager, Preconditions.checkNotNull(profileComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
        ActivityInjector.injectAuthHeaders(pager, Preconditions.checkNotNull(profileComponent.getImageCache(), "Cannot return null from a non-@Nullable component method"));
        ActivityInjector.injectResumedSubject(pager, Preconditions.checkNotNull(profileComponent.getBooleanObservable(), "Cannot return null from a non-@Nullable component method"));
        return pager;
    }

    /**
     * Four fields, all read from the parent. The foreground state shares its source subject with
     * the gallery pager's resumed subject, so a value pushed through it reaches both holders.
     */
    private CloudMessagingService injectMembers(CloudMessagingService service) {
        CloudMessagingInjector.setEventBus(service, Preconditions.checkNotNull(profileComponent.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
        CloudMessagingInjector.setAvatarUrls(service, Preconditions.checkNotNull(profileComponent.getStringUtils(), "Cannot return null from a non-@Nullable component method"));
        CloudMessagingInjector.setForegroundState(service, Preconditions.checkNotNull(profileComponent.getBooleanObservable(), "Cannot return null from a non-@Nullable component method"));
        CloudMessagingInjector.setLogger(service, Preconditions.checkNotNull(profileComponent.getAppUtils(), "Cannot return null from a non-@Nullable component method"));
        return service;
    }

    /**
     * The MintService gets both the RetrofitService and the ApiService from getUserRepository,
     * plus the session EventBus and the logger.
     */
    private MintService injectMembers(MintService service) {
        MintInjector.setRetrofitService(service, Preconditions.checkNotNull(profileComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
        MintInjector.setEventBus(service, Preconditions.checkNotNull(profileComponent.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
        MintInjector.setLogger(service, Preconditions.checkNotNull(profileComponent.getAppUtils(), "Cannot return null from a non-@Nullable component method"));
        MintInjector.setApiService(service, Preconditions.checkNotNull(profileComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
        return service;
    }

    /**
     * Only one field is set: the ActivityHolder from getPresenter.
     */
    private ScopedActivity injectMembers(ScopedActivity activity) {
        ScopedActivityInjector.setActivityHolder(activity, Preconditions.checkNotNull(profileComponent.getPresenter(), "Cannot return null from a non-@Nullable component method"));
        return activity;
    }

    /**
     * Five fields, set in this order: activity holder, view tracker from getSession, main
     * scheduler, navigator, and transition state from getAuthComponent. A null from getNavigator
     * leaves the state unset.
     */
    private ScreenTransition injectMembers(ScreenTransition view) {
        TransitionInjector.setActivity(view, Preconditions.checkNotNull(profileComponent.getPresenter(), "Cannot return null from a non-@Nullable component method"));
        TransitionInjector.setViewTracker(view, Preconditions.checkNotNull(profileComponent.getSession(), "Cannot return null from a non-@Nullable component method"));
        TransitionInjector.setScheduler(view, Preconditions.checkNotNull(profileComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
        TransitionInjector.setNavigator(view, Preconditions.checkNotNull(profileComponent.getNavigator(), "Cannot return null from a non-@Nullable component method"));
        TransitionInjector.setState(view, Preconditions.checkNotNull(profileComponent.getAuthComponent(), "Cannot return null from a non-@Nullable component method"));
        return view;
    }

    /**
     * Error handler and tracker come from getErrorHandler and getAnalyticsTracker, the same
     * sources as the presenter's securityProvider and sessionProvider.
     */
    private SetPasswordDialog injectMembers(SetPasswordDialog fragment) {
        SetPasswordDialogInjector.setScheduler(fragment, Preconditions.checkNotNull(profileComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
        SetPasswordDialogInjector.setApiService(fragment, Preconditions.checkNotNull(profileComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
        SetPasswordDialogInjector.setRetrofitService(fragment, Preconditions.checkNotNull(profileComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
        SetPasswordDialogInjector.setErrorHandler(fragment, Preconditions.checkNotNull(profileComponent.getErrorHandler(), "Cannot return null from a non-@Nullable component method"));
        SetPasswordDialogInjector.setAnalyticsTracker(fragment, Preconditions.checkNotNull(profileComponent.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"));
        return fragment;
    }

    /**
     * Same sources as SetPasswordDialog, except there is no ApiService and the session EventBus
     * from getSessionComponent is added as the last field.
     */
    private RestorePasswordDialog injectMembers(RestorePasswordDialog fragment) {
        RestorePasswordDialogInjector.setScheduler(fragment, Preconditions.checkNotNull(profileComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
        RestorePasswordDialogInjector.setRetrofitService(fragment, Preconditions.checkNotNull(profileComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
        RestorePasswordDialogInjector.setErrorHandler(fragment, Preconditions.checkNotNull(profileComponent.getErrorHandler(), "Cannot return null from a non-@Nullable component method"));
        RestorePasswordDialogInjector.setAnalyticsTracker(fragment, Preconditions.checkNotNull(profileComponent.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"));
        RestorePasswordDialogInjector.setEventBus(fragment, Preconditions.checkNotNull(profileComponent.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
        return fragment;
    }

    /**
     * Only three fields: main scheduler, analytics tracker and error handler.
     */
    private PokeOutDialogPresenter injectMembers(PokeOutDialogPresenter fragment) {
        PokeOutDialogPresenterInjector.setScheduler(fragment, Preconditions.checkNotNull(profileComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
        PokeOutDialogPresenterInjector.setAnalyticsTracker(fragment, Preconditions.checkNotNull(profileComponent.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"));
        PokeOutDialogPresenterInjector.setErrorHandler(fragment, Preconditions.checkNotNull(profileComponent.getErrorHandler(), "Cannot return null from a non-@Nullable component method"));
        return fragment;
    }

    /**
     * The widest injection here, with ten fields set through DialogPresenterInjector. It receives
     * two different buses, the session EventBus and the getAnalytics one as its session cache, and
     * the order below decides which fields are already set if a getter fails.
     */
    private PokeMatchingDialog injectMembers(PokeMatchingDialog fragment) {
        DialogPresenterInjector.setScheduler(fragment, Preconditions.checkNotNull(profileComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setApiService(fragment, Preconditions.checkNotNull(profileComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setRetrofitService(fragment, Preconditions.checkNotNull(profileComponent.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setLogger(fragment, Preconditions.checkNotNull(profileComponent.getLogger(), "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setErrorHandler(fragment, Preconditions.checkNotNull(profileComponent.getErrorHandler(), "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setAvatarUrls(fragment, Preconditions.checkNotNull(profileComponent.getStringUtils(), "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setEventBus(fragment, Preconditions.checkNotNull(profileComponent.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setSessionCache(fragment, Preconditions.checkNotNull(profileComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setAnalyticsTracker(fragment, Preconditions.checkNotNull(profileComponent.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"));
        DialogPresenterInjector.setActivityHolder(fragment, Preconditions.checkNotNull(profileComponent.getPresenter(), "Cannot return null from a non-@Nullable component method"));
        return fragment;
    }

    /**
     * Its event bus is the getAnalytics EventBus, not the session one from getSessionComponent.
     */
    private AcceptTermsDialog injectMembers(AcceptTermsDialog fragment) {
        AcceptTermsDialogInjector.setEventBus(fragment, Preconditions.checkNotNull(profileComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
        AcceptTermsDialogInjector.setActivityHolder(fragment, Preconditions.checkNotNull(profileComponent.getPresenter(), "Cannot return null from a non-@Nullable component method"));
        AcceptTermsDialogInjector.setScheduler(fragment, Preconditions.checkNotNull(profileComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
        return fragment;
    }

    /**
     * Mixes the main scheduler, the tracker, the ApiService, the getAnalytics EventBus and the
     * ActivityHolder.
     */
    private SearchFilterDialog injectMembers(SearchFilterDialog fragment) {
        SearchFilterDialogInjector.setScheduler(fragment, Preconditions.checkNotNull(profileComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
        SearchFilterDialogInjector.setAnalyticsTracker(fragment, Preconditions.checkNotNull(profileComponent.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"));
        SearchFilterDialogInjector.setApiService(fragment, Preconditions.checkNotNull(profileComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
        SearchFilterDialogInjector.setEventBus(fragment, Preconditions.checkNotNull(profileComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
        SearchFilterDialogInjector.setActivityHolder(fragment, Preconditions.checkNotNull(profileComponent.getPresenter(), "Cannot return null from a non-@Nullable component method"));
        return fragment;
    }

    /**
     * The router field is filled with the getAnalytics EventBus, and the analytics field with the
     * AnalyticsTracker.
     */
    private MenuSheetDialog injectMembers(MenuSheetDialog fragment) {
        MenuSheetInjector.injectAnalytics(fragment, Preconditions.checkNotNull(profileComponent.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"));
        MenuSheetInjector.injectRouter(fragment, Preconditions.checkNotNull(profileComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
        return fragment;
    }

    /**
     * The field named presenter receives the getAnalytics EventBus; no other value is set.
     */
    private ConversationSheetDialog injectMembers(ConversationSheetDialog fragment) {
        ConversationSheetInjector.injectPresenter(fragment, Preconditions.checkNotNull(profileComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
        return fragment;
    }

    /**
     * The ActivityHolder is set first through ScopedActivityInjector, then the activity presenter,
     * the four subjects and the logger. The Parent.inject(ProfileActivity) path is not used for
     * this.
     */
    private ProfileActivity injectMembers(ProfileActivity view) {
        ScopedActivityInjector.setActivityHolder(view, Preconditions.checkNotNull(profileComponent.getPresenter(), "Cannot return null from a non-@Nullable component method"));
        ProfileActivityInjector.setPresenter(view, Preconditions.checkNotNull(profileComponent.presenter(), "Cannot return null from a non-@Nullable component method"));
        ProfileActivityInjector.setIdSubject(view, Preconditions.checkNotNull(profileComponent.idSubject(), "Cannot return null from a non-@Nullable component method"));
        ProfileActivityInjector.setThemeSubject(view, Preconditions.checkNotNull(profileComponent.themeSubject(), "Cannot return null from a non-@Nullable component method"));
        ProfileActivityInjector.setMessagesSubject(view, Preconditions.checkNotNull(profileComponent.messagesSubject(), "Cannot return null from a non-@Nullable component method"));
        ProfileActivityInjector.setInboxSubject(view, Preconditions.checkNotNull(profileComponent.inboxSubject(), "Cannot return null from a non-@Nullable component method"));
        ProfileActivityInjector.setAppUtils(view, Preconditions.checkNotNull(profileComponent.getAppUtils(), "Cannot return null from a non-@Nullable component method"));
        return view;
    }

    /**
     * Sets only the activity-level presenter from presenter(), the same object the ProfileActivity
     * receives.
     */
    private ProfileActivityView injectMembers(ProfileActivityView view) {
        ProfileActivityViewInjector.setPresenter(view, Preconditions.checkNotNull(profileComponent.presenter(), "Cannot return null from a non-@Nullable component method"));
        return view;
    }

    /**
     * Uses the screen-level presenter from getProfilePresenter, not the activity-level one from
     * presenter().
     */
    private ProfileView injectMembers(ProfileView view) {
        ProfileViewInjector.setPresenter(view, Preconditions.checkNotNull(profileComponent.getProfilePresenter(), "Cannot return null from a non-@Nullable component method"));
        return view;
    }

    /**
     * Implements the raw Provider type, so get() returns Object and provide() carries the real
     * type. The assignment in inject to a typed field relies on unchecked conversion, so a wrong
     * return type would show up only as a ClassCastException at the caller. This adapter reads
     * getPresenter for activityProvider.
     */
    private static class ActivityProvider implements javax.inject.Provider {
        @Override
        public Object get() {
            return provide();
        }

        private final pl.fenvitix.whitelabel.components.screens.profile.ProfileModule.ProfileComponent component;

        ActivityProvider(pl.fenvitix.whitelabel.components.screens.profile.ProfileModule.ProfileComponent component) {
            this.component = component;
        }

        public ActivityHolder provide() {
            return Preconditions.checkNotNull(component.getPresenter(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies userIdProvider from getDateTimeFormatter; the value reaches the presenter only
     * through ImagePathsFactory.
     */
    private static class ResourceProvider implements javax.inject.Provider {
        @Override
        public Object get() {
            return provide();
        }

        private final pl.fenvitix.whitelabel.components.screens.profile.ProfileModule.ProfileComponent component;

        ResourceProvider(pl.fenvitix.whitelabel.components.screens.profile.ProfileModule.ProfileComponent component) {
            this.component = component;
        }

        public org.joda.time.format.DateTimeFormatter provide() {
            return Preconditions.checkNotNull(component.getDateTimeFormatter(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies sessionProvider with the AnalyticsTracker from getAnalyticsTracker, on every get().
     */
    private static class ContextProvider implements javax.inject.Provider {
        @Override
        public Object get() {
            return provide();
        }

        private final pl.fenvitix.whitelabel.components.screens.profile.ProfileModule.ProfileComponent component;

        ContextProvider(pl.fenvitix.whitelabel.components.screens.profile.ProfileModule.ProfileComponent component) {
            this.component = component;
        }

        public AnalyticsTracker provide() {
            return Preconditions.checkNotNull(component.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies networkProvider with the ApiService from getUserRepository; the MintService and
     * several dialogs read the same getter.
     */
    private static class PreferencesProvider implements javax.inject.Provider {
        @Override
        public Object get() {
            return provide();
        }

        private final pl.fenvitix.whitelabel.components.screens.profile.ProfileModule.ProfileComponent component;

        PreferencesProvider(pl.fenvitix.whitelabel.components.screens.profile.ProfileModule.ProfileComponent component) {
            this.component = component;
        }

        public ApiService provide() {
            return Preconditions.checkNotNull(component.getUserRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies stringProvider with idSubject. The cast to DI cannot fail once the component
     * exists, because Parent's constructor already cast this same object during inject.
     */
    private static class StringProvider implements javax.inject.Provider {
        @Override
        public Object get() {
            return provide();
        }

        private final pl.fenvitix.whitelabel.components.screens.profile.ProfileModule.ProfileComponent component;

        StringProvider(pl.fenvitix.whitelabel.components.screens.profile.ProfileModule.ProfileComponent component) {
            this.component = component;
        }

        public rx.subjects.BehaviorSubject<String> provide() {
            return Preconditions.checkNotNull(((pl.fenvitix.whitelabel.components.screens.profile.ProfileModule.DI) component).idSubject(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies userInfoProvider by calling userInfoSubject on the raw component, so Parent's
     * forwarding version of that method is bypassed here.
     */
    private static class UserInfoProvider implements javax.inject.Provider {
        @Override
        public Object get() {
            return provide();
        }

        private final pl.fenvitix.whitelabel.components.screens.profile.ProfileModule.ProfileComponent component;

        UserInfoProvider(pl.fenvitix.whitelabel.components.screens.profile.ProfileModule.ProfileComponent component) {
            this.component = component;
        }

        public rx.subjects.BehaviorSubject<UserInfo> provide() {
            return Preconditions.checkNotNull(component.userInfoSubject(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies securityProvider from getErrorHandler. The public getSecurity getter reads a
     * different parent method, getSecurity.
     */
    private static class SecurityProvider implements javax.inject.Provider {
        @Override
        public Object get() {
            return provide();
        }

        private final pl.fenvitix.whitelabel.components.screens.profile.ProfileModule.ProfileComponent component;

        SecurityProvider(pl.fenvitix.whitelabel.components.screens.profile.ProfileModule.ProfileComponent component) {
            this.component = component;
        }

        public ErrorHandler provide() {
            return Preconditions.checkNotNull(component.getErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies retrofitProvider. It reads the same getRetrofitService that the App,
     * LocationService, MintService and password dialogs use.
     */
    private static class RetrofitProvider implements javax.inject.Provider {
        @Override
        public Object get() {
            return provide();
        }

        private final pl.fenvitix.whitelabel.components.screens.profile.ProfileModule.ProfileComponent component;

        RetrofitProvider(pl.fenvitix.whitelabel.components.screens.profile.ProfileModule.ProfileComponent component) {
            this.component = component;
        }

        public RetrofitService provide() {
            return Preconditions.checkNotNull(component.getRetrofitService(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies contextProvider2, which is used three times: directly by the presenter, and as an
     * input to both the Insets and the status-text factories.
     */
    private static class ContextProvider2 implements javax.inject.Provider {
        @Override
        public Object get() {
            return provide();
        }

        private final pl.fenvitix.whitelabel.components.screens.profile.ProfileModule.ProfileComponent component;

        ContextProvider2(pl.fenvitix.whitelabel.components.screens.profile.ProfileModule.ProfileComponent component) {
            this.component = component;
        }

        public Context provide() {
            return Preconditions.checkNotNull(component.getContext(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies utilsProvider with AvatarUrls from getStringUtils, the same value the public
     * getStringUtils returns after its null check.
     */
    private static class UtilsProvider implements javax.inject.Provider {
        @Override
        public Object get() {
            return provide();
        }

        private final pl.fenvitix.whitelabel.components.screens.profile.ProfileModule.ProfileComponent component;

        UtilsProvider(pl.fenvitix.whitelabel.components.screens.profile.ProfileModule.ProfileComponent component) {
            this.component = component;
        }

        public AvatarUrls provide() {
            return Preconditions.checkNotNull(component.getStringUtils(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies preferencesProvider with the EventBus from getSessionComponent.
     */
    private static class AppUtilsProvider implements javax.inject.Provider {
        @Override
        public Object get() {
            return provide();
        }

        private final pl.fenvitix.whitelabel.components.screens.profile.ProfileModule.ProfileComponent component;

        AppUtilsProvider(pl.fenvitix.whitelabel.components.screens.profile.ProfileModule.ProfileComponent component) {
            this.component = component;
        }

        public EventBus provide() {
            return Preconditions.checkNotNull(component.getSessionComponent(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies contextProvider with the EventBus from getAnalytics, the other of the two buses the
     * presenter receives.
     */
    private static class ProfileStateProvider implements javax.inject.Provider {
        @Override
        public Object get() {
            return provide();
        }

        private final pl.fenvitix.whitelabel.components.screens.profile.ProfileModule.ProfileComponent component;

        ProfileStateProvider(pl.fenvitix.whitelabel.components.screens.profile.ProfileModule.ProfileComponent component) {
            this.component = component;
        }

        public EventBus provide() {
            return Preconditions.checkNotNull(component.getAnalytics(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies profileRepositoryProvider with the ScreenRecyclerAdapter from getImageLoader.
     */
    private static class ProfileRepositoryProvider implements javax.inject.Provider {
        @Override
        public Object get() {
            return provide();
        }

        private final pl.fenvitix.whitelabel.components.screens.profile.ProfileModule.ProfileComponent component;

        ProfileRepositoryProvider(pl.fenvitix.whitelabel.components.screens.profile.ProfileModule.ProfileComponent component) {
            this.component = component;
        }

        public ScreenRecyclerAdapter provide() {
            return Preconditions.checkNotNull(component.getImageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies resourceProvider with the TaggedLogger from getLogger. The public getAppUtils
     * getter returns a TaggedLogger too, but from another parent getter.
     */
    private static class ResourceUtilsProvider implements javax.inject.Provider {
        @Override
        public Object get() {
            return provide();
        }

        private final pl.fenvitix.whitelabel.components.screens.profile.ProfileModule.ProfileComponent component;

        ResourceUtilsProvider(pl.fenvitix.whitelabel.components.screens.profile.ProfileModule.ProfileComponent component) {
            this.component = component;
        }

        public TaggedLogger provide() {
            return Preconditions.checkNotNull(component.getLogger(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies ioSchedulerProvider from getMainScheduler, so the presenter's second argument is
     * the same main subscription the dialogs receive.
     */
    private static class IoSchedulerProvider implements javax.inject.Provider {
        @Override
        public Object get() {
            return provide();
        }

        private final pl.fenvitix.whitelabel.components.screens.profile.ProfileModule.ProfileComponent component;

        IoSchedulerProvider(pl.fenvitix.whitelabel.components.screens.profile.ProfileModule.ProfileComponent component) {
            this.component = component;
        }

        public rx.subscriptions.CompositeSubscription provide() {
            return Preconditions.checkNotNull(component.getMainScheduler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies schedulerProvider from getRetrofitScheduler, which is the presenter's first
     * argument.
     */
    private static class SchedulerProvider implements javax.inject.Provider {
        @Override
        public Object get() {
            return provide();
        }

        private final pl.fenvitix.whitelabel.components.screens.profile.ProfileModule.ProfileComponent component;

        SchedulerProvider(pl.fenvitix.whitelabel.components.screens.profile.ProfileModule.ProfileComponent component) {
            this.component = component;
        }

        public rx.subscriptions.CompositeSubscription provide() {
            return Preconditions.checkNotNull(component.getRetrofitScheduler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Collects the two inputs. Setters return this so calls can be chained, and calling a setter
     * again replaces the earlier value.
     */
    public static final class Builder {
        private ConversationModule.ConversationProviders conversationProviders;
        private pl.fenvitix.whitelabel.components.screens.profile.ProfileModule.ProfileComponent profileComponent;

        private Builder() {
        }

        // Builds the component; both dependencies are required.
        public ConversationModule.ConversationSubcomponent build() {
            // Reached only when setConversationProviders was never called, because the setter
            // already rejects null with a NullPointerException. The same holds for the
            // profile-component check below.
            if(conversationProviders == null)
            {
                throw new IllegalStateException(ConversationModule.ConversationProviders.class.getCanonicalName() + " must be set");
            }
            if(profileComponent == null)
            {
                throw new IllegalStateException(pl.fenvitix.whitelabel.components.screens.profile.ProfileModule.ProfileComponent.class.getCanonicalName() + " must be set");
            }
            // The Builder stays usable after this call. Each build() makes a separate component
            // with its own cached instances, sharing only the two inputs.
            return new ConversationPaneComponent(this);
        }

        public Builder setConversationProviders(ConversationModule.ConversationProviders providers) {
            this.conversationProviders = Preconditions.checkNotNull(providers);
            return this;
        }

        public Builder setProfileComponent(pl.fenvitix.whitelabel.components.screens.profile.ProfileModule.ProfileComponent component) {
            this.profileComponent = Preconditions.checkNotNull(component);
            return this;
        }
    }

    /**
     * The parent profile component under the getter names this component calls it by: those of
     * ConversationSubcomponent, whose alias rings reach the parent's own getters. The profile
     * activity's bindings come from the profile screen component, which carries them as a
     * ProfileModule.DI.
     */
    private static final class Parent extends ParentComponentAdapter implements ConversationModule.ConversationSubcomponent {
        /**
         * Same object as the constructor argument, kept under the DI type so the forwarding
         * methods below can call methods that only DI offers.
         */
        private final pl.fenvitix.whitelabel.components.screens.profile.ProfileModule.DI parent;

        Parent(pl.fenvitix.whitelabel.components.screens.profile.ProfileModule.ProfileComponent parent) {
            super(parent);
            // super receives the reference first. The cast then throws ClassCastException for a
            // profile component that is not a DI, which aborts construction of the whole pane
            // component.
            this.parent = (pl.fenvitix.whitelabel.components.screens.profile.ProfileModule.DI) parent;
        }

        @Override
        public void inject(ProfileActivity activity) {
            // Delegates to the DI's own activity injector. The outer injectProfileActivityEntry
            // fills the same kind of fields itself and does not go through this method.
            parent.injectActivity(activity);
        }

        @Override
        public void inject(ProfileActivityView view) {
            parent.injectView(view);
        }

        @Override
        public void injectProfileView(ProfileView view) {
            parent.injectProfileView(view);
        }

        @Override
        public ProfilePresenter getScreenProfilePresenter() {
            return parent.getScreenProfilePresenter();
        }

        /**
         * This and each forwarding method below pass the call straight to the DI reference with no
         * null check. The outer component's methods of the same name add the check on top.
         */
        @Override
        public rx.subjects.BehaviorSubject<UserInfo> userInfoSubject() {
            return parent.userInfoSubject();
        }

        @Override
        public rx.subjects.BehaviorSubject<Boolean> flagSubject() {
            return parent.flagSubject();
        }

        @Override
        public pl.fenvitix.whitelabel.activity.profile.ProfilePresenter presenter() {
            return parent.presenter();
        }

        @Override
        public rx.subjects.BehaviorSubject<String> idSubject() {
            return parent.idSubject();
        }

        @Override
        public rx.subjects.BehaviorSubject<Boolean> messagesSubject() {
            return parent.messagesSubject();
        }

        @Override
        public rx.subjects.BehaviorSubject<Boolean> inboxSubject() {
            return parent.inboxSubject();
        }

        @Override
        public rx.subjects.BehaviorSubject<ProfileState> themeSubject() {
            return parent.themeSubject();
        }
    }
}
