/*
 * An Rx Func1 that captures a presenter, a ConversationView and eight Animations. When called with
 * a Boolean, it returns whatever the static ConversationPresenter.handleFlag returns for those
 * captured values plus the flag.
 */
package pl.fenvitix.whitelabel.components.panes.conversation;

import android.view.animation.Animation;

import rx.functions.Func1;

// Hands the emitted flag, together with the captured view and animations, to the presenter.
public final class ConversationPresenterLambda implements Func1 {
    private final ConversationPresenter presenter;
    private final Animation animation1;
    private final ConversationView view;
    private final Animation animation2;
    private final Animation animation3;
    private final Animation animation4;
    private final Animation animation5;
    private final Animation animation6;
    private final Animation animation7;
    private final Animation animation8;

    /**
     * Fields are shifted one step from the parameter names: parameter animation goes to
     * animation1, animation1 to animation2, and so on, with animation7 going to animation8.
     * handleFlag receives them in field order.
     */
    public ConversationPresenterLambda(ConversationPresenter presenter, Animation animation, ConversationView view, Animation animation1, Animation animation2, Animation animation3, Animation animation4, Animation animation5, Animation animation6, Animation animation7) {
        this.presenter = presenter;
        this.animation1 = animation;
        this.view = view;
        this.animation2 = animation1;
        this.animation3 = animation2;
        this.animation4 = animation3;
        this.animation5 = animation4;
        this.animation6 = animation5;
        this.animation7 = animation6;
        this.animation8 = animation7;
    }

    @Override
    public final Object call(Object o) {
        // The cast throws ClassCastException for a non-Boolean item, while a null item passes
        // through as null.
        return ConversationPresenter.handleFlag(this.presenter, this.animation1, this.view, this.animation2, this.animation3, this.animation4, this.animation5, this.animation6, this.animation7, this.animation8, (Boolean) o);
    }
}
