/*
 * Presenter for ResetPwView that keeps a creation count across saved state. onSave stores the
 * count, and onCreate restores it, increments it and logs it with a timestamp printed by the
 * eventBus formatter.
 */
package pl.fenvitix.whitelabel.components.screens.signin.resetpw;

import android.os.Bundle;

import java.util.Date;

import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.components.LifecycleComponent;
import pl.fenvitix.whitelabel.utils.Logger;

public class ResetPwPresenter extends LifecycleComponent<ResetPwView> {
  private static final String TAG = "b";

  /**
   * Serial number of the last update, restored from the saved state.
   */
  private int updateCount = -1;

  org.joda.time.format.DateTimeFormatter eventBus;
  EventBus store;

  ResetPwPresenter() {
  }

  @Override
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // Restores only on the first create that has a bundle. Example: saved 3 logs Update #4, no
    // bundle logs #0, and a bundle without "serial" reads 0 and logs #1.
    if (bundle != null && updateCount == -1) {
      updateCount = bundle.getInt("serial");
    }
    // eventBus must be set before onCreate, since print is called on it unconditionally.
    Logger.log(this, "Update #" + ++updateCount + " at " + eventBus.print(new Date().getTime()));
    ResetPwView view = getView();
  }

  @Override protected void onSave(Bundle bundle) {
    bundle.putInt("serial", updateCount);
  }

  @Override
  protected void onEvent(mortar.MortarScope event) {
    super.onEvent(event);
  }
}
