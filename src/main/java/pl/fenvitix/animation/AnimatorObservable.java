/*
 * Makes observables from an Animator. One starts the animator on subscription, then emits a single
 * null item and completes immediately. The other waits for the end callback through
 * AnimatorOnSubscribe.
 */
package pl.fenvitix.animation;

import android.animation.Animator;

import rx.Subscriber;
import pl.fenvitix.animation.internal.Preconditions;

/**
 * On subscribe for {@link Animator}.
 */
public class AnimatorObservable {
    public static rx.Observable<Void> startObservable(final Animator animator) {
        return rx.Observable.create((rx.Observable.OnSubscribe<Void>) subscriber -> startAndEmitAnimator(animator, subscriber));
    }

    /**
     * Same as startObservable.
     */
    public static rx.Observable<Void> start(final Animator animator) {
        return startObservable(animator);
    }

    private static void startAndEmitAnimator(Animator animator, Subscriber subscriber) {
        if (!subscriber.isUnsubscribed()) {
            animator.start();
            subscriber.onNext(null);
            subscriber.onCompleted();
        }
    }

    /**
     * Create observable from animation end event.
     */
    public static rx.Observable<Animator> fromAnimator(Animator animator) {
        Preconditions.checkNotNull(animator, "animator == null");
        // Event code 1 is the end callback; subscribing does not start the animator.
        return rx.Observable.create(new AnimatorOnSubscribe(animator, 1));
    }
}
