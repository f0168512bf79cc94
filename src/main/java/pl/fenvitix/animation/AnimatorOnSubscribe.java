/*
 * Adapts one Animator callback, chosen by eventType, into observable events. It adds the listener
 * on subscribe and removes that same listener on unsubscribe.
 */
package pl.fenvitix.animation;

import android.animation.Animator;

import rx.Subscriber;

/**
 * On subscribe for {@link Animator}.
 */
final class AnimatorOnSubscribe implements rx.Observable.OnSubscribe<Animator> {

	private final Animator animator;
	// 0 = start, 1 = end, 2 = repeat, 3 = cancel
	private final int eventType;

	AnimatorOnSubscribe(Animator animator, int eventType) {
		this.animator = animator;
		this.eventType = eventType;
	}

	@Override
	public void call(Subscriber<? super Animator> subscriber) {
		final Animator.AnimatorListener listener = new Animator.AnimatorListener() {

			@Override
			public void onAnimationStart(Animator animation) {
				if (eventType == 0) {
					if (!subscriber.isUnsubscribed()) {
						subscriber.onNext(animation);
					}
				}
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				if (eventType == 1) {
					if (!subscriber.isUnsubscribed()) {
						subscriber.onNext(animation);
						// Animator calls onAnimationEnd after onAnimationCancel as well, so with
						// the end code a cancelled animator still emits once and completes.
						subscriber.onCompleted();
					}
				}
			}

			@Override
			public void onAnimationCancel(Animator animation) {
				if (eventType == 3) {
					if (!subscriber.isUnsubscribed()) {
						subscriber.onNext(animation);
						subscriber.onCompleted();
					}
				}
			}

			@Override
			public void onAnimationRepeat(Animator animation) {
				if (eventType == 2) {
					if (!subscriber.isUnsubscribed()) {
						subscriber.onNext(animation);
					}
				}
			}
		};

		// addListener appends to the animator's list, so several subscriptions can listen at once,
		// and each one removes only its own listener.
		animator.addListener(listener);

		subscriber.add(new UnsubscribeOnce() {

			@Override
			protected void onUnsubscribe() {
				animator.removeListener(listener);
			}
		});

	}

}
