/*
 * Builds PokePresenter instances for the dependency graph, holding one provider per dependency.
 * Each get call creates a new presenter and fills it. Subscription containers and the logger are
 * set through LifecycleComponentInjector, and the presenter's own fields through
 * PokePresenterInjector. create is a static shortcut to the constructor.
 */
package pl.fenvitix.whitelabel.components.panes.conversation.poke;

import android.content.Context;

import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.chat.ApiService;
import pl.fenvitix.whitelabel.components.LifecycleComponentInjector;
import pl.fenvitix.whitelabel.utils.AvatarUrls;
import pl.fenvitix.whitelabel.utils.TaggedLogger;

public final class PokePresenterFactory implements dagger.internal.Factory {
  /**
   * Supplies the CompositeSubscription that get sets as the presenter's scope subscriptions.
   */
  private final javax.inject.Provider<rx.subscriptions.CompositeSubscription> ioSchedulerProvider;

  /**
   * Supplies the CompositeSubscription that get sets as the presenter's load subscriptions.
   */
  private final javax.inject.Provider<rx.subscriptions.CompositeSubscription> mainSchedulerProvider;

  /**
   * Supplies the TaggedLogger that get hands to setLogger.
   */
  private final javax.inject.Provider<TaggedLogger> resourcesProvider;

  private final javax.inject.Provider<EventBus> preferencesProvider;

  private final javax.inject.Provider<ApiService> profileRepositoryProvider;

  private final javax.inject.Provider<AvatarUrls> avatarUrlResolverProvider;

  private final javax.inject.Provider<Context> contextProvider;

  public PokePresenterFactory(javax.inject.Provider<rx.subscriptions.CompositeSubscription> ioSchedulerProvider,
      javax.inject.Provider<rx.subscriptions.CompositeSubscription> mainSchedulerProvider,
      javax.inject.Provider<TaggedLogger> resourcesProvider,
      javax.inject.Provider<EventBus> preferencesProvider,
      javax.inject.Provider<ApiService> profileRepositoryProvider,
      javax.inject.Provider<AvatarUrls> avatarUrlResolverProvider,
      javax.inject.Provider<Context> contextProvider) {
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.resourcesProvider = resourcesProvider;
    this.preferencesProvider = preferencesProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.avatarUrlResolverProvider = avatarUrlResolverProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Delegates to get, so each call also returns a fresh presenter.
   */
  public Object a() {
    return get();
  }

  /**
   * Each call queries every provider once and returns a new presenter. The
   * LifecycleComponentInjector setters run before the presenter-specific ones, so inherited fields
   * are filled first. onCreate uses profileRepository and avatarUrlResolver, so they must be set
   * before it runs.
   */
  public PokePresenter get() {
    PokePresenter instance = new PokePresenter();
    LifecycleComponentInjector.setScopeSubscriptions(instance, ioSchedulerProvider.get());
    LifecycleComponentInjector.setLoadSubscriptions(instance, mainSchedulerProvider.get());
    LifecycleComponentInjector.setLogger(instance, resourcesProvider.get());
    PokePresenterInjector.injectPreferences(instance, preferencesProvider.get());
    PokePresenterInjector.injectProfileRepository(instance, profileRepositoryProvider.get());
    PokePresenterInjector.injectAvatarUrlResolver(instance, avatarUrlResolverProvider.get());
    PokePresenterInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  /**
   * Equivalent to calling the constructor with the same seven providers in the same order.
   */
  public static dagger.internal.Factory<PokePresenter> create(javax.inject.Provider<rx.subscriptions.CompositeSubscription> ioSchedulerProvider,
      javax.inject.Provider<rx.subscriptions.CompositeSubscription> mainSchedulerProvider,
      javax.inject.Provider<TaggedLogger> resourcesProvider,
      javax.inject.Provider<EventBus> preferencesProvider,
      javax.inject.Provider<ApiService> profileRepositoryProvider,
      javax.inject.Provider<AvatarUrls> avatarUrlResolverProvider,
      javax.inject.Provider<Context> contextProvider) {
    return new PokePresenterFactory(ioSchedulerProvider, mainSchedulerProvider, resourcesProvider, preferencesProvider, profileRepositoryProvider, avatarUrlResolverProvider, contextProvider);
  }
}
