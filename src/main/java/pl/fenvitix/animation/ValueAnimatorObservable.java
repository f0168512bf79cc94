package pl.fenvitix.animation;

import android.animation.ValueAnimator;

import pl.fenvitix.animation.internal.Preconditions;

/**
 * On subscribe for {@link ValueAnimator}.
 */
public final class ValueAnimatorObservable extends AnimatorObservable {

	/**
	 * Create observable from animation update event.
	 */
	public static rx.Observable<ValueAnimator> fromValueAnimator(ValueAnimator animator) {
		Preconditions.checkNotNull(animator, "animator == null");
		// Emits on every update and never completes, so callers must unsubscribe to detach the
		// listener.
		return rx.Observable.create(new ValueAnimatorOnSubscribe(animator));
	}

}
