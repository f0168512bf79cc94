package pl.fenvitix.whitelabel.components.screens.map2.state;

import android.databinding.ObservableBoolean;

/**
 * enabled starts false and disabled starts true; toggle() leaves disabled untouched.
 */
public class ToggleState {
  public ObservableBoolean enabled = new ObservableBoolean();

  public ObservableBoolean disabled = new ObservableBoolean(true);

  // Flips the enabled flag and returns its new value.
  public boolean toggle() {
    enabled.set(!enabled.get());
    return enabled.get();
  }
}
