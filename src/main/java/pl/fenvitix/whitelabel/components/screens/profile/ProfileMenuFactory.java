package pl.fenvitix.whitelabel.components.screens.profile;

import pl.fenvitix.whitelabel.adapters.ScreenFactory;
import pl.fenvitix.whitelabel.components.panes.menu.MenuAdapter;

public final class ProfileMenuFactory implements b.a.b_2 {
  private final ProfileModule.ProfileProviders providers;

  private final javax.a.a_2<ScreenFactory> screenFactory;

  public ProfileMenuFactory(ProfileModule.ProfileProviders providers,
      javax.a.a_2<ScreenFactory> screenFactory) {
    this.providers =providers;
    this.screenFactory =screenFactory;
  }

  @Override
  public Object a() {
    return get();
  }

  /**
   * Each call asks providers for a new MenuAdapter, built from whatever ScreenFactory
   * screenFactory.a() returns at that moment.
   */
  public MenuAdapter get() {
    return b.a.c_2.a(providers.provideMenuPane(screenFactory.a()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.b_2<MenuAdapter> newInstance(
      ProfileModule.ProfileProviders providers,
      javax.a.a_2<ScreenFactory> screenFactory) {
    return new ProfileMenuFactory(providers, screenFactory);
  }
}
