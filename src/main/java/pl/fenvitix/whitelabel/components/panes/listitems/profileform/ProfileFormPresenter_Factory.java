/*
 * Builds a new ProfileFormPresenter on each get call and fills its fields from six providers.
 * Three of them go to the LifecycleComponent base through LifecycleComponentInjector and three go
 * to the presenter through ProfileFormPresenterInjector. Each provider is asked once per build, so
 * whether presenters share the event bus, the form state or the age subject depends on what the
 * providers return.
 */
package pl.fenvitix.whitelabel.components.panes.listitems.profileform;

import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.components.LifecycleComponentInjector;
import pl.fenvitix.whitelabel.components.panes.listitems.profileform.bindings.ProfileFormObservables;
import pl.fenvitix.whitelabel.utils.TaggedLogger;

public final class ProfileFormPresenter_Factory implements dagger.internal.Factory<ProfileFormPresenter> {
  /**
   * Both subscription containers have the same type; they are told apart only by their position in
   * the constructor and create arguments.
   */
  private final javax.inject.Provider<rx.subscriptions.CompositeSubscription> mainThreadProvider;

  private final javax.inject.Provider<rx.subscriptions.CompositeSubscription> ioProvider;

  private final javax.inject.Provider<TaggedLogger> prefsProvider;

  private final javax.inject.Provider<EventBus> eventBusProvider;

  private final javax.inject.Provider<ProfileFormObservables> profileSettingsProvider;

  private final javax.inject.Provider<rx.subjects.BehaviorSubject<Integer>> ageSubjectProvider;

  public ProfileFormPresenter_Factory(
      javax.inject.Provider<rx.subscriptions.CompositeSubscription> mainThreadProvider,
      javax.inject.Provider<rx.subscriptions.CompositeSubscription> ioProvider,
      javax.inject.Provider<TaggedLogger> prefsProvider,
      javax.inject.Provider<EventBus> eventBusProvider,
      javax.inject.Provider<ProfileFormObservables> profileSettingsProvider,
      javax.inject.Provider<rx.subjects.BehaviorSubject<Integer>> ageSubjectProvider) {
    this.mainThreadProvider = mainThreadProvider;
    this.ioProvider = ioProvider;
    this.prefsProvider = prefsProvider;
    this.eventBusProvider = eventBusProvider;
    this.profileSettingsProvider = profileSettingsProvider;
    this.ageSubjectProvider = ageSubjectProvider;
  }

  /**
   * Gives the same result as get.
   */
  public ProfileFormPresenter a() {
    return get();
  }

  public ProfileFormPresenter get() {
    // Base-class fields are injected before subclass fields; get itself reads none of them, they
    // are used later by the lifecycle callbacks.
    ProfileFormPresenter presenter = new ProfileFormPresenter();
    LifecycleComponentInjector.injectMainThread(presenter, mainThreadProvider.get());
    LifecycleComponentInjector.injectIo(presenter, ioProvider.get());
    LifecycleComponentInjector.injectPrefs(presenter, prefsProvider.get());
    ProfileFormPresenterInjector.injectEventBus(presenter, eventBusProvider.get());
    ProfileFormPresenterInjector.injectProfileSettings(presenter, profileSettingsProvider.get());
    ProfileFormPresenterInjector.injectAgeSubject(presenter, ageSubjectProvider.get());
    return presenter;
  }

  /**
   * Only wraps the providers; none of them is called until get runs.
   */
  public static dagger.internal.Factory<ProfileFormPresenter> create(
      javax.inject.Provider<rx.subscriptions.CompositeSubscription> mainThreadProvider,
      javax.inject.Provider<rx.subscriptions.CompositeSubscription> ioProvider,
      javax.inject.Provider<TaggedLogger> prefsProvider,
      javax.inject.Provider<EventBus> eventBusProvider,
      javax.inject.Provider<ProfileFormObservables> profileSettingsProvider,
      javax.inject.Provider<rx.subjects.BehaviorSubject<Integer>> ageSubjectProvider) {
    return new ProfileFormPresenter_Factory(
        mainThreadProvider,
        ioProvider,
        prefsProvider,
        eventBusProvider,
        profileSettingsProvider,
        ageSubjectProvider);
  }
}
