/*
 * Dagger factory that builds a new EmailFormPresenter on every get() and fills its fields from
 * five providers instead of constructor arguments. The two CompositeSubscription providers go to
 * the scope and load subscription slots and the TaggedLogger provider goes to the logger, all
 * through LifecycleComponentInjector. Context and model go through EmailFormPresenterInjector.
 * Every provider is asked once per presenter, so whether instances are shared depends on each
 * provider's own scoping.
 */
package pl.fenvitix.whitelabel.components.panes.emailform;

import android.content.Context;

import pl.fenvitix.whitelabel.components.LifecycleComponentInjector;
import pl.fenvitix.whitelabel.components.panes.emailform.model.EmailFormModel;
import pl.fenvitix.whitelabel.utils.TaggedLogger;

/**
 * Returns a Factory to build presenter EmailFormPresenter.
 */
public final class EmailFormPresenterFactory implements dagger.internal.Factory<EmailFormPresenter> {
  /**
   * Feeds setScopeSubscriptions in providePresenter.
   */
  private final javax.inject.Provider<rx.subscriptions.CompositeSubscription> emailUtilsProvider;

  /**
   * Feeds setLoadSubscriptions in providePresenter.
   */
  private final javax.inject.Provider<rx.subscriptions.CompositeSubscription> phoneUtilsProvider;

  /**
   * Feeds setLogger in providePresenter.
   */
  private final javax.inject.Provider<TaggedLogger> storageProvider;

  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<EmailFormModel> modelProvider;

  @Override
  public EmailFormPresenter get() {
    return providePresenter();
  }

  public EmailFormPresenterFactory(
      javax.inject.Provider<rx.subscriptions.CompositeSubscription> emailUtilsProvider,
      javax.inject.Provider<rx.subscriptions.CompositeSubscription> phoneUtilsProvider,
      javax.inject.Provider<TaggedLogger> storageProvider,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<EmailFormModel> modelProvider) {
    this.emailUtilsProvider = emailUtilsProvider;
    this.phoneUtilsProvider = phoneUtilsProvider;
    this.storageProvider = storageProvider;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  /**
   * All five fields are set before the instance is returned, so a caller never gets a presenter
   * without a context or model; onLoad and the validation methods depend on both.
   */
  public EmailFormPresenter providePresenter() {
    EmailFormPresenter instance = new EmailFormPresenter();
    LifecycleComponentInjector.setScopeSubscriptions(instance, emailUtilsProvider.get());
    LifecycleComponentInjector.setLoadSubscriptions(instance, phoneUtilsProvider.get());
    LifecycleComponentInjector.setLogger(instance, storageProvider.get());
    EmailFormPresenterInjector.setContext(instance, contextProvider.get());
    EmailFormPresenterInjector.setModel(instance, modelProvider.get());
    return instance;
  }

  public static dagger.internal.Factory<EmailFormPresenter> create(
      javax.inject.Provider<rx.subscriptions.CompositeSubscription> emailUtilsProvider,
      javax.inject.Provider<rx.subscriptions.CompositeSubscription> phoneUtilsProvider,
      javax.inject.Provider<TaggedLogger> storageProvider,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<EmailFormModel> modelProvider) {
    return new EmailFormPresenterFactory(
        emailUtilsProvider, phoneUtilsProvider, storageProvider, contextProvider, modelProvider);
  }
}
