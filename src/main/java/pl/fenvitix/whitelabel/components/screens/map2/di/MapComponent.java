/*
 * Pairs each inherited inject(X) with an abstract injectX(X) that the implementation supplies, and
 * maps the inherited getScreenComponent and getMapData onto provideMapView and
 * provideMapPresenter. Because the bridges are default methods, the implementation needs only the
 * abstract methods, while callers holding the activity component type still reach the same
 * injectors. injectMap2View has no inherited counterpart, so a caller needs this type to reach it,
 * which Map2View's cast gives.
 */
package pl.fenvitix.whitelabel.components.screens.map2.di;

import pl.fenvitix.whitelabel.App;
import pl.fenvitix.whitelabel.activity.ActivityGalleryViewPager;
import pl.fenvitix.whitelabel.activity.ScopedActivity;
import pl.fenvitix.whitelabel.activity.map.MapActivity;
import pl.fenvitix.whitelabel.activity.map.MapData;
import pl.fenvitix.whitelabel.activity.map.MapScreen;
import pl.fenvitix.whitelabel.adapters.ScreenTransition;
import pl.fenvitix.whitelabel.components.dialogs.AcceptTermsDialog;
import pl.fenvitix.whitelabel.components.dialogs.PokeMatchingDialog;
import pl.fenvitix.whitelabel.components.dialogs.PokeOutDialogPresenter;
import pl.fenvitix.whitelabel.components.dialogs.RestorePasswordDialog;
import pl.fenvitix.whitelabel.components.dialogs.SetPasswordDialog;
import pl.fenvitix.whitelabel.components.dialogs.sheets.ConversationSheetDialog;
import pl.fenvitix.whitelabel.components.dialogs.sheets.MenuSheetDialog;
import pl.fenvitix.whitelabel.components.dialogs.sheets.SearchFilterDialog;
import pl.fenvitix.whitelabel.components.screens.map2.Map2View;
import pl.fenvitix.whitelabel.services.CloudMessagingService;
import pl.fenvitix.whitelabel.services.LocationService;
import pl.fenvitix.whitelabel.services.MintService;

/**
 * Component of the map screen (MapScreenModule), built on the map activity's component. Map2View
 * casts the located service to this type. Its implementation names the inject methods after their
 * targets, so the inherited inject(...) methods forward to them here.
 */
public interface MapComponent extends MapActivity.MapActivityComponent {

    /**
     * Called from Map2View's constructor, so it runs before onAttachedToWindow calls
     * presenter.takeView.
     */
    void injectMap2View(Map2View map2View);

    /**
     * Supplies the MapScreen that getScreenComponent returns.
     */
    MapScreen provideMapView();

    /**
     * Supplies the MapData that getMapData returns.
     */
    MapData provideMapPresenter();

    /**
     * One abstract method per inherited inject overload. A new overload in the parent needs a new
     * injectX here and a default bridge below; otherwise the implementation must override inject
     * itself.
     */
    void injectApp(App app);

    void injectLocationService(LocationService locationService);

    void injectGalleryViewPager(ActivityGalleryViewPager galleryViewPager);

    void injectCloudMessagingService(CloudMessagingService cloudMessagingService);

    void injectMintService(MintService mintService);

    void injectScopedActivity(ScopedActivity scopedActivity);

    void injectScreenTransition(ScreenTransition screenTransition);

    void injectAcceptTermsDialog(AcceptTermsDialog acceptTermsDialog);

    void injectPokeOutDialogPresenter(PokeOutDialogPresenter pokeOutDialogPresenter);

    void injectPokeMatchingDialog(PokeMatchingDialog pokeMatchingDialog);

    void injectRestorePasswordDialog(RestorePasswordDialog restorePasswordDialog);

    void injectSetPasswordDialog(SetPasswordDialog setPasswordDialog);

    void injectConversationSheetDialog(ConversationSheetDialog conversationSheetDialog);

    void injectMenuSheetDialog(MenuSheetDialog menuSheetDialog);

    void injectSearchFilterDialog(SearchFilterDialog searchFilterDialog);

    /**
     * Forwards on every call; whether the same MapScreen comes back each time is up to
     * provideMapView's implementation.
     */
    @Override
    default MapScreen getScreenComponent() {
        return provideMapView();
    }

    @Override
    default MapData getMapData() {
        return provideMapPresenter();
    }

    /**
     * Each bridge passes its argument unchanged. The argument's static type picks the overload, so
     * a target typed as a supertype reaches that supertype's injector.
     */
    @Override
    default void inject(App app) {
        injectApp(app);
    }

    @Override
    default void inject(LocationService locationService) {
        injectLocationService(locationService);
    }

    @Override
    default void inject(ActivityGalleryViewPager galleryViewPager) {
        injectGalleryViewPager(galleryViewPager);
    }

    @Override
    default void inject(CloudMessagingService cloudMessagingService) {
        injectCloudMessagingService(cloudMessagingService);
    }

    @Override
    default void inject(MintService mintService) {
        injectMintService(mintService);
    }

    @Override
    default void inject(ScopedActivity scopedActivity) {
        injectScopedActivity(scopedActivity);
    }

    @Override
    default void inject(ScreenTransition screenTransition) {
        injectScreenTransition(screenTransition);
    }

    @Override
    default void inject(AcceptTermsDialog acceptTermsDialog) {
        injectAcceptTermsDialog(acceptTermsDialog);
    }

    @Override
    default void inject(PokeOutDialogPresenter pokeOutDialogPresenter) {
        injectPokeOutDialogPresenter(pokeOutDialogPresenter);
    }

    @Override
    default void inject(PokeMatchingDialog pokeMatchingDialog) {
        injectPokeMatchingDialog(pokeMatchingDialog);
    }

    @Override
    default void inject(RestorePasswordDialog restorePasswordDialog) {
        injectRestorePasswordDialog(restorePasswordDialog);
    }

    @Override
    default void inject(SetPasswordDialog setPasswordDialog) {
        injectSetPasswordDialog(setPasswordDialog);
    }

    @Override
    default void inject(ConversationSheetDialog conversationSheetDialog) {
        injectConversationSheetDialog(conversationSheetDialog);
    }

    @Override
    default void inject(MenuSheetDialog menuSheetDialog) {
        injectMenuSheetDialog(menuSheetDialog);
    }

    /**
     * Last bridge. Each abstract injectX above, except injectMap2View, has exactly one bridge
     * here, 15 in all.
     */
    @Override
    default void inject(SearchFilterDialog searchFilterDialog) {
        injectSearchFilterDialog(searchFilterDialog);
    }
}
