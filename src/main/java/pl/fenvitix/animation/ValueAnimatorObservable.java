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
	public static j.f_2<ValueAnimator> fromValueAnimator(ValueAnimator animator) {
		Preconditions.checkNotNull(animator, "animator == null");
		// Emits on every update and never completes, so callers must unsubscribe to detach the
		// listener.
		return j.f_2.a(new ValueAnimatorOnSubscribe(animator));
	}

}
