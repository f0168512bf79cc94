package pl.fenvitix.animation;

import android.animation.Animator;

import j.l;
import pl.fenvitix.animation.internal.Preconditions;

/**
 * On subscribe for {@link Animator}.
 */
public class AnimatorObservable {
    public static j.f_2<Void> startObservable(final Animator animator) {
        return j.f_2.a((j.f_2.a_2<Void>) subscriber -> startAndEmitAnimator(animator, subscriber));
    }

    /**
     * Emits a null item and completes as soon as start() returns, so subscribers see the start,
     * not the end.
     */
    private static void startAndEmitAnimator(Animator animator, l subscriber) {
        if (!subscriber.isUnsubscribed()) {
            animator.start();
            subscriber.onNext(null);
            subscriber.onCompleted();
        }
    }

    /**
     * Create observable from animation end event.
     */
    public static j.f_2<Animator> fromAnimator(Animator animator) {
        Preconditions.checkNotNull(animator, "animator == null");
        // Type 1 emits once on end and completes; a cancelled animator also reaches end and emits.
        return j.f_2.a(new AnimatorOnSubscribe(animator, 1));
    }
}
