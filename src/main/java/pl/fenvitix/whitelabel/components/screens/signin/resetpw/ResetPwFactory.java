package pl.fenvitix.whitelabel.components.screens.signin.resetpw;

import javax.a.a_2;

import pl.fenvitix.whitelabel.components.LifecycleComponentInjector;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.utils.TaggedLogger;

/**
 * Builds a new ResetPwPresenter on every get() and fills its five fields from the providers passed
 * to the constructor.
 */
public final class ResetPwFactory implements b.a.b_2 {
  private final a_2<j.j.b_2> sessionProvider;

  private final a_2<j.j.b_2> accountProvider;

  private final a_2<TaggedLogger> settingsProvider;

  private final a_2<EventBus> cacheProvider;

  private final a_2<org.a.a.e.b_2> eventBusProvider;

  public ResetPwFactory(
      a_2<j.j.b_2> sessionProvider,
      a_2<j.j.b_2> accountProvider,
      a_2<TaggedLogger> settingsProvider,
      a_2<EventBus> cacheProvider,
      a_2<org.a.a.e.b_2> eventBusProvider) {
    this.sessionProvider = sessionProvider;
    this.accountProvider = accountProvider;
    this.settingsProvider = settingsProvider;
    this.cacheProvider = cacheProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public ResetPwPresenter get() {
    ResetPwPresenter instance = new ResetPwPresenter();
    // Each provider is asked once per get(), so every presenter gets whatever its provider returns
    // at that moment.
    LifecycleComponentInjector.setScopeSubscriptions(instance, sessionProvider.a());
    LifecycleComponentInjector.setLoadSubscriptions(instance, accountProvider.a());
    LifecycleComponentInjector.setLogger(instance, settingsProvider.a());
    ResetPwFieldSetters.setCacheService(instance, cacheProvider.a());
    ResetPwFieldSetters.setEventBus(instance, eventBusProvider.a());
    return instance;
  }

  /**
   * Static entry point that is the same as calling the constructor with these five providers in
   * this order.
   */
  public static b.a.b_2<ResetPwPresenter> create(
      a_2<j.j.b_2> sessionProvider,
      a_2<j.j.b_2> accountProvider,
      a_2<TaggedLogger> settingsProvider,
      a_2<EventBus> cacheProvider,
      a_2<org.a.a.e.b_2> eventBusProvider) {
    return new ResetPwFactory(
        sessionProvider,
        accountProvider,
        settingsProvider,
        cacheProvider,
        eventBusProvider);
  }

  /**
   * Untyped accessor required by the interface; it calls get(), so both return a newly built
   * presenter.
   */
  @Override
  public Object a() {
    return get();
  }
}
