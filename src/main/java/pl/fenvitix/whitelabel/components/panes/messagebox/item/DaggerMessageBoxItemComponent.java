/*
 * Builds the dependency graph for one message box item on top of a parent
 * MessageBoxPane.MessageBoxComponent, which callers supply through the nested Builder. Nearly
 * every accessor and inject helper reads its value from that parent at call time and passes it
 * through a null check, so a null from the parent becomes a NullPointerException. The one
 * exception is the int box type, which is passed through unchecked. During initialize, eleven
 * parent accessors are wrapped in Provider adapters; these, plus an event-name provider built from
 * this component's own module, feed MessageBoxItemFactory. The resulting presenter is held by a
 * DoubleCheck, so every MessageBoxItemView injected through one component receives the same
 * presenter.
 */
package pl.fenvitix.whitelabel.components.panes.messagebox.item;

import android.content.Context;
import android.support.v7.widget.helper.ItemTouchHelper;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Provider;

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
import pl.fenvitix.whitelabel.components.panes.messagebox.MessageBoxPane;
import pl.fenvitix.whitelabel.components.panes.messagebox.MessageBoxPresenter;
import pl.fenvitix.whitelabel.components.panes.messagebox.MessageBoxView;
import pl.fenvitix.whitelabel.components.panes.messagebox.MessageBoxViewInjector;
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

/**
 * Apart from the parent reference and the provider chain built once in initialize, the component
 * holds no state. One instance can inject any number of targets, and each target receives whatever
 * the parent returns at the moment its inject call runs.
 */
@SuppressWarnings("unchecked")
public final class DaggerMessageBoxItemComponent implements MessageBoxItemDescriptor.MessageBoxItemComponent {
    /**
     * Parent that every getter and inject helper reads from directly. It is assigned once in
     * initialize and never reassigned, and it is never null, because Builder.build throws before
     * construction when it is missing.
     */
    private MessageBoxPane.MessageBoxComponent messageBoxComponent;

    /**
     * The retrofit and main scheduler providers both hand out rx CompositeSubscription objects,
     * not schedulers. Each get() asks the parent again instead of caching the result.
     */
    private Provider<rx.subscriptions.CompositeSubscription> retrofitSchedulerProvider;

    /**
     * This provider and retrofitSchedulerProvider have the same type and differ only in the parent
     * accessor they call. MessageBoxItemFactory.create takes them positionally, retrofit first and
     * main second, so swapping the two would still compile but wire the wrong object.
     */
    private Provider<rx.subscriptions.CompositeSubscription> mainSchedulerProvider;

    private Provider<TaggedLogger> taggedLoggerProvider;

    /**
     * Like the scheduler pair, the two EventBus providers share a type and are told apart only by
     * position in the factory call: eventBusProvider comes before secondaryEventBusProvider.
     */
    private Provider<EventBus> eventBusProvider;

    private Provider<EventBus> secondaryEventBusProvider;

    private Provider<RetrofitService> retrofitServiceProvider;

    private Provider<ApiService> apiServiceProvider;

    private Provider<ErrorHandler> errorHandlerProvider;

    /**
     * Autoboxes the parent's int box type into an Integer on each get(). It is consumed only by
     * eventNameProvider, never passed to the presenter factory on its own.
     */
    private Provider<Integer> boxTypeProvider;

    /**
     * This is the only dependency that does not come from the parent. It is derived from the
     * builder's ListEventNames together with boxTypeProvider.
     */
    private Provider<String> eventNameProvider;

    private Provider<AnalyticsTracker> analyticsTrackerProvider;

    private Provider<ActivityHolder> activityHolderProvider;

    /**
     * Because it is wrapped in DoubleCheck, the first get() runs MessageBoxItemFactory and stores
     * the presenter. Later calls, from any thread, get that stored instance, and nothing is
     * created until a MessageBoxItemView is injected.
     */
    private Provider<MessageBoxItemPresenter> messageBoxItemPresenterProvider;

    /**
     * Private so that instances come only from Builder.build, which has already guaranteed a
     * non-null parent and a non-null ListEventNames.
     */
    private DaggerMessageBoxItemComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Callers chain messageBoxComponent (required) and, optionally, messageBoxItemModule, then
     * call build.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assignment order matters because each provider must exist before a later one captures it.
     * boxTypeProvider has to precede eventNameProvider, and every input must precede the presenter
     * provider. Constructing these adapters calls nothing on the parent; parent methods run only
     * when some get() is invoked later.
     */
    private void initialize(final Builder builder) {

        // Stored directly as well as inside the adapters, because the public getters and the
        // inject helpers call the parent without going through any provider.
        this.messageBoxComponent = builder.messageBoxComponent;
        // Every adapter created below captures the same parent reference and holds no link back to
        // this component, since the adapter classes are static nested classes.
        this.retrofitSchedulerProvider =
                new pl_fenvitix_whitelabel_components_panes_messagebox_MessageBoxPane_MessageBoxComponent_retrofitScheduler(
                        builder.messageBoxComponent);
        this.mainSchedulerProvider =
                new pl_fenvitix_whitelabel_components_panes_messagebox_MessageBoxPane_MessageBoxComponent_mainScheduler(
                        builder.messageBoxComponent);
        this.taggedLoggerProvider =
                new pl_fenvitix_whitelabel_components_panes_messagebox_MessageBoxPane_MessageBoxComponent_taggedLogger(
                        builder.messageBoxComponent);
        this.eventBusProvider =
                new pl_fenvitix_whitelabel_components_panes_messagebox_MessageBoxPane_MessageBoxComponent_eventBus(
                        builder.messageBoxComponent);
        this.secondaryEventBusProvider =
                new pl_fenvitix_whitelabel_components_panes_messagebox_MessageBoxPane_MessageBoxComponent_secondaryEventBus(
                        builder.messageBoxComponent);
        this.retrofitServiceProvider =
                new pl_fenvitix_whitelabel_components_panes_messagebox_MessageBoxPane_MessageBoxComponent_retrofitService(
                        builder.messageBoxComponent);
        this.apiServiceProvider =
                new pl_fenvitix_whitelabel_components_panes_messagebox_MessageBoxPane_MessageBoxComponent_apiService(
                        builder.messageBoxComponent);
        this.errorHandlerProvider =
                new pl_fenvitix_whitelabel_components_panes_messagebox_MessageBoxPane_MessageBoxComponent_errorHandler(
                        builder.messageBoxComponent);
        this.boxTypeProvider =
                new pl_fenvitix_whitelabel_components_panes_messagebox_MessageBoxPane_MessageBoxComponent_boxType(
                        builder.messageBoxComponent);
        // listEventNames cannot be null here, because build swaps in a default instance when
        // messageBoxItemModule was never called.
        this.eventNameProvider =
                EventNameFactory.create(builder.listEventNames, boxTypeProvider);
        this.analyticsTrackerProvider =
                new pl_fenvitix_whitelabel_components_panes_messagebox_MessageBoxPane_MessageBoxComponent_analyticsTracker(
                        builder.messageBoxComponent);
        // This is the last parent adapter; it becomes the final argument to
        // MessageBoxItemFactory.create below.
        this.activityHolderProvider =
                new pl_fenvitix_whitelabel_components_panes_messagebox_MessageBoxPane_MessageBoxComponent_activityHolder(
                        builder.messageBoxComponent);
        // The presenter is created once per component instance.
        this.messageBoxItemPresenterProvider =
                DoubleCheck.provider(
                        MessageBoxItemFactory.create(
                                retrofitSchedulerProvider,
                                mainSchedulerProvider,
                                taggedLoggerProvider,
                                eventBusProvider,
                                secondaryEventBusProvider,
                                retrofitServiceProvider,
                                apiServiceProvider,
                                errorHandlerProvider,
                                eventNameProvider,
                                analyticsTrackerProvider,
                                activityHolderProvider));
    }

    /**
     * Each inject overload forwards to a private helper that returns its argument; the returned
     * reference is discarded here.
     */
    @Override
    public void inject(App app) {
        injectApp(app);
    }

    /**
     * Four parent values are fetched and null-checked on this call, so a service injected twice
     * receives the parent's values as they stand at each call.
     */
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
     * Object-returning getters send the parent's value through preconditionCheckNotNull, so a null
     * surfaces here as a NullPointerException rather than reaching the caller.
     */
    @Override
    public EventBus getEventBus() {
        return preconditionCheckNotNull(messageBoxComponent.getEventBus());
    }

    @Override
    public Context getContext() {
        return preconditionCheckNotNull(messageBoxComponent.getContext());
    }

    @Override
    public NetworkMonitor getNetworkMonitor() {
        return preconditionCheckNotNull(messageBoxComponent.getNetworkMonitor());
    }

    /**
     * Returns a Joda DateTimeFormatter taken from the parent's getPrimaryStore; getSecondaryStore
     * below does the same through its own accessor.
     */
    @Override
    public org.joda.time.format.DateTimeFormatter getPrimaryStore() {
        return preconditionCheckNotNull(messageBoxComponent.getPrimaryStore());
    }

    @Override
    public org.joda.time.format.DateTimeFormatter getSecondaryStore() {
        return preconditionCheckNotNull(messageBoxComponent.getSecondaryStore());
    }

    @Override
    public RetrofitService getRetrofitService() {
        return preconditionCheckNotNull(messageBoxComponent.getRetrofitService());
    }

    @Override
    public InstagramService getInstagramService() {
        return preconditionCheckNotNull(messageBoxComponent.getInstagramService());
    }

    @Override
    public GoogleMapsRetrofitService getGoogleMapsService() {
        return preconditionCheckNotNull(messageBoxComponent.getGoogleMapsService());
    }

    @Override
    public TaggedLogger getTaggedLogger() {
        return preconditionCheckNotNull(messageBoxComponent.getTaggedLogger());
    }

    @Override
    public SharedCore getSharedCore() {
        return preconditionCheckNotNull(messageBoxComponent.getSharedCore());
    }

    @Override
    public SharedUser getSharedUser() {
        return preconditionCheckNotNull(messageBoxComponent.getSharedUser());
    }

    /**
     * Returns an io.realm.Realm straight from the parent, null-checked like the other getters.
     */
    @Override
    public io.realm.Realm getRealmConfigHolder() {
        return preconditionCheckNotNull(messageBoxComponent.getRealmConfigHolder());
    }

    @Override
    public AvatarUrls getAvatarUrls() {
        return preconditionCheckNotNull(messageBoxComponent.getAvatarUrls());
    }

    @Override
    public com.bumptech.glide.load.model.Headers getImageRequests() {
        return preconditionCheckNotNull(messageBoxComponent.getImageRequests());
    }

    @Override
    public ApiService getApiService() {
        return preconditionCheckNotNull(messageBoxComponent.getApiService());
    }

    @Override
    public AtomicBoolean getFirstFlag() {
        return preconditionCheckNotNull(messageBoxComponent.getFirstFlag());
    }

    @Override
    public ErrorHandler getErrorHandler() {
        return preconditionCheckNotNull(messageBoxComponent.getErrorHandler());
    }

    @Override
    public AnalyticsTracker getAnalyticsTracker() {
        return preconditionCheckNotNull(messageBoxComponent.getAnalyticsTracker());
    }

    @Override
    public MessagesIconViewModel getMessagesIconViewModel() {
        return preconditionCheckNotNull(messageBoxComponent.getMessagesIconViewModel());
    }

    @Override
    public rx.subjects.BehaviorSubject<Boolean> getBooleanSubject() {
        return preconditionCheckNotNull(messageBoxComponent.getBooleanSubject());
    }

    @Override
    public AtomicBoolean getSecondFlag() {
        return preconditionCheckNotNull(messageBoxComponent.getSecondFlag());
    }

    @Override
    public AtomicBoolean getThirdFlag() {
        return preconditionCheckNotNull(messageBoxComponent.getThirdFlag());
    }

    @Override
    public LinkedHashMap<String, String> getFirstMap() {
        return preconditionCheckNotNull(messageBoxComponent.getFirstMap());
    }

    @Override
    public LinkedHashMap<String, String> getSecondMap() {
        return preconditionCheckNotNull(messageBoxComponent.getSecondMap());
    }

    @Override
    public LinkedHashMap<String, String> getThirdMap() {
        return preconditionCheckNotNull(messageBoxComponent.getThirdMap());
    }

    @Override
    public AtomicInteger getCounter() {
        return preconditionCheckNotNull(messageBoxComponent.getCounter());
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
     * This reads the same parent accessor as the retrofitSchedulerProvider adapter, but it calls
     * the parent directly instead of going through the provider.
     */
    @Override
    public rx.subscriptions.CompositeSubscription getRetrofitScheduler() {
        return preconditionCheckNotNull(messageBoxComponent.getRetrofitScheduler());
    }

    @Override
    public rx.subscriptions.CompositeSubscription getMainScheduler() {
        return preconditionCheckNotNull(messageBoxComponent.getMainScheduler());
    }

    @Override
    public ScreenFactory getScreenFactory() {
        return preconditionCheckNotNull(messageBoxComponent.getScreenFactory());
    }

    @Override
    public ActivityHolder getActivityHolder() {
        return preconditionCheckNotNull(messageBoxComponent.getActivityHolder());
    }

    @Override
    public TreeNavigator getNavigator() {
        return preconditionCheckNotNull(messageBoxComponent.getNavigator());
    }

    @Override
    public ScreenTransition.TransitionState getTransitionState() {
        return preconditionCheckNotNull(messageBoxComponent.getTransitionState());
    }

    @Override
    public BackHandlerStack getBackHandlerStack() {
        return preconditionCheckNotNull(messageBoxComponent.getBackHandlerStack());
    }

    @Override
    public ScreenPagerAdapter getScreenPagerAdapter() {
        return preconditionCheckNotNull(messageBoxComponent.getScreenPagerAdapter());
    }

    @Override
    public ScreenRecyclerAdapter getScreenRecyclerAdapter() {
        return preconditionCheckNotNull(messageBoxComponent.getScreenRecyclerAdapter());
    }

    @Override
    public PaletteColorProvider getPaletteColorProvider() {
        return preconditionCheckNotNull(messageBoxComponent.getPaletteColorProvider());
    }

    @Override
    public EventBus getSecondaryEventBus() {
        return preconditionCheckNotNull(messageBoxComponent.getSecondaryEventBus());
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

    /**
     * This overload, like every other inject overload except the MessageBoxItemView one, draws
     * only on parent values and never touches this component's own provider chain.
     */
    @Override
    public void inject(ConversationSheetDialog conversationSheetDialog) {
        injectConversationSheetDialog(conversationSheetDialog);
    }

    @Override
    public void inject(MessageBoxView messageBoxView) {
        injectMessageBoxView(messageBoxView);
    }

    @Override
    public MessageBoxPresenter getMessageBoxPresenter() {
        return preconditionCheckNotNull(messageBoxComponent.getMessageBoxPresenter());
    }

    @Override
    public ItemTouchHelper getItemTouchHelper() {
        return preconditionCheckNotNull(messageBoxComponent.getItemTouchHelper());
    }

    /**
     * The only getter with no null check, because the parent returns a primitive int, which cannot
     * be null.
     */
    @Override
    public int getBoxType() {
        return messageBoxComponent.getBoxType();
    }

    /**
     * Unlike the other inject overloads, this one uses this component's own provider chain, so the
     * first call is what triggers presenter creation.
     */
    @Override
    public void inject(MessageBoxItemView messageBoxItemView) {
        injectMessageBoxItemView(messageBoxItemView);
    }

    /**
     * Fills the App's account store from getSharedCore and its session store from getSharedUser,
     * then sets the Retrofit service.
     */
    private App injectApp(App app) {
        AppFieldInjector.setAccountStore(app, preconditionCheckNotNull(messageBoxComponent.getSharedCore()));
        AppFieldInjector.setSessionStore(app, preconditionCheckNotNull(messageBoxComponent.getSharedUser()));
        AppFieldInjector.setRetrofitService(app, preconditionCheckNotNull(messageBoxComponent.getRetrofitService()));
        return app;
    }

    /**
     * Injection order is logger, event bus, Retrofit service, error handler. If a later parent
     * accessor returns null, the earlier setters have already run, leaving the service partly
     * injected when the exception escapes.
     */
    private LocationService injectLocationService(LocationService locationService) {
        LocationInjector.setLogger(locationService, preconditionCheckNotNull(messageBoxComponent.getTaggedLogger()));
        LocationInjector.setEventBus(locationService, preconditionCheckNotNull(messageBoxComponent.getEventBus()));
        LocationInjector.setRetrofitService(locationService, preconditionCheckNotNull(messageBoxComponent.getRetrofitService()));
        LocationInjector.setErrorHandler(locationService, preconditionCheckNotNull(messageBoxComponent.getErrorHandler()));
        return locationService;
    }

    /**
     * Provides the activity with the parent's Context, the Glide Headers used for image requests
     * and the Boolean BehaviorSubject, all set through ActivityInjector.
     */
    private ActivityGalleryViewPager injectGalleryViewPager(ActivityGalleryViewPager activityGalleryViewPager) {
        ActivityInjector.injectContext(activityGalleryViewPager, preconditionCheckNotNull(messageBoxComponent.getContext()));
        ActivityInjector.injectAuthHeaders(activityGalleryViewPager, preconditionCheckNotNull(messageBoxComponent.getImageRequests()));
        ActivityInjector.injectResumedSubject(activityGalleryViewPager, preconditionCheckNotNull(messageBoxComponent.getBooleanSubject()));
        return activityGalleryViewPager;
    }

    /**
     * The cloud messaging service gets the primary event bus, avatar URLs, the same Boolean
     * BehaviorSubject the gallery activity receives, and the logger.
     */
    private CloudMessagingService injectCloudMessagingService(CloudMessagingService cloudMessagingService) {
        CloudMessagingInjector.setEventBus(cloudMessagingService, preconditionCheckNotNull(messageBoxComponent.getEventBus()));
        CloudMessagingInjector.setAvatarUrls(cloudMessagingService, preconditionCheckNotNull(messageBoxComponent.getAvatarUrls()));
        CloudMessagingInjector.setBooleanSubject(cloudMessagingService, preconditionCheckNotNull(messageBoxComponent.getBooleanSubject()));
        CloudMessagingInjector.setLogger(cloudMessagingService, preconditionCheckNotNull(messageBoxComponent.getTaggedLogger()));
        return cloudMessagingService;
    }

    /**
     * Gives the mint service both the RetrofitService and the ApiService, along with the primary
     * event bus and the logger.
     */
    private MintService injectMintService(MintService mintService) {
        MintInjector.setRetrofitService(mintService, preconditionCheckNotNull(messageBoxComponent.getRetrofitService()));
        MintInjector.setEventBus(mintService, preconditionCheckNotNull(messageBoxComponent.getEventBus()));
        MintInjector.setLogger(mintService, preconditionCheckNotNull(messageBoxComponent.getTaggedLogger()));
        MintInjector.setApiService(mintService, preconditionCheckNotNull(messageBoxComponent.getApiService()));
        return mintService;
    }

    /**
     * Sets only the activity holder.
     */
    private ScopedActivity injectScopedActivity(ScopedActivity scopedActivity) {
        ScopedActivityInjector.setActivityHolder(scopedActivity, preconditionCheckNotNull(messageBoxComponent.getActivityHolder()));
        return scopedActivity;
    }

    /**
     * Sets five dependencies on the transition; the navigator and TransitionState come from parent
     * accessors that no provider in this component wraps.
     */
    private ScreenTransition injectScreenTransition(ScreenTransition screenTransition) {
        TransitionInjector.setActivity(screenTransition, preconditionCheckNotNull(messageBoxComponent.getActivityHolder()));
        TransitionInjector.setViewTracker(screenTransition, preconditionCheckNotNull(messageBoxComponent.getAnalyticsTracker()));
        TransitionInjector.setMainScheduler(screenTransition, preconditionCheckNotNull(messageBoxComponent.getMainScheduler()));
        TransitionInjector.setNavigator(screenTransition, preconditionCheckNotNull(messageBoxComponent.getNavigator()));
        TransitionInjector.setState(screenTransition, preconditionCheckNotNull(messageBoxComponent.getTransitionState()));
        return screenTransition;
    }

    /**
     * The disposables slot is filled from getMainScheduler and the account service from
     * getApiService. Values are set one at a time, so a null partway through leaves the dialog
     * partly injected.
     */
    private SetPasswordDialog injectSetPasswordDialog(SetPasswordDialog setPasswordDialog) {
        SetPasswordDialogInjector.setDisposables(setPasswordDialog, preconditionCheckNotNull(messageBoxComponent.getMainScheduler()));
        SetPasswordDialogInjector.setAccountService(setPasswordDialog, preconditionCheckNotNull(messageBoxComponent.getApiService()));
        SetPasswordDialogInjector.setRetrofitService(setPasswordDialog, preconditionCheckNotNull(messageBoxComponent.getRetrofitService()));
        SetPasswordDialogInjector.setErrorHandler(setPasswordDialog, preconditionCheckNotNull(messageBoxComponent.getErrorHandler()));
        SetPasswordDialogInjector.setAnalytics(setPasswordDialog, preconditionCheckNotNull(messageBoxComponent.getAnalyticsTracker()));
        return setPasswordDialog;
    }

    /**
     * Like the set-password dialog, except it takes the primary event bus instead of the
     * ApiService.
     */
    private RestorePasswordDialog injectRestorePasswordDialog(RestorePasswordDialog restorePasswordDialog) {
        RestorePasswordDialogInjector.setDisposables(restorePasswordDialog, preconditionCheckNotNull(messageBoxComponent.getMainScheduler()));
        RestorePasswordDialogInjector.setRetrofitService(restorePasswordDialog, preconditionCheckNotNull(messageBoxComponent.getRetrofitService()));
        RestorePasswordDialogInjector.setErrorHandler(restorePasswordDialog, preconditionCheckNotNull(messageBoxComponent.getErrorHandler()));
        RestorePasswordDialogInjector.setAnalytics(restorePasswordDialog, preconditionCheckNotNull(messageBoxComponent.getAnalyticsTracker()));
        RestorePasswordDialogInjector.setEventBus(restorePasswordDialog, preconditionCheckNotNull(messageBoxComponent.getEventBus()));
        return restorePasswordDialog;
    }

    /**
     * The presenter receives only the main CompositeSubscription, the analytics tracker and the
     * error handler.
     */
    private PokeOutDialogPresenter injectPokeOutDialogPresenter(PokeOutDialogPresenter pokeOutDialogPresenter) {
        PokeOutDialogPresenterInjector.setMainScheduler(pokeOutDialogPresenter, preconditionCheckNotNull(messageBoxComponent.getMainScheduler()));
        PokeOutDialogPresenterInjector.setAnalytics(pokeOutDialogPresenter, preconditionCheckNotNull(messageBoxComponent.getAnalyticsTracker()));
        PokeOutDialogPresenterInjector.setErrorHandler(pokeOutDialogPresenter, preconditionCheckNotNull(messageBoxComponent.getErrorHandler()));
        return pokeOutDialogPresenter;
    }

    /**
     * This is the largest injection, with ten setters. It is the only dialog here that receives
     * both event buses, primary first and then secondary.
     */
    private PokeMatchingDialog injectPokeMatchingDialog(PokeMatchingDialog pokeMatchingDialog) {
        DialogPresenterInjector.setMainScheduler(pokeMatchingDialog, preconditionCheckNotNull(messageBoxComponent.getMainScheduler()));
        DialogPresenterInjector.setApiService(pokeMatchingDialog, preconditionCheckNotNull(messageBoxComponent.getApiService()));
        DialogPresenterInjector.setRetrofitService(pokeMatchingDialog, preconditionCheckNotNull(messageBoxComponent.getRetrofitService()));
        DialogPresenterInjector.setLogger(pokeMatchingDialog, preconditionCheckNotNull(messageBoxComponent.getTaggedLogger()));
        DialogPresenterInjector.setErrorHandler(pokeMatchingDialog, preconditionCheckNotNull(messageBoxComponent.getErrorHandler()));
        DialogPresenterInjector.setAvatarUrls(pokeMatchingDialog, preconditionCheckNotNull(messageBoxComponent.getAvatarUrls()));
        DialogPresenterInjector.setEventBus(pokeMatchingDialog, preconditionCheckNotNull(messageBoxComponent.getEventBus()));
        DialogPresenterInjector.setSecondaryEventBus(pokeMatchingDialog, preconditionCheckNotNull(messageBoxComponent.getSecondaryEventBus()));
        DialogPresenterInjector.setAnalytics(pokeMatchingDialog, preconditionCheckNotNull(messageBoxComponent.getAnalyticsTracker()));
        DialogPresenterInjector.setActivityHolder(pokeMatchingDialog, preconditionCheckNotNull(messageBoxComponent.getActivityHolder()));
        return pokeMatchingDialog;
    }

    /**
     * The event bus slot is filled from getSecondaryEventBus rather than getEventBus.
     */
    private AcceptTermsDialog injectAcceptTermsDialog(AcceptTermsDialog acceptTermsDialog) {
        AcceptTermsDialogInjector.setEventBus(acceptTermsDialog, preconditionCheckNotNull(messageBoxComponent.getSecondaryEventBus()));
        AcceptTermsDialogInjector.setActivityHolder(acceptTermsDialog, preconditionCheckNotNull(messageBoxComponent.getActivityHolder()));
        AcceptTermsDialogInjector.setMainScheduler(acceptTermsDialog, preconditionCheckNotNull(messageBoxComponent.getMainScheduler()));
        return acceptTermsDialog;
    }

    /**
     * As with the accept-terms dialog, the event bus slot takes the secondary bus.
     */
    private SearchFilterDialog injectSearchFilterDialog(SearchFilterDialog searchFilterDialog) {
        SearchFilterDialogInjector.setMainScheduler(searchFilterDialog, preconditionCheckNotNull(messageBoxComponent.getMainScheduler()));
        SearchFilterDialogInjector.setTracker(searchFilterDialog, preconditionCheckNotNull(messageBoxComponent.getAnalyticsTracker()));
        SearchFilterDialogInjector.setApiService(searchFilterDialog, preconditionCheckNotNull(messageBoxComponent.getApiService()));
        SearchFilterDialogInjector.setEventBus(searchFilterDialog, preconditionCheckNotNull(messageBoxComponent.getSecondaryEventBus()));
        SearchFilterDialogInjector.setActivityHolder(searchFilterDialog, preconditionCheckNotNull(messageBoxComponent.getActivityHolder()));
        return searchFilterDialog;
    }

    /**
     * The router slot is filled with the secondary EventBus.
     */
    private MenuSheetDialog injectMenuSheetDialog(MenuSheetDialog menuSheetDialog) {
        MenuSheetInjector.injectAnalytics(menuSheetDialog, preconditionCheckNotNull(messageBoxComponent.getAnalyticsTracker()));
        MenuSheetInjector.injectRouter(menuSheetDialog, preconditionCheckNotNull(messageBoxComponent.getSecondaryEventBus()));
        return menuSheetDialog;
    }

    /**
     * The presenter slot is filled with the secondary EventBus, which is the only value this
     * dialog gets.
     */
    private ConversationSheetDialog injectConversationSheetDialog(ConversationSheetDialog conversationSheetDialog) {
        ConversationSheetInjector.injectPresenter(conversationSheetDialog, preconditionCheckNotNull(messageBoxComponent.getSecondaryEventBus()));
        return conversationSheetDialog;
    }

    /**
     * The box type goes in as the raw int with no null check, between two checked values.
     */
    private MessageBoxView injectMessageBoxView(MessageBoxView messageBoxView) {
        MessageBoxViewInjector.setPresenter(messageBoxView, preconditionCheckNotNull(messageBoxComponent.getMessageBoxPresenter()));
        MessageBoxViewInjector.setBoxType(messageBoxView, messageBoxComponent.getBoxType());
        MessageBoxViewInjector.setItemTouchHelper(messageBoxView, preconditionCheckNotNull(messageBoxComponent.getItemTouchHelper()));
        return messageBoxView;
    }

    /**
     * Every view injected through the same component receives the same presenter, because the
     * provider is DoubleCheck-wrapped. Any exception thrown while MessageBoxItemFactory builds it
     * propagates out of this call.
     */
    private MessageBoxItemView injectMessageBoxItemView(MessageBoxItemView messageBoxItemView) {
        PresenterInjector.setPresenter(messageBoxItemView, messageBoxItemPresenterProvider.get());
        return messageBoxItemView;
    }

    /**
     * Returns the value unchanged when it is non-null; otherwise Dagger's Preconditions throws a
     * NullPointerException carrying this fixed message. The message names no accessor, so the
     * stack trace is the only clue to which parent method returned null.
     */
    private static <T> T preconditionCheckNotNull(T value) {
        return Preconditions.checkNotNull(value, "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Each nested adapter turns one parent accessor into a Provider. get() calls the parent every
     * time and caches nothing, so any reuse of instances depends entirely on the parent.
     */
    private static class pl_fenvitix_whitelabel_components_panes_messagebox_MessageBoxPane_MessageBoxComponent_activityHolder
            implements Provider<ActivityHolder> {
        private final MessageBoxPane.MessageBoxComponent messageBoxComponent;

        pl_fenvitix_whitelabel_components_panes_messagebox_MessageBoxPane_MessageBoxComponent_activityHolder(
                MessageBoxPane.MessageBoxComponent messageBoxComponent) {
            this.messageBoxComponent = messageBoxComponent;
        }

        @Override
        public ActivityHolder get() {
            return preconditionCheckNotNull(messageBoxComponent.getActivityHolder());
        }
    }

    /**
     * Adapter for the analytics tracker; it feeds the presenter factory's tenth argument.
     */
    private static class pl_fenvitix_whitelabel_components_panes_messagebox_MessageBoxPane_MessageBoxComponent_analyticsTracker
            implements Provider<AnalyticsTracker> {
        private final MessageBoxPane.MessageBoxComponent messageBoxComponent;

        pl_fenvitix_whitelabel_components_panes_messagebox_MessageBoxPane_MessageBoxComponent_analyticsTracker(
                MessageBoxPane.MessageBoxComponent messageBoxComponent) {
            this.messageBoxComponent = messageBoxComponent;
        }

        @Override
        public AnalyticsTracker get() {
            return preconditionCheckNotNull(messageBoxComponent.getAnalyticsTracker());
        }
    }

    /**
     * No null check here, because the int from getBoxType is autoboxed into a fresh or cached
     * Integer that is never null.
     */
    private static class pl_fenvitix_whitelabel_components_panes_messagebox_MessageBoxPane_MessageBoxComponent_boxType
            implements Provider<Integer> {
        private final MessageBoxPane.MessageBoxComponent messageBoxComponent;

        pl_fenvitix_whitelabel_components_panes_messagebox_MessageBoxPane_MessageBoxComponent_boxType(
                MessageBoxPane.MessageBoxComponent messageBoxComponent) {
            this.messageBoxComponent = messageBoxComponent;
        }

        @Override
        public Integer get() {
            return messageBoxComponent.getBoxType();
        }
    }

    /**
     * Adapter for the error handler; the presenter factory takes it as its eighth argument.
     */
    private static class pl_fenvitix_whitelabel_components_panes_messagebox_MessageBoxPane_MessageBoxComponent_errorHandler
            implements Provider<ErrorHandler> {
        private final MessageBoxPane.MessageBoxComponent messageBoxComponent;

        pl_fenvitix_whitelabel_components_panes_messagebox_MessageBoxPane_MessageBoxComponent_errorHandler(
                MessageBoxPane.MessageBoxComponent messageBoxComponent) {
            this.messageBoxComponent = messageBoxComponent;
        }

        @Override
        public ErrorHandler get() {
            return preconditionCheckNotNull(messageBoxComponent.getErrorHandler());
        }
    }

    /**
     * Adapter for the ApiService, passed to the factory right after the RetrofitService.
     */
    private static class pl_fenvitix_whitelabel_components_panes_messagebox_MessageBoxPane_MessageBoxComponent_apiService
            implements Provider<ApiService> {
        private final MessageBoxPane.MessageBoxComponent messageBoxComponent;

        pl_fenvitix_whitelabel_components_panes_messagebox_MessageBoxPane_MessageBoxComponent_apiService(
                MessageBoxPane.MessageBoxComponent messageBoxComponent) {
            this.messageBoxComponent = messageBoxComponent;
        }

        @Override
        public ApiService get() {
            return preconditionCheckNotNull(messageBoxComponent.getApiService());
        }
    }

    /**
     * Adapter for the RetrofitService; it reads the same accessor as the public
     * getRetrofitService.
     */
    private static class pl_fenvitix_whitelabel_components_panes_messagebox_MessageBoxPane_MessageBoxComponent_retrofitService
            implements Provider<RetrofitService> {
        private final MessageBoxPane.MessageBoxComponent messageBoxComponent;

        pl_fenvitix_whitelabel_components_panes_messagebox_MessageBoxPane_MessageBoxComponent_retrofitService(
                MessageBoxPane.MessageBoxComponent messageBoxComponent) {
            this.messageBoxComponent = messageBoxComponent;
        }

        @Override
        public RetrofitService get() {
            return preconditionCheckNotNull(messageBoxComponent.getRetrofitService());
        }
    }

    /**
     * Differs from the eventBus adapter below only in calling getSecondaryEventBus.
     */
    private static class pl_fenvitix_whitelabel_components_panes_messagebox_MessageBoxPane_MessageBoxComponent_secondaryEventBus
            implements Provider<EventBus> {
        private final MessageBoxPane.MessageBoxComponent messageBoxComponent;

        pl_fenvitix_whitelabel_components_panes_messagebox_MessageBoxPane_MessageBoxComponent_secondaryEventBus(
                MessageBoxPane.MessageBoxComponent messageBoxComponent) {
            this.messageBoxComponent = messageBoxComponent;
        }

        @Override
        public EventBus get() {
            return preconditionCheckNotNull(messageBoxComponent.getSecondaryEventBus());
        }
    }

    /**
     * Adapter for the primary bus, passed to the factory just before the secondary one.
     */
    private static class pl_fenvitix_whitelabel_components_panes_messagebox_MessageBoxPane_MessageBoxComponent_eventBus
            implements Provider<EventBus> {
        private final MessageBoxPane.MessageBoxComponent messageBoxComponent;

        pl_fenvitix_whitelabel_components_panes_messagebox_MessageBoxPane_MessageBoxComponent_eventBus(
                MessageBoxPane.MessageBoxComponent messageBoxComponent) {
            this.messageBoxComponent = messageBoxComponent;
        }

        @Override
        public EventBus get() {
            return preconditionCheckNotNull(messageBoxComponent.getEventBus());
        }
    }

    /**
     * Adapter for the tagged logger; the factory takes it as its third argument.
     */
    private static class pl_fenvitix_whitelabel_components_panes_messagebox_MessageBoxPane_MessageBoxComponent_taggedLogger
            implements Provider<TaggedLogger> {
        private final MessageBoxPane.MessageBoxComponent messageBoxComponent;

        pl_fenvitix_whitelabel_components_panes_messagebox_MessageBoxPane_MessageBoxComponent_taggedLogger(
                MessageBoxPane.MessageBoxComponent messageBoxComponent) {
            this.messageBoxComponent = messageBoxComponent;
        }

        @Override
        public TaggedLogger get() {
            return preconditionCheckNotNull(messageBoxComponent.getTaggedLogger());
        }
    }

    /**
     * Adapter that returns the parent's main CompositeSubscription on each call.
     */
    private static class pl_fenvitix_whitelabel_components_panes_messagebox_MessageBoxPane_MessageBoxComponent_mainScheduler
            implements Provider<rx.subscriptions.CompositeSubscription> {
        private final MessageBoxPane.MessageBoxComponent messageBoxComponent;

        pl_fenvitix_whitelabel_components_panes_messagebox_MessageBoxPane_MessageBoxComponent_mainScheduler(
                MessageBoxPane.MessageBoxComponent messageBoxComponent) {
            this.messageBoxComponent = messageBoxComponent;
        }

        @Override
        public rx.subscriptions.CompositeSubscription get() {
            return preconditionCheckNotNull(messageBoxComponent.getMainScheduler());
        }
    }

    /**
     * Adapter for the first argument of MessageBoxItemFactory.create.
     */
    private static class pl_fenvitix_whitelabel_components_panes_messagebox_MessageBoxPane_MessageBoxComponent_retrofitScheduler
            implements Provider<rx.subscriptions.CompositeSubscription> {
        private final MessageBoxPane.MessageBoxComponent messageBoxComponent;

        pl_fenvitix_whitelabel_components_panes_messagebox_MessageBoxPane_MessageBoxComponent_retrofitScheduler(
                MessageBoxPane.MessageBoxComponent messageBoxComponent) {
            this.messageBoxComponent = messageBoxComponent;
        }

        @Override
        public rx.subscriptions.CompositeSubscription get() {
            return preconditionCheckNotNull(messageBoxComponent.getRetrofitScheduler());
        }
    }

    /**
     * Collects the two inputs. Fields stay null until their setters run, and build treats null as
     * unset.
     */
    public static final class Builder {
        /**
         * Optional module. When left null, build fills it with a default instance.
         */
        private MessageBoxItemDescriptor.ListEventNames listEventNames;

        /**
         * Required input; build refuses to construct a component without it.
         */
        private MessageBoxPane.MessageBoxComponent messageBoxComponent;

        /**
         * Private so that builders come only from DaggerMessageBoxItemComponent.builder().
         */
        private Builder() {
        }

        /**
         * Example: builder().messageBoxComponent(parent).build() leaves listEventNames null, so
         * build writes a new ListEventNames into the builder and constructs the component. If
         * messageBoxComponent is omitted, build throws IllegalStateException with the parent
         * interface's canonical name followed by " must be set".
         */
        public MessageBoxItemDescriptor.MessageBoxItemComponent build() {
            // The default is stored back into the builder, so a later build on the same builder
            // reuses that same ListEventNames instance.
            if (listEventNames == null) {
                this.listEventNames = new MessageBoxItemDescriptor.ListEventNames();
            }
            if (messageBoxComponent == null) {
                throw new IllegalStateException(MessageBoxPane.MessageBoxComponent.class.getCanonicalName() + " must be set");
            }
            // Each build call yields a separate component, and with it a separate DoubleCheck
            // holder, so views injected through different components get different presenters.
            return new DaggerMessageBoxItemComponent(this);
        }

        /**
         * A null argument throws NullPointerException immediately instead of falling back to the
         * default in build. Calling the method again overwrites the earlier value.
         */
        public Builder messageBoxItemModule(MessageBoxItemDescriptor.ListEventNames listEventNames) {
            this.listEventNames = Preconditions.checkNotNull(listEventNames);
            return this;
        }

        /**
         * Rejects null right away. A later call replaces the earlier parent, and only the value
         * present at build time is used.
         */
        public Builder messageBoxComponent(MessageBoxPane.MessageBoxComponent messageBoxComponent) {
            this.messageBoxComponent = Preconditions.checkNotNull(messageBoxComponent);
            return this;
        }
    }
}
