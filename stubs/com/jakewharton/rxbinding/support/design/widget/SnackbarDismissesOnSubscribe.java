// Part of the stand-in for rxbinding-design 1.x (see RxSnackbar): emits a Snackbar's dismiss event codes
// through a callback added on subscribe and removed on unsubscribe.
package com.jakewharton.rxbinding.support.design.widget;

import android.support.design.widget.Snackbar;

import rx.Observable;
import rx.Subscriber;
import rx.android.MainThreadSubscription;

final class SnackbarDismissesOnSubscribe implements Observable.OnSubscribe<Integer> {

    final Snackbar view;

    SnackbarDismissesOnSubscribe(Snackbar view) {
        this.view = view;
    }

    @Override
    public void call(final Subscriber<? super Integer> subscriber) {
        MainThreadSubscription.verifyMainThread();

        final Snackbar.Callback callback = new Snackbar.Callback() {
            @Override
            public void onDismissed(Snackbar snackbar, int event) {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(event);
                }
            }
        };
        subscriber.add(new MainThreadSubscription() {
            @Override
            protected void onUnsubscribe() {
                view.removeCallback(callback);
            }
        });
        view.addCallback(callback);
    }
}
