/*
 * Sets the presenter on ProgressView's package-private field, which ProgressView's attach and
 * detach then use.
 */
package pl.fenvitix.whitelabel.components.panes.conversation.progress;

public final class ProgressViewInjector {
  public static void injectPresenter(ProgressView instance, ProgressPresenter presenter) {
    instance.presenter = presenter;
  }
}
