/*
 * Static setters that write the presenter's package-private fields directly;
 * ProfileFormPresenter_Factory calls each of them once right after construction, so those fields
 * are null until then.
 */
package pl.fenvitix.whitelabel.components.panes.listitems.profileform;

import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.components.panes.listitems.profileform.bindings.ProfileFormObservables;

public final class ProfileFormPresenterInjector {
  public static void injectEventBus(ProfileFormPresenter instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectProfileSettings(ProfileFormPresenter instance,
      ProfileFormObservables profileSettings) {
    instance.profileSettings = profileSettings;
  }

  public static void injectAgeSubject(ProfileFormPresenter instance,
      rx.subjects.BehaviorSubject<Integer> ageSubject) {
    instance.ageSubject = ageSubject;
  }
}
