/*
 * Stores a pane as a ProgressView's presenter by direct field assignment.
 */
package pl.fenvitix.whitelabel.components.panes.progress;

public final class ProgressViewInjector {
  public static void setPane(ProgressView instance, ProgressPane pane) {
    instance.presenter = pane;
  }
}
