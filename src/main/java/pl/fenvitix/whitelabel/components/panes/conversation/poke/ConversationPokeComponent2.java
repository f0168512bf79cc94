/*
 * Builds the dependency graph for the poke conversation screen on top of a parent activity
 * component, and the Builder must be given that parent before build succeeds. Nearly every getter
 * and inject method reads a value from the parent through the Parent adapter and rejects null with
 * Preconditions.checkNotNull. It then either returns the value or hands it to a static injector
 * helper that sets a field on the target. Only ConversationPokeView is filled from this
 * component's own providers, which feed a single PokePresenter created on first use. The
 * constructor runs initialize before returning, so those providers exist before any inject call
 * can reach them.
 */
package pl.fenvitix.whitelabel.components.panes.conversation.poke;

import android.content.Context;

import dagger.internal.DoubleCheck;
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
import pl.fenvitix.whitelabel.components.panes.ParentComponentAdapter;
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
import pl.fenvitix.whitelabel.preferences.SharedCore;
import pl.fenvitix.whitelabel.preferences.SharedUser;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;
import pl.fenvitix.whitelabel.utils.AvatarUrls;
import pl.fenvitix.whitelabel.utils.ErrorHandler;
import pl.fenvitix.whitelabel.utils.PaletteColorProvider;
import pl.fenvitix.whitelabel.utils.TaggedLogger;

/**
 * Implements ConversationPokeInjector by delegating to one parent component. The constructor is
 * private, so an instance comes only from builder().build().
 */
public final class ConversationPokeComponent2 implements ConversationPokeComponent.ConversationPokeInjector {
  /**
   * Set once in initialize and never replaced. Every getter, and every injectXBase except
   * injectPokeViewBase, reads through it.
   */
  private Parent activityModule;
  
  /**
   * Wrapped by DoubleCheck.provider, so the first get runs PokePresenterFactory and later calls
   * return that same object. As a result, every ConversationPokeView injected through one
   * component instance shares one PokePresenter.
   */
  private Provider<PokePresenter> pokePresenterProvider;
  
  /**
   * Like the six provider fields below, this is read only in initialize as an argument to the
   * presenter factory. No getter of this class returns it.
   */
  private Provider<rx.subscriptions.CompositeSubscription> busProvider;
  
  private Provider<rx.subscriptions.CompositeSubscription> secondBusProvider;
  
  /**
   * Ends at the parent's getLogger, the same value that getSettings reaches through Parent.
   */
  private Provider<TaggedLogger> settingsProvider;
  
  /**
   * Supplies the EventBus from the parent's getAnalytics, not from getSessionComponent.
   */
  private Provider<EventBus> presenterProvider;
  
  private Provider<ApiService> helperProvider;
  
  /**
   * Ends at the parent's getAvatarUrls, the same value behind getUtils.
   */
  private Provider<AvatarUrls> utilsProvider;
  
  private Provider<Context> contextProvider;
  
  /**
   * Only build calls this, and build has already checked the parent. So initialize always sees a
   * non-null builder.activityModule.
   */
  private ConversationPokeComponent2(Builder builder) {  initialize(builder);
  }
  
  /**
   * The only way to get a component. activityModule must be set on the returned builder before
   * build is called.
   */
  public static Builder builder() {
    return new Builder();
  }
  
  /**
   * Fixes all wiring once per component. The providers only store the parent reference and do
   * their lookups when get is called, so creating them here asks the parent for nothing.
   */
  private void initialize(final Builder builder) {
    // Built from the same parent reference that the providers below store, so both routes read one
    // parent component.
    this.activityModule = new Parent(builder.activityModule);

    // Each provider captures the raw parent rather than the Parent wrapper and calls the parent's
    // own method names. For example, SettingsProvider calls getLogger, while this class's
    // getSettings goes through Parent to the same method.
    this.busProvider =
        new FirstBusProvider(builder.activityModule);
    this.secondBusProvider =
        new BusProvider(builder.activityModule);
    this.settingsProvider =
        new SettingsProvider(builder.activityModule);
    this.presenterProvider =
        new AnalyticsProvider(builder.activityModule);
    this.helperProvider =
        new HelperProvider(builder.activityModule);
    this.utilsProvider =
        new UtilsProvider(builder.activityModule);
    this.contextProvider =
        new ContextProvider(builder.activityModule);
    // This must stay after the seven assignments above, because create receives the provider
    // fields as they are now; moved earlier, it would get nulls. The arguments follow the
    // factory's parameter order. busProvider (retrofit scheduler) and secondBusProvider (main
    // scheduler) share the type rx.subscriptions.CompositeSubscription, so swapping them still compiles but gives each parameter
    // the other scheduler. Likewise presenterProvider supplies getAnalytics, not
    // getSessionComponent, though both are EventBus.
    this.pokePresenterProvider = DoubleCheck.provider(PokePresenterFactory.create(busProvider, secondBusProvider, settingsProvider, presenterProvider, helperProvider, utilsProvider, contextProvider));
  }

  /**
   * Each inject method forwards to a private injectXBase that sets the target's fields in place.
   * The instance returned by that helper is ignored here, so the effect shows only on the object
   * the caller passed in.
   */
  @Override
	public void inject(ConversationSheetDialog dialog) {
		injectConversationSheetBase(dialog);

	}

  @Override
	public void inject(PokeMatchingDialog dialog) {
		injectPokeMatchingBase(dialog);

	}

  @Override
	public void inject(AcceptTermsDialog dialog) {
		injectAcceptTermsBase(dialog);

	}

  /**
   * The only inject that uses this component's own presenter provider instead of the parent. The
   * first such call creates the PokePresenter and later calls reuse it.
   */
  @Override
	public void inject(ConversationPokeView view) {
		injectPokeViewBase(view);
	}

  /**
   * Supplies the EventBus used by the location, messaging, mint and restore-password injections,
   * and by PokeMatchingDialog's setAppConfig.
   */
  @Override
	public EventBus getSessionComponent() {
		// Each getter in this class reads one value from the parent through Parent. If that value
		// is null, checkNotNull throws NullPointerException with this message, so no getter here
		// ever returns null.
		return Preconditions.checkNotNull(activityModule.getSessionComponent(), "Cannot return null from a non-@Nullable component method");
	}

  @Override
	public Context getContext() {
		return Preconditions.checkNotNull(activityModule.getContext(), "Cannot return null from a non-@Nullable component method");
	}

  @Override
	public NetworkMonitor getRepository() {
		return Preconditions.checkNotNull(activityModule.getRepository(), "Cannot return null from a non-@Nullable component method");
	}

  /**
   * getTransport and getScheduler both return a DateTimeFormatter. Parent maps getScheduler to
   * getDateFormatter but does not override getTransport, so swapping the two still compiles yet
   * yields the other formatter.
   */
  @Override
	public org.joda.time.format.DateTimeFormatter getTransport() {
		return Preconditions.checkNotNull(activityModule.getTransport(), "Cannot return null from a non-@Nullable component method");
	}

  @Override
	public org.joda.time.format.DateTimeFormatter getScheduler() {
		return Preconditions.checkNotNull(activityModule.getScheduler(), "Cannot return null from a non-@Nullable component method");
	}

  @Override
	public RetrofitService getRetrofitService() {
		return Preconditions.checkNotNull(activityModule.getRetrofitService(), "Cannot return null from a non-@Nullable component method");
	}

  @Override
	public InstagramService getInstagramService() {
		return Preconditions.checkNotNull(activityModule.getInstagramService(), "Cannot return null from a non-@Nullable component method");
	}

  @Override
	public GoogleMapsRetrofitService getGoogleMapsService() {
		return Preconditions.checkNotNull(activityModule.getGoogleMapsService(), "Cannot return null from a non-@Nullable component method");
	}

  /**
   * Resolves through Parent to getLogger. That is the same source SettingsProvider hands to the
   * presenter, and the logger the location, messaging, mint and matching injections receive.
   */
  @Override
	public TaggedLogger getSettings() {
		return Preconditions.checkNotNull(activityModule.getSettings(), "Cannot return null from a non-@Nullable component method");
	}

  /**
   * Passed to App as its account store in injectAppBase.
   */
  @Override
	public SharedCore getAnalytics4() {
		return Preconditions.checkNotNull(activityModule.getAnalytics4(), "Cannot return null from a non-@Nullable component method");
	}

  /**
   * Parent maps this to getSharedUser. injectAppBase passes it to App as the session store.
   */
  @Override
	public SharedUser getAnalyticsConfig() {
		return Preconditions.checkNotNull(activityModule.getAnalyticsConfig(), "Cannot return null from a non-@Nullable component method");
	}

  @Override
	public Realm getMessagingClient() {
		return Preconditions.checkNotNull(activityModule.getMessagingClient(), "Cannot return null from a non-@Nullable component method");
	}

  /**
   * Parent maps this to getAvatarUrls, the source UtilsProvider also uses.
   */
  @Override
	public AvatarUrls getUtils() {
		return Preconditions.checkNotNull(activityModule.getUtils(), "Cannot return null from a non-@Nullable component method");
	}

  /**
   * The Glide Headers value that injectGalleryBase passes to injectAuthHeaders.
   */
  @Override
	public com.bumptech.glide.load.model.Headers getImageLoader4() {
		return Preconditions.checkNotNull(activityModule.getImageLoader4(), "Cannot return null from a non-@Nullable component method");
	}

  @Override
	public ApiService getHelper() {
		return Preconditions.checkNotNull(activityModule.getHelper(), "Cannot return null from a non-@Nullable component method");
	}

  /**
   * getFlag, getFlagOne and getFlagTwo all return AtomicBoolean. Parent maps getFlag to
   * getEnabledFlag and getFlagTwo to getActiveFlag, and leaves getFlagOne as inherited, so mixing
   * them up compiles but hands out a different flag.
   */
  @Override
	public AtomicBoolean getFlag() {
		return Preconditions.checkNotNull(activityModule.getFlag(), "Cannot return null from a non-@Nullable component method");
	}

  /**
   * Parent maps this to getErrorHandler. It is the error handler for every injection that sets
   * one.
   */
  @Override
	public ErrorHandler getRouter() {
		return Preconditions.checkNotNull(activityModule.getRouter(), "Cannot return null from a non-@Nullable component method");
	}

  /**
   * Parent maps this to getAnalyticsTracker. The dialog and transition injections pass it under
   * several setter names: setAnalytics, setTracker, injectAnalytics and setViewTracker.
   */
  @Override
	public AnalyticsTracker getTracker() {
		return Preconditions.checkNotNull(activityModule.getTracker(), "Cannot return null from a non-@Nullable component method");
	}

  @Override
	public MessagesIconViewModel getIconViewModel() {
		return Preconditions.checkNotNull(activityModule.getIconViewModel(), "Cannot return null from a non-@Nullable component method");
	}

  /**
   * The BehaviorSubject given to the gallery pager as its resumed subject and to the messaging
   * service as its foreground state.
   */
  @Override
	public rx.subjects.BehaviorSubject<Boolean> getVisibility() {
		return Preconditions.checkNotNull(activityModule.getVisibility(), "Cannot return null from a non-@Nullable component method");
	}

  @Override
	public AtomicBoolean getFlagOne() {
		return Preconditions.checkNotNull(activityModule.getFlagOne(), "Cannot return null from a non-@Nullable component method");
	}

  @Override
	public AtomicBoolean getFlagTwo() {
		return Preconditions.checkNotNull(activityModule.getFlagTwo(), "Cannot return null from a non-@Nullable component method");
	}

  /**
   * The three map getters share the type LinkedHashMap<String, String>. Parent maps getParamsMap
   * to getZodiacMap and getHeadersMap to getEyeColorMap, while getQueryMap is not overridden
   * there.
   */
  @Override
	public LinkedHashMap<String, String> getParamsMap() {
		return Preconditions.checkNotNull(activityModule.getParamsMap(), "Cannot return null from a non-@Nullable component method");
	}

  @Override
	public LinkedHashMap<String, String> getHeadersMap() {
		return Preconditions.checkNotNull(activityModule.getHeadersMap(), "Cannot return null from a non-@Nullable component method");
	}

  @Override
	public LinkedHashMap<String, String> getQueryMap() {
		return Preconditions.checkNotNull(activityModule.getQueryMap(), "Cannot return null from a non-@Nullable component method");
	}

  @Override
	public AtomicInteger getCounter() {
		return Preconditions.checkNotNull(activityModule.getCounter(), "Cannot return null from a non-@Nullable component method");
	}

  /**
   * Sets only the ActivityHolder, taken from getPresenter.
   */
  @Override
	public void inject(ScopedActivity activity) {
		injectActivityBase(activity);

	}

  @Override
	public void inject(LocationService service) {
		injectLocationBase(service);

	}

  @Override
	public void inject(ActivityGalleryViewPager pager) {
		injectGalleryBase(pager);

	}

  @Override
	public void inject(CloudMessagingService service) {
		injectMessagingBase(service);

	}

  @Override
	public void inject(MintService service) {
		injectMintBase(service);

	}

  /**
   * Fills a ScreenTransition from five parent values. See injectFragmentBase for which setter gets
   * which value.
   */
  @Override
	public void inject(ScreenTransition transition) {
		injectFragmentBase(transition);

	}

  /**
   * getRetrofitScheduler and getMainScheduler share the type rx.subscriptions.CompositeSubscription. FirstBusProvider uses the
   * first and BusProvider the second, and PokePresenter_Factory depends on that pairing.
   */
  @Override
	public rx.subscriptions.CompositeSubscription getRetrofitScheduler() {
		return Preconditions.checkNotNull(activityModule.getRetrofitScheduler(), "Cannot return null from a non-@Nullable component method");
	}

  /**
   * Supplies the scheduler that every dialog and transition injection here passes to
   * setMainScheduler. None of them takes getRetrofitScheduler.
   */
  @Override
	public rx.subscriptions.CompositeSubscription getMainScheduler() {
		return Preconditions.checkNotNull(activityModule.getMainScheduler(), "Cannot return null from a non-@Nullable component method");
	}

  @Override
	public ScreenFactory getScreenUtils() {
		return Preconditions.checkNotNull(activityModule.getScreenUtils(), "Cannot return null from a non-@Nullable component method");
	}

  /**
   * Returns an ActivityHolder despite the getter's name. Several injections pass it to
   * setActivityHolder, and injectFragmentBase passes it to setActivity.
   */
  @Override
	public ActivityHolder getPresenter() {
		return Preconditions.checkNotNull(activityModule.getPresenter(), "Cannot return null from a non-@Nullable component method");
	}

  @Override
	public TreeNavigator getNavigator() {
		return Preconditions.checkNotNull(activityModule.getNavigator(), "Cannot return null from a non-@Nullable component method");
	}

  /**
   * The ScreenTransition.TransitionState that injectFragmentBase passes to setState.
   */
  @Override
	public ScreenTransition.TransitionState getAuthComponent() {
		return Preconditions.checkNotNull(activityModule.getAuthComponent(), "Cannot return null from a non-@Nullable component method");
	}

  @Override
	public BackHandlerStack getPreferences() {
		return Preconditions.checkNotNull(activityModule.getPreferences(), "Cannot return null from a non-@Nullable component method");
	}

  @Override
	public ScreenPagerAdapter getScreenPagerAdapter() {
		return Preconditions.checkNotNull(activityModule.getScreenPagerAdapter(), "Cannot return null from a non-@Nullable component method");
	}

  @Override
	public ScreenRecyclerAdapter getImageLoader() {
		return Preconditions.checkNotNull(activityModule.getImageLoader(), "Cannot return null from a non-@Nullable component method");
	}

  @Override
	public PaletteColorProvider getDeviceInfo() {
		return Preconditions.checkNotNull(activityModule.getDeviceInfo(), "Cannot return null from a non-@Nullable component method");
	}

  /**
   * A separate getter from getSessionComponent, though both return EventBus. The sheet, terms,
   * menu and filter dialogs, and PokeMatchingDialog's setSessionCache, take this one, as does
   * AnalyticsProvider for the presenter.
   */
  @Override
	public EventBus getAnalytics() {
		return Preconditions.checkNotNull(activityModule.getAnalytics(), "Cannot return null from a non-@Nullable component method");
	}

  /**
   * Forwards to injectPaneBase, which despite its name fills a SetPasswordDialog.
   */
  @Override
	public void inject(SetPasswordDialog dialog) {
		injectPaneBase(dialog);
	}

  @Override
	public void inject(RestorePasswordDialog dialog) {
		injectRestorePasswordBase(dialog);
	}

  @Override
	public void inject(PokeOutDialogPresenter presenter) {
		injectPokeOutBase(presenter);
	}

  @Override
	public void inject(SearchFilterDialog dialog) {
		injectSearchFilterBase(dialog);
	}

  @Override
	public void inject(MenuSheetDialog dialog) {
		injectMenuSheetBase(dialog);
	}

  @Override
	public void inject(App app) {
		injectAppBase(app);


	}

/**
 * Sets three fields in order from getAnalytics4, getAnalyticsConfig and getRetrofitService. Each
 * value is null-checked just before its setter, so a null from a later getter throws after the
 * earlier fields are already set.
 */
private App injectAppBase(App instance) {
		AppFieldInjector.setAccountStore(instance, Preconditions.checkNotNull(activityModule.getAnalytics4(), "Cannot return null from a non-@Nullable component method"));
		AppFieldInjector.setSessionStore(instance, Preconditions.checkNotNull(activityModule.getAnalyticsConfig(), "Cannot return null from a non-@Nullable component method"));
		AppFieldInjector.setRetrofitService(instance, Preconditions.checkNotNull(activityModule.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
		
		return instance;
}

/**
 * Follows the same check-then-set order, so a failure part way leaves the earlier fields set. The
 * logger comes from getSettings, the event bus from getSessionComponent and the error handler from
 * getRouter.
 */
private LocationService injectLocationBase(LocationService instance) {
		LocationInjector.setLogger(instance, Preconditions.checkNotNull(activityModule.getSettings(), "Cannot return null from a non-@Nullable component method"));
		LocationInjector.setEventBus(instance, Preconditions.checkNotNull(activityModule.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
		LocationInjector.setRetrofitService(instance, Preconditions.checkNotNull(activityModule.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
		LocationInjector.setErrorHandler(instance, Preconditions.checkNotNull(activityModule.getRouter(), "Cannot return null from a non-@Nullable component method"));
		
		return instance;
}

/**
 * The pager gets the parent Context, the Glide Headers from getImageLoader4 and the visibility
 * subject from getVisibility.
 */
private ActivityGalleryViewPager injectGalleryBase(ActivityGalleryViewPager instance) {
		ActivityInjector.injectContext(instance, Preconditions.checkNotNull(activityModule.getContext(), "Cannot return null from a non-@Nullable component method"));
		ActivityInjector.injectAuthHeaders(instance, Preconditions.checkNotNull(activityModule.getImageLoader4(), "Cannot return null from a non-@Nullable component method"));
		ActivityInjector.injectResumedSubject(instance, Preconditions.checkNotNull(activityModule.getVisibility(), "Cannot return null from a non-@Nullable component method"));
		
		return instance;
}

/**
 * The foreground state is the getVisibility subject, the same getter whose value the gallery pager
 * receives as its resumed subject.
 */
private CloudMessagingService injectMessagingBase(CloudMessagingService instance) {
		CloudMessagingInjector.setEventBus(instance, Preconditions.checkNotNull(activityModule.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
		CloudMessagingInjector.setAvatarUrls(instance, Preconditions.checkNotNull(activityModule.getUtils(), "Cannot return null from a non-@Nullable component method"));
		CloudMessagingInjector.setForegroundState(instance, Preconditions.checkNotNull(activityModule.getVisibility(), "Cannot return null from a non-@Nullable component method"));
		CloudMessagingInjector.setLogger(instance, Preconditions.checkNotNull(activityModule.getSettings(), "Cannot return null from a non-@Nullable component method"));
		
		return instance;
}

/**
 * The account service here is the ApiService from getHelper.
 */
private MintService injectMintBase(MintService instance) {
		MintInjector.setRetrofitService(instance, Preconditions.checkNotNull(activityModule.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
		MintInjector.setEventBus(instance, Preconditions.checkNotNull(activityModule.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
		MintInjector.setLogger(instance, Preconditions.checkNotNull(activityModule.getSettings(), "Cannot return null from a non-@Nullable component method"));
		MintInjector.setAccountService(instance, Preconditions.checkNotNull(activityModule.getHelper(), "Cannot return null from a non-@Nullable component method"));
		
		return instance;
}
	/**
	 * The scheduler is getMainScheduler and the analytics slot takes the AnalyticsTracker from
	 * getTracker.
	 */
	private PokeOutDialogPresenter injectPokeOutBase(PokeOutDialogPresenter instance) {
		PokeOutDialogPresenterInjector.setMainScheduler(instance, Preconditions.checkNotNull(activityModule.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
		PokeOutDialogPresenterInjector.setAnalytics(instance, Preconditions.checkNotNull(activityModule.getTracker(), "Cannot return null from a non-@Nullable component method"));
		PokeOutDialogPresenterInjector.setErrorHandler(instance, Preconditions.checkNotNull(activityModule.getRouter(), "Cannot return null from a non-@Nullable component method"));
		
		return instance;
}
	/**
	 * The presenter slot takes the getAnalytics EventBus, not a presenter object.
	 */
	private ConversationSheetDialog injectConversationSheetBase(ConversationSheetDialog instance) {
		ConversationSheetInjector.injectPresenter(instance, Preconditions.checkNotNull(activityModule.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
		
		return instance;
}
	/**
	 * Sets ten fields, the most of any injection in this class. The two EventBus values go to
	 * different slots: getSessionComponent to setAppConfig and getAnalytics to setSessionCache,
	 * and swapping them would still compile.
	 */
	private PokeMatchingDialog injectPokeMatchingBase(PokeMatchingDialog instance) {
		DialogPresenterInjector.setMainScheduler(instance, Preconditions.checkNotNull(activityModule.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
		DialogPresenterInjector.setAccountService(instance, Preconditions.checkNotNull(activityModule.getHelper(), "Cannot return null from a non-@Nullable component method"));
		DialogPresenterInjector.setRetrofitService(instance, Preconditions.checkNotNull(activityModule.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
		DialogPresenterInjector.setLogger(instance, Preconditions.checkNotNull(activityModule.getSettings(), "Cannot return null from a non-@Nullable component method"));
		DialogPresenterInjector.setErrorHandler(instance, Preconditions.checkNotNull(activityModule.getRouter(), "Cannot return null from a non-@Nullable component method"));
		DialogPresenterInjector.setAvatarUrls(instance, Preconditions.checkNotNull(activityModule.getUtils(), "Cannot return null from a non-@Nullable component method"));
		DialogPresenterInjector.setAppConfig(instance, Preconditions.checkNotNull(activityModule.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
		DialogPresenterInjector.setSessionCache(instance, Preconditions.checkNotNull(activityModule.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
		DialogPresenterInjector.setAnalytics(instance, Preconditions.checkNotNull(activityModule.getTracker(), "Cannot return null from a non-@Nullable component method"));
		DialogPresenterInjector.setActivityHolder(instance, Preconditions.checkNotNull(activityModule.getPresenter(), "Cannot return null from a non-@Nullable component method"));
		
		return instance;
}
	/**
	 * Sets scheduler, account service, RetrofitService, error handler and tracker, with no event
	 * bus.
	 */
	private SetPasswordDialog injectPaneBase(SetPasswordDialog instance) {
		SetPasswordDialogInjector.setMainScheduler(instance, Preconditions.checkNotNull(activityModule.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
		SetPasswordDialogInjector.setAccountService(instance, Preconditions.checkNotNull(activityModule.getHelper(), "Cannot return null from a non-@Nullable component method"));
		SetPasswordDialogInjector.setRetrofitService(instance, Preconditions.checkNotNull(activityModule.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
		SetPasswordDialogInjector.setErrorHandler(instance, Preconditions.checkNotNull(activityModule.getRouter(), "Cannot return null from a non-@Nullable component method"));
		SetPasswordDialogInjector.setAnalytics(instance, Preconditions.checkNotNull(activityModule.getTracker(), "Cannot return null from a non-@Nullable component method"));
		
		return instance;
}
	/**
	 * Unlike injectPaneBase, sets no account service, and adds an event bus taken from
	 * getSessionComponent.
	 */
	private RestorePasswordDialog injectRestorePasswordBase(RestorePasswordDialog instance) {
		RestorePasswordDialogInjector.setMainScheduler(instance, Preconditions.checkNotNull(activityModule.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
		RestorePasswordDialogInjector.setRetrofitService(instance, Preconditions.checkNotNull(activityModule.getRetrofitService(), "Cannot return null from a non-@Nullable component method"));
		RestorePasswordDialogInjector.setErrorHandler(instance, Preconditions.checkNotNull(activityModule.getRouter(), "Cannot return null from a non-@Nullable component method"));
		RestorePasswordDialogInjector.setAnalytics(instance, Preconditions.checkNotNull(activityModule.getTracker(), "Cannot return null from a non-@Nullable component method"));
		RestorePasswordDialogInjector.setEventBus(instance, Preconditions.checkNotNull(activityModule.getSessionComponent(), "Cannot return null from a non-@Nullable component method"));
		
		return instance;
}
	/**
	 * The ActivityHolder is the only field set.
	 */
	private ScopedActivity injectActivityBase(ScopedActivity instance) {
		ScopedActivityInjector.setActivityHolder(instance, Preconditions.checkNotNull(activityModule.getPresenter(), "Cannot return null from a non-@Nullable component method"));
		
		return instance;
}
	/**
	 * injectRouter receives the getAnalytics EventBus, not the ErrorHandler that getRouter
	 * returns.
	 */
	private MenuSheetDialog injectMenuSheetBase(MenuSheetDialog instance) {
		MenuSheetInjector.injectAnalytics(instance, Preconditions.checkNotNull(activityModule.getTracker(), "Cannot return null from a non-@Nullable component method"));
		MenuSheetInjector.injectRouter(instance, Preconditions.checkNotNull(activityModule.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
		
		return instance;
}
	/**
	 * The event bus slot takes getAnalytics rather than getSessionComponent.
	 */
	private SearchFilterDialog injectSearchFilterBase(SearchFilterDialog instance) {
		SearchFilterDialogInjector.setMainScheduler(instance, Preconditions.checkNotNull(activityModule.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
		SearchFilterDialogInjector.setTracker(instance, Preconditions.checkNotNull(activityModule.getTracker(), "Cannot return null from a non-@Nullable component method"));
		SearchFilterDialogInjector.setAccountService(instance, Preconditions.checkNotNull(activityModule.getHelper(), "Cannot return null from a non-@Nullable component method"));
		SearchFilterDialogInjector.setEventBus(instance, Preconditions.checkNotNull(activityModule.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
		SearchFilterDialogInjector.setActivityHolder(instance, Preconditions.checkNotNull(activityModule.getPresenter(), "Cannot return null from a non-@Nullable component method"));
		
		return instance;
}

/**
 * Sets five fields in a fixed order. The navigator comes from getNavigator and the TransitionState
 * from getAuthComponent.
 */
private ScreenTransition injectFragmentBase(ScreenTransition instance) {
		TransitionInjector.setActivity(instance, Preconditions.checkNotNull(activityModule.getPresenter(), "Cannot return null from a non-@Nullable component method"));
		TransitionInjector.setViewTracker(instance, Preconditions.checkNotNull(activityModule.getTracker(), "Cannot return null from a non-@Nullable component method"));
		TransitionInjector.setMainScheduler(instance, Preconditions.checkNotNull(activityModule.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
		TransitionInjector.setNavigator(instance, Preconditions.checkNotNull(activityModule.getNavigator(), "Cannot return null from a non-@Nullable component method"));
		TransitionInjector.setState(instance, Preconditions.checkNotNull(activityModule.getAuthComponent(), "Cannot return null from a non-@Nullable component method"));
		
		return instance;
}
	/**
	 * Sets the event bus from getAnalytics, then the ActivityHolder, then the main scheduler.
	 */
	private AcceptTermsDialog injectAcceptTermsBase(AcceptTermsDialog instance) {
		AcceptTermsDialogInjector.setEventBus(instance, Preconditions.checkNotNull(activityModule.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
		AcceptTermsDialogInjector.setActivityHolder(instance, Preconditions.checkNotNull(activityModule.getPresenter(), "Cannot return null from a non-@Nullable component method"));
		AcceptTermsDialogInjector.setMainScheduler(instance, Preconditions.checkNotNull(activityModule.getMainScheduler(), "Cannot return null from a non-@Nullable component method"));
		
		return instance;
}

/**
 * pokePresenterProvider.get() builds the presenter for the first view injected and returns that
 * same instance for later views. Views injected through one component therefore share presenter
 * state.
 */
private ConversationPokeView injectPokeViewBase(ConversationPokeView instance) {
		ConversationPokeViewMembersInjector.injectPresenter(instance, pokePresenterProvider.get());
		
		return instance;
}
	
	/**
	 * Supplies getRetrofitScheduler. It feeds the first rx.subscriptions.CompositeSubscription parameter of
	 * PokePresenter_Factory.
	 */
	private static class FirstBusProvider implements Provider<rx.subscriptions.CompositeSubscription> {
	  /**
	   * The raw parent, not the Parent wrapper. It is read only inside get.
	   */
	  private final ScopedActivity.ActivityComponent activityModule;
	
	  FirstBusProvider(ScopedActivity.ActivityComponent activityModule) {  
	    this.activityModule = activityModule;
	  }
	
	  /**
	   * Asks the parent on every call and keeps nothing. Only the presenter built from these
	   * values is cached, by the DoubleCheck wrapper.
	   */
	  @Override
	  public rx.subscriptions.CompositeSubscription get() {    
	    return Preconditions.checkNotNull(activityModule.getRetrofitScheduler(), "Cannot return null from a non-@Nullable component method");  }
	}
	
	/**
	 * Supplies getMainScheduler. It feeds the second rx.subscriptions.CompositeSubscription parameter of PokePresenter_Factory.
	 */
	private static class BusProvider implements Provider<rx.subscriptions.CompositeSubscription> {
	  private final ScopedActivity.ActivityComponent activityModule;
	
	  BusProvider(ScopedActivity.ActivityComponent activityModule) {  
	    this.activityModule = activityModule;
	  }
	
	  @Override
	  public rx.subscriptions.CompositeSubscription get() {    
	    return Preconditions.checkNotNull(activityModule.getMainScheduler(), "Cannot return null from a non-@Nullable component method");  }
	}
	
	/**
	 * Supplies the parent's getLogger to the presenter. Parent routes getSettings to the same
	 * method.
	 */
	private static class SettingsProvider implements Provider<TaggedLogger> {
	  private final ScopedActivity.ActivityComponent activityModule;
	
	  SettingsProvider(ScopedActivity.ActivityComponent activityModule) {  
	    this.activityModule = activityModule;
	  }
	
	  @Override
	  public TaggedLogger get() {    
	    // Like every provider here, a null from the parent throws NullPointerException when get
	    // runs, not when the component is built.
	    return Preconditions.checkNotNull(activityModule.getLogger(), "Cannot return null from a non-@Nullable component method");  }
	}
	
	/**
	 * Supplies the parent's getAnalytics EventBus to the presenter. The other EventBus,
	 * getSessionComponent, plays no part in the presenter.
	 */
	private static class AnalyticsProvider implements Provider<EventBus> {
	  private final ScopedActivity.ActivityComponent activityModule;
	
	  AnalyticsProvider(ScopedActivity.ActivityComponent activityModule) {  
	    this.activityModule = activityModule;
	  }
	
	  @Override
	  public EventBus get() {    
	    return Preconditions.checkNotNull(activityModule.getAnalytics(), "Cannot return null from a non-@Nullable component method");  }
	}
	
	/**
	 * Supplies getHelper's ApiService to the presenter.
	 */
	private static class HelperProvider implements Provider<ApiService> {
	  private final ScopedActivity.ActivityComponent activityModule;
	
	  HelperProvider(ScopedActivity.ActivityComponent activityModule) {  
	    this.activityModule = activityModule;
	  }
	
	  @Override
	  public ApiService get() {    
	    return Preconditions.checkNotNull(activityModule.getHelper(), "Cannot return null from a non-@Nullable component method");  }
	}
	
	/**
	 * Supplies getAvatarUrls, which Parent also uses for getUtils.
	 */
	private static class UtilsProvider implements Provider<AvatarUrls> {
	  private final ScopedActivity.ActivityComponent activityModule;
	
	  UtilsProvider(ScopedActivity.ActivityComponent activityModule) {  
	    this.activityModule = activityModule;
	  }
	
	  @Override
	  public AvatarUrls get() {    
	    return Preconditions.checkNotNull(activityModule.getAvatarUrls(), "Cannot return null from a non-@Nullable component method");  }
	}
	
	/**
	 * Supplies the parent Context to the presenter.
	 */
	private static class ContextProvider implements Provider<Context> {
	  private final ScopedActivity.ActivityComponent activityModule;
	
	  ContextProvider(ScopedActivity.ActivityComponent activityModule) {  
	    this.activityModule = activityModule;
	  }
	
	  @Override
	  public Context get() {    
	    return Preconditions.checkNotNull(activityModule.getContext(), "Cannot return null from a non-@Nullable component method");  }
	}
	
	  /**
	   * Collects the parent component. build refuses to run until it is set.
	   */
	  public static final class Builder {

    /**
     * Null until activityModule is called. The setter rejects null, so once set this stays
     * non-null.
     */
    private ScopedActivity.ActivityComponent activityModule;
	
	  /**
	   * Private, so builder() is the only way to get a Builder.
	   */
	  private Builder() {  }
	  
	  /**
	   * Throws IllegalStateException naming ScopedActivity.ActivityComponent when no parent was
	   * given. Each successful call makes a fresh component with its own presenter provider, so
	   * two builds do not share a PokePresenter.
	   */
	  public ConversationPokeComponent.ConversationPokeInjector build() {    if (activityModule == null) {      throw new IllegalStateException(ScopedActivity.ActivityComponent.class.getCanonicalName() + " must be set");
    }    return new ConversationPokeComponent2(this);
  }

    /**
     * Throws NullPointerException on null and otherwise returns this for chaining.
     */
    @Deprecated
	  public Builder pokeModule(ConversationPokeComponent.ConversationPokeModule pokeModule) { Preconditions.checkNotNull(pokeModule);
	    return this;
	  }
    
	  public Builder activityModule(ScopedActivity.ActivityComponent activityModule) {
      // A null parent fails here with NullPointerException, before build is reached. Calling this
      // again replaces the earlier parent.
      this.activityModule = Preconditions.checkNotNull(activityModule);
	    return this;
	  }

	
	}

  /**
   * The parent component under the getter names this component calls it by.
   */
  private static final class Parent extends ParentComponentAdapter {
    /**
     * Hands the parent to ParentComponentAdapter. The getters below rename methods inherited from
     * it.
     */
    Parent(ScopedActivity.ActivityComponent parent) {
      super(parent);
    }

    /**
     * Backs the component's getScheduler.
     */
    org.joda.time.format.DateTimeFormatter getScheduler() {
      return getDateFormatter();
    }

    /**
     * Backs getSettings. Both this route and SettingsProvider end at getLogger.
     */
    pl.fenvitix.whitelabel.utils.TaggedLogger getSettings() {
      return getLogger();
    }

    /**
     * Backs getAnalyticsConfig, which App receives as its session store.
     */
    pl.fenvitix.whitelabel.preferences.SharedUser getAnalyticsConfig() {
      return getSharedUser();
    }

    pl.fenvitix.whitelabel.utils.AvatarUrls getUtils() {
      return getAvatarUrls();
    }

    /**
     * getFlag resolves to the enabled flag, and getFlagTwo below to the active flag.
     */
    java.util.concurrent.atomic.AtomicBoolean getFlag() {
      return getEnabledFlag();
    }

    /**
     * Backs getRouter, the error handler given to the location, dialog and presenter injections.
     */
    pl.fenvitix.whitelabel.utils.ErrorHandler getRouter() {
      return getErrorHandler();
    }

    /**
     * Backs getTracker, the analytics value for every dialog and transition injection that sets
     * one.
     */
    pl.fenvitix.whitelabel.utils.AnalyticsTracker getTracker() {
      return getAnalyticsTracker();
    }

    java.util.concurrent.atomic.AtomicBoolean getFlagTwo() {
      return getActiveFlag();
    }

    /**
     * getParamsMap resolves to getZodiacMap, and getHeadersMap below to getEyeColorMap.
     */
    java.util.LinkedHashMap<String, String> getParamsMap() {
      return getZodiacMap();
    }

    java.util.LinkedHashMap<String, String> getHeadersMap() {
      return getEyeColorMap();
    }
  }
}
