/*
 * Static setters, one per field, that write dependencies into PokePresenter's package-private
 * fields. PokePresenterFactory.get calls all four right after constructing an instance. Sharing
 * the package is what lets them reach those fields.
 */
package pl.fenvitix.whitelabel.components.panes.conversation.poke;

import android.content.Context;

import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.chat.ApiService;
import pl.fenvitix.whitelabel.utils.AvatarUrls;

public final class PokePresenterInjector {
  public static void injectPreferences(PokePresenter instance, EventBus preferences) {
    instance.preferences = preferences;
  }

  public static void injectProfileRepository(PokePresenter instance, ApiService profileRepository) {
    instance.profileRepository = profileRepository;
  }

  public static void injectAvatarUrlResolver(PokePresenter instance, AvatarUrls avatarUrlResolver) {
    instance.avatarUrlResolver = avatarUrlResolver;
  }

  public static void injectContext(PokePresenter instance, Context context) {
    instance.context = context;
  }
}
