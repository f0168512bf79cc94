package pl.fenvitix.whitelabel.components.panes.emailform;

import android.content.Context;

import pl.fenvitix.whitelabel.components.LifecycleComponentInjector;
import pl.fenvitix.whitelabel.components.panes.emailform.model.EmailFormModel;
import pl.fenvitix.whitelabel.utils.TaggedLogger;

/**
 * Returns a Factory to build presenter EmailFormPresenter.
 */
public final class EmailFormPresenterFactory implements b.a.b_2<EmailFormPresenter> {
  private final javax.a.a_2<j.j.b_2> emailUtilsProvider;

  private final javax.a.a_2<j.j.b_2> phoneUtilsProvider;

  private final javax.a.a_2<TaggedLogger> storageProvider;

  private final javax.a.a_2<Context> contextProvider;

  private final javax.a.a_2<EmailFormModel> modelProvider;

  @Override
  public EmailFormPresenter a() {
    return providePresenter();
  }

  public EmailFormPresenterFactory(
      javax.a.a_2<j.j.b_2> emailUtilsProvider,
      javax.a.a_2<j.j.b_2> phoneUtilsProvider,
      javax.a.a_2<TaggedLogger> storageProvider,
      javax.a.a_2<Context> contextProvider,
      javax.a.a_2<EmailFormModel> modelProvider) {
    this.emailUtilsProvider = emailUtilsProvider;
    this.phoneUtilsProvider = phoneUtilsProvider;
    this.storageProvider = storageProvider;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  /**
   * Each call builds a new presenter and reads every provider once. The first provider supplies
   * scope subscriptions, the second load subscriptions, and the third the logger.
   */
  public EmailFormPresenter providePresenter() {
    EmailFormPresenter instance = new EmailFormPresenter();
    LifecycleComponentInjector.setScopeSubscriptions(instance, emailUtilsProvider.a());
    LifecycleComponentInjector.setLoadSubscriptions(instance, phoneUtilsProvider.a());
    LifecycleComponentInjector.setLogger(instance, storageProvider.a());
    EmailFormPresenterInjector.setContext(instance, contextProvider.a());
    EmailFormPresenterInjector.setModel(instance, modelProvider.a());
    return instance;
  }

  /**
   * Returns a new factory on every call. The arguments must be given in the same order as the
   * constructor.
   */
  public static b.a.b_2<EmailFormPresenter> create(
      javax.a.a_2<j.j.b_2> emailUtilsProvider,
      javax.a.a_2<j.j.b_2> phoneUtilsProvider,
      javax.a.a_2<TaggedLogger> storageProvider,
      javax.a.a_2<Context> contextProvider,
      javax.a.a_2<EmailFormModel> modelProvider) {
    return new EmailFormPresenterFactory(
        emailUtilsProvider, phoneUtilsProvider, storageProvider, contextProvider, modelProvider);
  }
}
