/*
 * Dagger-style factory that builds a new GroupItemPresenter on every get call and injects it field
 * by field. The constructor only stores the five providers. Each provider is asked for a value
 * once per presenter, inside createPresenter, and the results go through static setter helpers
 * into fields the presenter inherits or declares. create is a static shortcut to the constructor.
 */
package pl.fenvitix.whitelabel.components.panes.menu.item.group;

import javax.inject.Provider;

import dagger.internal.Factory;
import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.components.LifecycleComponentInjector;
import pl.fenvitix.whitelabel.adapters.ScreenFactory;
import pl.fenvitix.whitelabel.utils.TaggedLogger;

public final class GroupItemPresenterFactory implements Factory<GroupItemPresenter> {
  /**
   * Both schedulers share the type rx.subscriptions.CompositeSubscription, so swapping the first two arguments still compiles but
   * misroutes the work.
   */
  private final Provider<rx.subscriptions.CompositeSubscription> mainScheduler;

  private final Provider<rx.subscriptions.CompositeSubscription> ioScheduler;

  private final Provider<TaggedLogger> resourceUtils;

  private final Provider<ScreenFactory> renderer;

  private final Provider<ActivityHolder> activityHelper;

  @Override
  public GroupItemPresenter get() {
    return createPresenter();
  }

  /**
   * No provider is called here, so building the factory resolves no dependency.
   */
  public GroupItemPresenterFactory(
      Provider<rx.subscriptions.CompositeSubscription> mainScheduler,
      Provider<rx.subscriptions.CompositeSubscription> ioScheduler,
      Provider<TaggedLogger> resourceUtils,
      Provider<ScreenFactory> renderer,
      Provider<ActivityHolder> activityHelper) {
    this.mainScheduler = mainScheduler;
    this.ioScheduler = ioScheduler;
    this.resourceUtils = resourceUtils;
    this.renderer = renderer;
    this.activityHelper = activityHelper;
  }

  public GroupItemPresenter createPresenter() {
    GroupItemPresenter presenter = new GroupItemPresenter();
    // The mainScheduler value becomes the presenter's scope subscriptions, and the ioScheduler
    // value becomes its load subscriptions.
    LifecycleComponentInjector.setScopeSubscriptions(presenter, mainScheduler.get());
    LifecycleComponentInjector.setLoadSubscriptions(presenter, ioScheduler.get());
    LifecycleComponentInjector.setLogger(presenter, resourceUtils.get());
    // These two fields belong to GroupItemPresenter itself, and onLoad reads them to build and
    // attach the child views.
    GroupItemPresenterSetter.setRenderer(presenter, renderer.get());
    GroupItemPresenterSetter.setActivityHelper(presenter, activityHelper.get());
    return presenter;
  }

  public static Factory<GroupItemPresenter> create(
      Provider<rx.subscriptions.CompositeSubscription> mainScheduler,
      Provider<rx.subscriptions.CompositeSubscription> ioScheduler,
      Provider<TaggedLogger> resourceUtils,
      Provider<ScreenFactory> renderer,
      Provider<ActivityHolder> activityHelper) {
    return new GroupItemPresenterFactory(mainScheduler, ioScheduler, resourceUtils, renderer, activityHelper);
  }
}
