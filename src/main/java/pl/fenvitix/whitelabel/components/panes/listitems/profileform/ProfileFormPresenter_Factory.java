package pl.fenvitix.whitelabel.components.panes.listitems.profileform;

import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.components.LifecycleComponentInjector;
import pl.fenvitix.whitelabel.components.panes.listitems.profileform.bindings.ProfileFormObservables;
import pl.fenvitix.whitelabel.utils.TaggedLogger;

/**
 * Builds ProfileFormPresenter by field injection, because the presenter's constructor takes no
 * arguments.
 */
public final class ProfileFormPresenter_Factory implements b.a.b_2<ProfileFormPresenter> {
  private final javax.a.a_2<j.j.b_2> mainThreadProvider;

  private final javax.a.a_2<j.j.b_2> ioProvider;

  private final javax.a.a_2<TaggedLogger> prefsProvider;

  private final javax.a.a_2<EventBus> eventBusProvider;

  private final javax.a.a_2<ProfileFormObservables> profileSettingsProvider;

  private final javax.a.a_2<j.i.a_2<Integer>> ageSubjectProvider;

  public ProfileFormPresenter_Factory(
      javax.a.a_2<j.j.b_2> mainThreadProvider,
      javax.a.a_2<j.j.b_2> ioProvider,
      javax.a.a_2<TaggedLogger> prefsProvider,
      javax.a.a_2<EventBus> eventBusProvider,
      javax.a.a_2<ProfileFormObservables> profileSettingsProvider,
      javax.a.a_2<j.i.a_2<Integer>> ageSubjectProvider) {
    this.mainThreadProvider = mainThreadProvider;
    this.ioProvider = ioProvider;
    this.prefsProvider = prefsProvider;
    this.eventBusProvider = eventBusProvider;
    this.profileSettingsProvider = profileSettingsProvider;
    this.ageSubjectProvider = ageSubjectProvider;
  }

  @Override
  public ProfileFormPresenter a() {
    return get();
  }

  /**
   * Each call makes a new presenter and asks every provider again. The first three values go to
   * LifecycleComponent fields and the rest to fields of this class, so all must be set before
   * onBind reads eventBus.
   */
  public ProfileFormPresenter get() {
    ProfileFormPresenter presenter = new ProfileFormPresenter();
    LifecycleComponentInjector.injectMainThread(presenter, mainThreadProvider.a());
    LifecycleComponentInjector.injectIo(presenter, ioProvider.a());
    LifecycleComponentInjector.injectPrefs(presenter, prefsProvider.a());
    ProfileFormPresenterInjector.injectEventBus(presenter, eventBusProvider.a());
    ProfileFormPresenterInjector.injectProfileSettings(presenter, profileSettingsProvider.a());
    ProfileFormPresenterInjector.injectAgeSubject(presenter, ageSubjectProvider.a());
    return presenter;
  }

  /**
   * Only stores the providers. Nothing is requested from them until get().
   */
  public static b.a.b_2<ProfileFormPresenter> create(
      javax.a.a_2<j.j.b_2> mainThreadProvider,
      javax.a.a_2<j.j.b_2> ioProvider,
      javax.a.a_2<TaggedLogger> prefsProvider,
      javax.a.a_2<EventBus> eventBusProvider,
      javax.a.a_2<ProfileFormObservables> profileSettingsProvider,
      javax.a.a_2<j.i.a_2<Integer>> ageSubjectProvider) {
    return new ProfileFormPresenter_Factory(
        mainThreadProvider,
        ioProvider,
        prefsProvider,
        eventBusProvider,
        profileSettingsProvider,
        ageSubjectProvider);
  }
}
