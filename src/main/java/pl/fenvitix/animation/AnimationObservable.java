package pl.fenvitix.animation;

import android.view.View;
import android.view.animation.Animation;

import j.l;
import pl.fenvitix.animation.internal.Preconditions;

/**
 * On subscribe for {@link Animation}.
 */
public final class AnimationObservable {

	public static j.f_2<Animation> fromStartAnimation(final Animation animation, final View view) {
		return j.f_2.a((j.f_2.a_2<Animation>) subscriber -> startAnimationAndEmit(view, animation, subscriber));
	}

	/**
	 * Emits right after starting, not at the end of the animation; an already unsubscribed
	 * subscriber causes no start.
	 */
	private static void startAnimationAndEmit(View view, Animation animation, l subscriber) {
		if (!subscriber.isUnsubscribed()) {
			view.startAnimation(animation);
			subscriber.onNext(animation);
			subscriber.onCompleted();
		}
	}

	public static j.f_2<Animation> fromCancelAnimation(final View view) {
		return j.f_2.a((j.f_2.a_2<Animation>) subscriber -> cancelAnimationAndEmit(view, subscriber));

	}

	private static void cancelAnimationAndEmit(View view, l subscriber) {
		if (!subscriber.isUnsubscribed()) {
			final Animation animation = view.getAnimation();
			// A view with no attached animation produces an error instead of an item.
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
	 * Create observable from animation end event.
	 */
	public static j.f_2<Animation> fromAnimation(Animation animation) {
		Preconditions.checkNotNull(animation, "animation == null");
		// Type 1 emits once on end, then completes. Subscribing replaces any listener already set
		// on the animation.
		return j.f_2.a(new AnimationOnSubscribe(animation, 1));
	}
}
