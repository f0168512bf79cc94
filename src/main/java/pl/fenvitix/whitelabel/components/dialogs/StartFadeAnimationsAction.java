/*
 * An Rx action that captures a PokeMatchingDialog, four animations, two limits and a binding. On
 * each emitted item it hands all of them, together with that item, to
 * PokeMatchingDialog.startFadeAnimations.
 */
package pl.fenvitix.whitelabel.components.dialogs;

import android.view.animation.Animation;

import pl.fenvitix.whitelabel.databinding.MatchBaseBinding;

public final class StartFadeAnimationsAction implements rx.functions.Action1 {
  private final PokeMatchingDialog dialog;

  private final Animation animation1;

  private final long firstLimit;

  private final Animation animation2;

  private final Animation animation3;

  private final Animation animation4;

  private final MatchBaseBinding binding;

  private final long secondLimit;

  public StartFadeAnimationsAction(PokeMatchingDialog dialog, Animation animation1,
      long firstLimit, Animation animation2, Animation animation3, Animation animation4,
      MatchBaseBinding binding, long secondLimit) {
    this.dialog = dialog;
    this.animation1 = animation1;
    this.firstLimit = firstLimit;
    this.animation2 = animation2;
    this.animation3 = animation3;
    this.animation4 = animation4;
    this.binding = binding;
    this.secondLimit = secondLimit;
  }

  @Override
  public final void call(Object o) {
    // The item is cast to a support Pair, so an emission of any other type throws
    // ClassCastException; the captured values are passed in constructor order.
    PokeMatchingDialog.startFadeAnimations(dialog, animation1, firstLimit, animation2, animation3, animation4, binding, secondLimit, (android.support.v4.util.Pair) o);
  }
}
