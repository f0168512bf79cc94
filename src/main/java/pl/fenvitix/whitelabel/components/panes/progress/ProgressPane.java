/*
 * A lifecycle component bound to ProgressView that adds no behaviour; onCreate only defers to its
 * base.
 */
package pl.fenvitix.whitelabel.components.panes.progress;

import android.os.Bundle;

import pl.fenvitix.whitelabel.components.LifecycleComponent;

public class ProgressPane extends LifecycleComponent<ProgressView> {

  /**
   * Package-private, so panes are created only from this package, as ProgressPaneProvider does.
   */
  ProgressPane() {
  }

  @Override
  protected void onCreate(Bundle arguments) {
    super.onCreate(arguments);
  }

}
