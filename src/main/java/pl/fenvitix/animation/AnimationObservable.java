/*
 * Builds observables that start or cancel a view's Animation when subscribed, plus one that
 * reports when an Animation ends. The start and cancel variants do their work synchronously inside
 * subscribe, then emit the Animation and complete at once. The alias methods only forward to them.
 * fromAnimation instead hands off to AnimationOnSubscribe, which waits for the end callback.
 */
package pl.fenvitix.animation;

import android.view.View;
import android.view.animation.Animation;

import rx.Subscriber;
import pl.fenvitix.animation.internal.Preconditions;

/**
 * On subscribe for {@link Animation}.
 */
public final class AnimationObservable {

	public static rx.Observable<Animation> fromStartAnimation(final Animation animation, final View view) {
		// Nothing happens until subscribe, and each new subscription starts the animation on the
		// view again.
		return rx.Observable.create((rx.Observable.OnSubscribe<Animation>) subscriber -> startAnimationAndEmit(view, animation, subscriber));
	}

	private static void startAnimationAndEmit(View view, Animation animation, Subscriber subscriber) {
		if (!subscriber.isUnsubscribed()) {
			view.startAnimation(animation);
			subscriber.onNext(animation);
			subscriber.onCompleted();
		}
	}

	public static rx.Observable<Animation> fromCancelAnimation(final View view) {
		return rx.Observable.create((rx.Observable.OnSubscribe<Animation>) subscriber -> cancelAnimationAndEmit(view, subscriber));

	}

	private static void cancelAnimationAndEmit(View view, Subscriber subscriber) {
		if (!subscriber.isUnsubscribed()) {
			final Animation animation = view.getAnimation();
			// view.getAnimation gives null when no animation is set on the view, and that case
			// becomes onError rather than an empty completion.
			if (animation == null) {
				subscriber.onError(new IllegalStateException("View does not have any animation attached."));
			} else {
				animation.cancel();
				subscriber.onNext(animation);
				subscriber.onCompleted();
			}
		}
	}

	/**
	 * Same as fromStartAnimation and fromCancelAnimation; the profile edit presenter calls them
	 * under these names.
	 */
	public static rx.Observable<Animation> startObservable(final Animation animation, final View view) {
		return fromStartAnimation(animation, view);
	}

	public static rx.Observable<Animation> animate(final Animation animation, final View view) {
		return fromStartAnimation(animation, view);
	}

	public static rx.Observable<Animation> cancelObservable(final View view) {
		return fromCancelAnimation(view);
	}

	/**
	 * Create observable from animation end event.
	 */
	public static rx.Observable<Animation> fromAnimation(Animation animation) {
		Preconditions.checkNotNull(animation, "animation == null");
		// Event code 1 selects the end callback in AnimationOnSubscribe, so this emits once when
		// the animation ends and then completes; it neither starts the animation nor attaches it
		// to a view.
		return rx.Observable.create(new AnimationOnSubscribe(animation, 1));
	}

	/**
	 * Same as fromStartAnimation; the conversation bottom presenter calls it under this name.
	 */
	public static rx.Observable<Animation> start(final Animation animation, final View view) {
		return fromStartAnimation(animation, view);
	}
}
