/*
 * Turns one Animation listener callback, chosen by eventType, into observable events and ignores
 * the other callbacks. The listener is installed on subscribe and cleared when the subscription
 * ends.
 */
package pl.fenvitix.animation;

import android.view.animation.Animation;

import rx.Subscriber;

/**
 * On subscribe for {@link Animation}.
 */
final class AnimationOnSubscribe implements rx.Observable.OnSubscribe<Animation> {

	private final Animation animation;
	// 0 = start, 1 = end, 2 = repeat
	private final int eventType;

	AnimationOnSubscribe(Animation animation, int eventType) {
		this.animation = animation;
		this.eventType = eventType;
	}

	@Override
	public void call(Subscriber<? super Animation> subscriber) {
		final Animation.AnimationListener listener = new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				if (eventType == 0) {
					if (!subscriber.isUnsubscribed()) {
						subscriber.onNext(animation);
					}
				}
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// End is the only event that also completes, because an ended animation reports
				// nothing more; start and repeat emit without completing.
				if (eventType == 1) {
					if (!subscriber.isUnsubscribed()) {
						subscriber.onNext(animation);
						subscriber.onCompleted();
					}
				}
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
				if (eventType == 2) {
					if (!subscriber.isUnsubscribed()) {
						subscriber.onNext(animation);
					}
				}
			}
		};

		// An Animation keeps a single listener, so this replaces any listener set before,
		// including one installed by an earlier subscription.
		animation.setAnimationListener(listener);

		subscriber.add(new UnsubscribeOnce() {

			@Override
			protected void onUnsubscribe() {
				animation.setAnimationListener(null);
			}
		});

	}

}
