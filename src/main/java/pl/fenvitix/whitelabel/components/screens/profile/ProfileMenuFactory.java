/*
 * Supplies MenuAdapter instances by passing the ScreenFactory from its provider to
 * ProfileProviders.provideMenuPane, which builds a new adapter on every call.
 */
package pl.fenvitix.whitelabel.components.screens.profile;

import pl.fenvitix.whitelabel.adapters.ScreenFactory;
import pl.fenvitix.whitelabel.components.panes.menu.MenuAdapter;

public final class ProfileMenuFactory implements dagger.internal.Factory {
  /**
   * ProfileProviders instance, fixed at construction and used for every get().
   */
  private final ProfileModule.ProfileProviders providers;

  private final javax.inject.Provider<ScreenFactory> screenFactory;

  public ProfileMenuFactory(ProfileModule.ProfileProviders providers,
      javax.inject.Provider<ScreenFactory> screenFactory) {
    this.providers =providers;
    this.screenFactory =screenFactory;
  }

  public Object a() {
    return get();
  }

  public MenuAdapter get() {
    // Dagger's Preconditions.checkNotNull throws NullPointerException with this message if
    // provideMenuPane returns null. The ScreenFactory provider is called once per get(), before
    // provideMenuPane.
    return dagger.internal.Preconditions.checkNotNull(providers.provideMenuPane(screenFactory.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<MenuAdapter> newInstance(
      ProfileModule.ProfileProviders providers,
      javax.inject.Provider<ScreenFactory> screenFactory) {
    return new ProfileMenuFactory(providers, screenFactory);
  }

  /**
   * Same as newInstance; ProfileComponent calls it under this name.
   */
  public static dagger.internal.Factory<MenuAdapter> create(
      ProfileModule.ProfileProviders providers,
      javax.inject.Provider<ScreenFactory> screenFactory) {
    return newInstance(providers, screenFactory);
  }
}
