/*
 * Static helpers that write values straight into ResetPwPresenter's non-private fields;
 * ResetPwFactory uses them.
 */
package pl.fenvitix.whitelabel.components.screens.signin.resetpw;

import pl.fenvitix.whitelabel.bus.EventBus;

public final class ResetPwFieldSetters {
  public static void setCacheService(ResetPwPresenter instance, EventBus cacheService) {
    // The EventBus argument is stored in the field named store.
    instance.store = cacheService;
  }

  public static void setEventBus(ResetPwPresenter instance, org.joda.time.format.DateTimeFormatter eventBus) {
    instance.eventBus = eventBus;
  }
}
