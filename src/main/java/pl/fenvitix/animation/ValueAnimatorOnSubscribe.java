/*
 * Emits the ValueAnimator on every update callback, once per animation frame, for as long as the
 * subscription lasts. It never completes, so the listener stays attached until the subscriber
 * unsubscribes.
 */
package pl.fenvitix.animation;

import android.animation.ValueAnimator;

import rx.Subscriber;

/**
 * On subscribe for {@link ValueAnimator}.
 */
final class ValueAnimatorOnSubscribe implements rx.Observable.OnSubscribe<ValueAnimator> {

	private final ValueAnimator animator;

	ValueAnimatorOnSubscribe(ValueAnimator animator) {
		this.animator = animator;
	}

	@Override
	public void call(Subscriber<? super ValueAnimator> subscriber) {
		final ValueAnimator.AnimatorUpdateListener listener = animation -> emitValue(subscriber, animation);

		animator.addUpdateListener(listener);

		subscriber.add(new UnsubscribeOnce() {

			@Override
			protected void onUnsubscribe() {
				// Removes only the listener added by this subscription.
				animator.removeUpdateListener(listener);
			}
		});

	}

	private static void emitValue(Subscriber subscriber, ValueAnimator animation) {
		if (!subscriber.isUnsubscribed()) {
			subscriber.onNext(animation);
		}
	}

}
