/*
 * Wraps an Animatable2 in a cold observable: each subscription starts the animatable, then emits
 * one null item and completes at once, without waiting for the animation to end.
 */
package pl.fenvitix.animation;

import android.annotation.TargetApi;
import android.graphics.drawable.Animatable2;
import android.os.Build;

import rx.Subscriber;

/**
 * On subscribe for {@link Animatable2}.
 */
@TargetApi(Build.VERSION_CODES.M)
public final class Animatable2Observable {

	public static rx.Observable<Void> fromAnimatable2(final Animatable2 animatable) {
		return rx.Observable.create((rx.Observable.OnSubscribe<Void>) subscriber -> startAndEmit(animatable, subscriber));
	}

	private static void startAndEmit(Animatable2 animatable, Subscriber subscriber) {
		// A subscriber that is already unsubscribed leaves the animatable untouched.
		if (!subscriber.isUnsubscribed()) {
			animatable.start();
			subscriber.onNext(null);
			subscriber.onCompleted();
		}
	}

}
