/*
 * RxJava Func1 that captures a view and seven animations. For each emitted value it calls
 * ConversationBottomPresenter.passAnimations with them in constructor order, plus the value cast
 * to Boolean.
 */
package pl.fenvitix.whitelabel.components.panes.conversation.bottompane;

import android.view.animation.Animation;

public final class PassAnimationsFunction
    implements rx.functions.Func1 {

  private final Animation arg$1;

  private final ConversationBottomView arg$2;

  private final Animation arg$3;

  private final Animation arg$4;

  private final Animation arg$5;

  private final Animation arg$6;

  private final Animation arg$7;

  private final Animation arg$8;

  private final Animation arg$9;

  public PassAnimationsFunction(
      final Animation arg$1,
      final ConversationBottomView arg$2,
      final Animation arg$3,
      final Animation arg$4,
      final Animation arg$5,
      final Animation arg$6,
      final Animation arg$7,
      final Animation arg$8,
      final Animation arg$9) {
    this.arg$1 = arg$1;
    this.arg$2 = arg$2;
    this.arg$3 = arg$3;
    this.arg$4 = arg$4;
    this.arg$5 = arg$5;
    this.arg$6 = arg$6;
    this.arg$7 = arg$7;
    this.arg$8 = arg$8;
    this.arg$9 = arg$9;
  }

  @Override
  public final Object call(Object arg$10) {
    // A non-Boolean item throws ClassCastException here. The arg$ fields must keep their
    // constructor positions, because arg$2 is the view and every other field is an Animation.
    return ConversationBottomPresenter
        .passAnimations(arg$1, arg$2, arg$3, arg$4, arg$5, arg$6, arg$7, arg$8, arg$9,
            (Boolean) arg$10);
  }
}
