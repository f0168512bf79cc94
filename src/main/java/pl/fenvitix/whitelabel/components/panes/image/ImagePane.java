/*
 * Describes one image item for a profile screen as an immutable pair of a visibility flag and an
 * image URL, compared by value. As a Converter, it turns a profile component into an
 * ImagePaneComponent. It gives that component an ImagePaneArgs bound to this pane, so
 * ImagePaneProvider, ImagePaneUrlFactory and ImageVisibleFactory can read the pane, its URL and
 * its flag. The nested DI interface lets one component implementation serve both this pane's view
 * and everything ProfileModule.DI asks for, routing each inherited method to a distinctly named
 * one.
 */
package pl.fenvitix.whitelabel.components.panes.image;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.adapters.Converter;
import pl.fenvitix.whitelabel.components.ScreenLayout;
import pl.fenvitix.whitelabel.components.screens.profile.ProfileModule;

/**
 * Ties the pane to the pane_image layout through the ScreenLayout annotation.
 */
@ScreenLayout(R.layout.pane_image)
public class ImagePane implements Converter<ProfileModule.ProfileComponent> {

  private final boolean visible;
  private final String url;

  /**
   * url must not be null: equals and hashCode call methods on it, and ImagePaneUrlFactory rejects
   * null with checkNotNull.
   */
  public ImagePane(boolean visible, String url) {
    this.visible = visible;
    this.url = url;
  }

  public String getUrl() {
    return url;
  }

  @Override
  public Object convert(ProfileModule.ProfileComponent component) {
    // The component must implement ProfileModule.DI or the cast throws ClassCastException; each
    // call builds a new component with new args tied to this pane.
    return ImagePaneComponent.builder()
                                   .profileComponent((ProfileModule.DI) component)
                                   .imagePaneArgs(new ImagePaneArgs())
                                   .build();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    ImagePane imagePane = (ImagePane) o;
    // The boolean is compared first as the cheaper test, and URLs are compared only when the flags
    // match.
    if (visible != imagePane.visible) return false;
    return url.equals(imagePane.url);
  }

  @Override
  public int hashCode() {
    // Mixes both fields that equals uses, so equal panes get equal hashes; for a URL hashing to 10
    // with visible true, the result is 31 * 10 + 1 = 311.
    int result = url.hashCode();
    result = 31 * result + (visible ? 1 : 0);
    return result;
  }

  /**
   * Component contract for the image pane's view: the abstract inject and accessor methods are
   * what a component must supply, and each default method maps a name declared by ProfileModule.DI
   * onto one of them.
   */
  public interface DI extends ProfileModule.DI {

    /**
     * Called from the ImageView constructor with the view that is being built.
     */
    void inject(ImageView imageView);

    // Names the generated component implements, joined to the ones its interfaces declare.
    void injectLocationService(pl.fenvitix.whitelabel.services.LocationService target);

    void injectGalleryViewPager(pl.fenvitix.whitelabel.activity.ActivityGalleryViewPager target);

    void injectCloudMessagingService(pl.fenvitix.whitelabel.services.CloudMessagingService target);

    void injectMintService(pl.fenvitix.whitelabel.services.MintService target);

    void injectScopedActivity(pl.fenvitix.whitelabel.activity.ScopedActivity target);

    void injectScreenTransition(pl.fenvitix.whitelabel.adapters.ScreenTransition target);

    void injectSetPasswordDialog(pl.fenvitix.whitelabel.components.dialogs.SetPasswordDialog target);

    void injectRestorePasswordDialog(pl.fenvitix.whitelabel.components.dialogs.RestorePasswordDialog target);

    void injectPokeOutDialogPresenter(pl.fenvitix.whitelabel.components.dialogs.PokeOutDialogPresenter target);

    void injectPokeMatchingDialog(pl.fenvitix.whitelabel.components.dialogs.PokeMatchingDialog target);

    void injectAcceptTermsDialog(pl.fenvitix.whitelabel.components.dialogs.AcceptTermsDialog target);

    void injectSearchFilterDialog(pl.fenvitix.whitelabel.components.dialogs.sheets.SearchFilterDialog target);

    void injectMenuSheetDialog(pl.fenvitix.whitelabel.components.dialogs.sheets.MenuSheetDialog target);

    void injectConversationSheetDialog(pl.fenvitix.whitelabel.components.dialogs.sheets.ConversationSheetDialog target);

    void injectProfileActivity(pl.fenvitix.whitelabel.activity.profile.ProfileActivity target);

    void injectProfileActivityView(pl.fenvitix.whitelabel.activity.profile.ProfileActivityView target);

    /**
     * Abstract overload that injectProfileView below selects, since its argument's static type is
     * ProfileView.
     */
    void inject(pl.fenvitix.whitelabel.components.screens.profile.ProfileView target);

    @Override
    default void inject(pl.fenvitix.whitelabel.services.LocationService target) {
      injectLocationService(target);
    }

    @Override
    default void inject(pl.fenvitix.whitelabel.activity.ActivityGalleryViewPager target) {
      injectGalleryViewPager(target);
    }

    @Override
    default void inject(pl.fenvitix.whitelabel.services.CloudMessagingService target) {
      injectCloudMessagingService(target);
    }

    @Override
    default void inject(pl.fenvitix.whitelabel.services.MintService target) {
      injectMintService(target);
    }

    @Override
    default void inject(pl.fenvitix.whitelabel.activity.ScopedActivity target) {
      injectScopedActivity(target);
    }

    @Override
    default void inject(pl.fenvitix.whitelabel.adapters.ScreenTransition target) {
      injectScreenTransition(target);
    }

    @Override
    default void inject(pl.fenvitix.whitelabel.components.dialogs.SetPasswordDialog target) {
      injectSetPasswordDialog(target);
    }

    @Override
    default void inject(pl.fenvitix.whitelabel.components.dialogs.RestorePasswordDialog target) {
      injectRestorePasswordDialog(target);
    }

    @Override
    default void inject(pl.fenvitix.whitelabel.components.dialogs.PokeOutDialogPresenter target) {
      injectPokeOutDialogPresenter(target);
    }

    @Override
    default void inject(pl.fenvitix.whitelabel.components.dialogs.PokeMatchingDialog target) {
      injectPokeMatchingDialog(target);
    }

    @Override
    default void inject(pl.fenvitix.whitelabel.components.dialogs.AcceptTermsDialog target) {
      injectAcceptTermsDialog(target);
    }

    @Override
    default void inject(pl.fenvitix.whitelabel.components.dialogs.sheets.SearchFilterDialog target) {
      injectSearchFilterDialog(target);
    }

    @Override
    default void inject(pl.fenvitix.whitelabel.components.dialogs.sheets.MenuSheetDialog target) {
      injectMenuSheetDialog(target);
    }

    @Override
    default void inject(pl.fenvitix.whitelabel.components.dialogs.sheets.ConversationSheetDialog target) {
      injectConversationSheetDialog(target);
    }

    @Override
    default void injectActivity(pl.fenvitix.whitelabel.activity.profile.ProfileActivity target) {
      injectProfileActivity(target);
    }

    @Override
    default void injectView(pl.fenvitix.whitelabel.activity.profile.ProfileActivityView target) {
      injectProfileActivityView(target);
    }

    /**
     * Calls inject(target), which overload resolution binds to the ProfileView overload declared
     * above rather than to this method.
     */
    @Override
    default void injectProfileView(pl.fenvitix.whitelabel.components.screens.profile.ProfileView target) {
      inject(target);
    }

    /**
     * These abstract accessors are what the component supplies; the default getters below return
     * them under the names ProfileModule.DI uses.
     */
    @Override
    pl.fenvitix.whitelabel.activity.profile.ProfilePresenter profilePresenter();

    @Override
    pl.fenvitix.whitelabel.components.screens.profile.ProfilePresenter profileViewPresenter();

    /**
     * Returns a DateTimeFormatter despite the name; getDateTimeFormatter hands back this value.
     */
    @Override
    org.joda.time.format.DateTimeFormatter ioScheduler();

    @Override
    pl.fenvitix.whitelabel.utils.TaggedLogger logger();

    @Override
    pl.fenvitix.whitelabel.adapters.TreeNavigator navigator();

    @Override
    pl.fenvitix.whitelabel.bus.EventBus eventBus();

    @Override
    default pl.fenvitix.whitelabel.activity.profile.ProfilePresenter presenter() {
      return profilePresenter();
    }

    @Override
    default pl.fenvitix.whitelabel.components.screens.profile.ProfilePresenter getScreenProfilePresenter() {
      return profileViewPresenter();
    }

    @Override
    default org.joda.time.format.DateTimeFormatter getDateTimeFormatter() {
      return ioScheduler();
    }

    @Override
    default pl.fenvitix.whitelabel.utils.TaggedLogger getLogger() {
      return logger();
    }

    @Override
    default pl.fenvitix.whitelabel.adapters.TreeNavigator getNavigator() {
      return navigator();
    }

    /**
     * Returns the EventBus from eventBus() under the inherited getter's name.
     */
    @Override
    default pl.fenvitix.whitelabel.bus.EventBus getSessionComponent() {
      return eventBus();
    }

  }

  /**
   * Non-static inner class, so each instance reads the fields of the ImagePane that created it;
   * because those fields are final, its getters always return the values passed to that pane's
   * constructor.
   */
  public class ImagePaneArgs {

    String getUrl() {
      return url;
    }

    boolean isVisible() {
      return visible;
    }

    /**
     * Returns the enclosing instance, which cannot be null, so ImagePaneProvider's null check
     * always passes.
     */
    ImagePane getPane() {
      return ImagePane.this;
    }

  }
}
