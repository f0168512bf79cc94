package pl.fenvitix.whitelabel.components.panes.conversation.poke;

import android.content.Context;

import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.chat.ApiService;
import pl.fenvitix.whitelabel.components.LifecycleComponentInjector;
import pl.fenvitix.whitelabel.utils.AvatarUrls;
import pl.fenvitix.whitelabel.utils.TaggedLogger;

/**
 * Builds a new PokePresenter on every get() call. Base-class fields are filled through
 * LifecycleComponentInjector and the presenter's own fields through PokePresenterInjector.
 */
public final class PokePresenterFactory implements b.a.b_2 {
  private final javax.a.a_2<j.j.b_2> ioSchedulerProvider;

  private final javax.a.a_2<j.j.b_2> mainSchedulerProvider;

  private final javax.a.a_2<TaggedLogger> resourcesProvider;

  private final javax.a.a_2<EventBus> preferencesProvider;

  private final javax.a.a_2<ApiService> profileRepositoryProvider;

  private final javax.a.a_2<AvatarUrls> avatarUrlResolverProvider;

  private final javax.a.a_2<Context> contextProvider;

  public PokePresenterFactory(javax.a.a_2<j.j.b_2> ioSchedulerProvider,
      javax.a.a_2<j.j.b_2> mainSchedulerProvider,
      javax.a.a_2<TaggedLogger> resourcesProvider,
      javax.a.a_2<EventBus> preferencesProvider,
      javax.a.a_2<ApiService> profileRepositoryProvider,
      javax.a.a_2<AvatarUrls> avatarUrlResolverProvider,
      javax.a.a_2<Context> contextProvider) {
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.resourcesProvider = resourcesProvider;
    this.preferencesProvider = preferencesProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.avatarUrlResolverProvider = avatarUrlResolverProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object a() {
    return get();
  }

  public PokePresenter get() {
    PokePresenter instance = new PokePresenter();
    // The io scheduler goes to scope subscriptions and the main scheduler to load subscriptions.
    // Swapping the two constructor arguments would swap which scheduler each subscription group
    // gets.
    LifecycleComponentInjector.setScopeSubscriptions(instance, ioSchedulerProvider.a());
    LifecycleComponentInjector.setLoadSubscriptions(instance, mainSchedulerProvider.a());
    // resourcesProvider supplies the TaggedLogger.
    LifecycleComponentInjector.setLogger(instance, resourcesProvider.a());
    PokePresenterInjector.injectPreferences(instance, preferencesProvider.a());
    PokePresenterInjector.injectProfileRepository(instance, profileRepositoryProvider.a());
    PokePresenterInjector.injectAvatarUrlResolver(instance, avatarUrlResolverProvider.a());
    PokePresenterInjector.injectContext(instance, contextProvider.a());
    return instance;
  }

  /**
   * Arguments must be passed in the constructor's order. All but the last two parameters share
   * types, so a swap still compiles.
   */
  public static b.a.b_2<PokePresenter> create(javax.a.a_2<j.j.b_2> ioSchedulerProvider,
      javax.a.a_2<j.j.b_2> mainSchedulerProvider,
      javax.a.a_2<TaggedLogger> resourcesProvider,
      javax.a.a_2<EventBus> preferencesProvider,
      javax.a.a_2<ApiService> profileRepositoryProvider,
      javax.a.a_2<AvatarUrls> avatarUrlResolverProvider,
      javax.a.a_2<Context> contextProvider) {
    return new PokePresenterFactory(ioSchedulerProvider, mainSchedulerProvider, resourcesProvider, preferencesProvider, profileRepositoryProvider, avatarUrlResolverProvider, contextProvider);
  }
}
