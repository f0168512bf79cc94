/*
 * Dagger factory that builds a new PasswordPresenter on each get. It constructs the presenter with
 * its no-arg constructor, then fills the fields. The base LifecycleComponent fields come first:
 * the two CompositeSubscriptions and the logger. The presenter's own fields come next, through
 * PresenterFieldInjector. Each provider is called once per presenter built, so any sharing of
 * instances depends on how each provider is scoped.
 */
package pl.fenvitix.whitelabel.components.panes.password;

import android.content.Context;

import javax.inject.Provider;

import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.components.LifecycleComponentInjector;
import pl.fenvitix.whitelabel.components.panes.password.viewmodel.PasswordModel;
import pl.fenvitix.whitelabel.utils.TaggedLogger;

public final class PasswordPresenterFactory implements dagger.internal.Factory<PasswordPresenter> {
  /**
   * Despite its name, this provider's subscription becomes the presenter's scope subscriptions.
   */
  private final Provider<rx.subscriptions.CompositeSubscription> ioScheduler;

  /**
   * Despite its name, this provider's subscription becomes the load subscriptions that onCreate's
   * Rx bindings are added to.
   */
  private final Provider<rx.subscriptions.CompositeSubscription> mainScheduler;

  /**
   * Supplies the TaggedLogger set as the presenter's logger.
   */
  private final Provider<TaggedLogger> validator;

  private final Provider<Context> context;

  private final Provider<PasswordModel> model;

  private final Provider<EventBus> settings;

  private final Provider<ActivityHolder> navigator;

  public PasswordPresenterFactory(
      Provider<rx.subscriptions.CompositeSubscription> ioScheduler,
      Provider<rx.subscriptions.CompositeSubscription> mainScheduler,
      Provider<TaggedLogger> validator,
      Provider<Context> context,
      Provider<PasswordModel> model,
      Provider<EventBus> settings,
      Provider<ActivityHolder> navigator) {
    this.ioScheduler = ioScheduler;
    this.mainScheduler = mainScheduler;
    this.validator = validator;
    this.context = context;
    this.model = model;
    this.settings = settings;
    this.navigator = navigator;
  }

  @Override
  public PasswordPresenter get() {
    return createPresenter();
  }

  public PasswordPresenter createPresenter() {
    // Nothing is cached. Each call yields a separate presenter with freshly requested
    // dependencies.
    PasswordPresenter instance = new PasswordPresenter();
    LifecycleComponentInjector.setScopeSubscriptions(instance, ioScheduler.get());
    LifecycleComponentInjector.setLoadSubscriptions(instance, mainScheduler.get());
    LifecycleComponentInjector.setLogger(instance, validator.get());
    // These fields are package-private on the presenter, so they are set through the same-package
    // PresenterFieldInjector.
    PresenterFieldInjector.setContext(instance, context.get());
    PresenterFieldInjector.setModel(instance, model.get());
    PresenterFieldInjector.setSettings(instance, settings.get());
    PresenterFieldInjector.setNavigator(instance, navigator.get());
    return instance;
  }

  public static dagger.internal.Factory<PasswordPresenter> create(
      Provider<rx.subscriptions.CompositeSubscription> ioScheduler,
      Provider<rx.subscriptions.CompositeSubscription> mainScheduler,
      Provider<TaggedLogger> validator,
      Provider<Context> context,
      Provider<PasswordModel> model,
      Provider<EventBus> settings,
      Provider<ActivityHolder> navigator) {
    // Static entry point. It holds the providers without calling any, so no dependency is resolved
    // until get.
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
