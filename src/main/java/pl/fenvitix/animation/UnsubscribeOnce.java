package pl.fenvitix.animation;

import rx.Subscription;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/**
 * Subscription that ensure that {@link #onUnsubscribe()} is called once.
 */
abstract class UnsubscribeOnce implements Subscription {

	/**
	 * The updater finds field "a" by name when the class initialises, so renaming that field
	 * breaks loading.
	 */
	private static final AtomicIntegerFieldUpdater<UnsubscribeOnce> STATE_UPDATER
			= AtomicIntegerFieldUpdater.newUpdater(UnsubscribeOnce.class, "a");

	// 0 = subscribed, 1 = unsubscribed; looked up by name through STATE_UPDATER
	@SuppressWarnings("unused")
	private volatile int a;

	@Override
	public final boolean isUnsubscribed() {
		return a != 0;
	}

	@Override
	public final void unsubscribe() {
		// Only the first of racing calls moves 0 to 1, so onUnsubscribe runs once.
		if (STATE_UPDATER.compareAndSet(this, 0, 1)) {
			onUnsubscribe();
		}
	}

	protected abstract void onUnsubscribe();

}
