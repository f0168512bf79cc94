package pl.fenvitix.whitelabel.components.panes.password;

import android.content.Context;

import javax.a.a_2;

import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.components.LifecycleComponentInjector;
import pl.fenvitix.whitelabel.components.panes.password.viewmodel.PasswordModel;
import pl.fenvitix.whitelabel.utils.TaggedLogger;

/**
 * Builds a new presenter on every call and fills its fields from the providers, each resolved once
 * per presenter.
 */
public final class PasswordPresenterFactory implements b.a.b_2<PasswordPresenter> {
  private final a_2<j.j.b_2> ioScheduler;

  private final a_2<j.j.b_2> mainScheduler;

  private final a_2<TaggedLogger> validator;

  private final a_2<Context> context;

  private final a_2<PasswordModel> model;

  private final a_2<EventBus> settings;

  private final a_2<ActivityHolder> navigator;

  public PasswordPresenterFactory(
      a_2<j.j.b_2> ioScheduler,
      a_2<j.j.b_2> mainScheduler,
      a_2<TaggedLogger> validator,
      a_2<Context> context,
      a_2<PasswordModel> model,
      a_2<EventBus> settings,
      a_2<ActivityHolder> navigator) {
    this.ioScheduler = ioScheduler;
    this.mainScheduler = mainScheduler;
    this.validator = validator;
    this.context = context;
    this.model = model;
    this.settings = settings;
    this.navigator = navigator;
  }

  @Override
  public PasswordPresenter a() {
    return createPresenter();
  }

  /**
   * Fields are set after construction, so the presenter's constructor cannot use any of them, but
   * onCreate can.
   */
  public PasswordPresenter createPresenter() {
    PasswordPresenter instance = new PasswordPresenter();
    // ioScheduler feeds scope subscriptions and mainScheduler feeds load subscriptions, so keep
    // each pairing if these lines are reordered.
    LifecycleComponentInjector.setScopeSubscriptions(instance, ioScheduler.a());
    LifecycleComponentInjector.setLoadSubscriptions(instance, mainScheduler.a());
    // The field named validator carries the logger.
    LifecycleComponentInjector.setLogger(instance, validator.a());
    PresenterFieldInjector.setContext(instance, context.a());
    PresenterFieldInjector.setModel(instance, model.a());
    PresenterFieldInjector.setSettings(instance, settings.a());
    PresenterFieldInjector.setNavigator(instance, navigator.a());
    return instance;
  }

  public static b.a.b_2<PasswordPresenter> create(
      a_2<j.j.b_2> ioScheduler,
      a_2<j.j.b_2> mainScheduler,
      a_2<TaggedLogger> validator,
      a_2<Context> context,
      a_2<PasswordModel> model,
      a_2<EventBus> settings,
      a_2<ActivityHolder> navigator) {
    return new PasswordPresenterFactory(
        ioScheduler,
        mainScheduler,
        validator,
        context,
        model,
        settings,
        navigator);
  }
}
