package pl.fenvitix.whitelabel.adapters;

import android.animation.Animator;
import android.view.View;

import flow.Direction;

/**
 * {@link ScreenTransition} that provides no movement and simply fades the new screen in.
 */
public class FadeTransition extends ScreenTransition {
    /**
     * Non-REPLACE directions fade too, and the base class already fades for REPLACE.
     */
    @Override
    protected Animator createSlideAnimator(View oldChild, View newChild, Direction direction) {
        return createFadeAnimator(oldChild, newChild);
    }
}
