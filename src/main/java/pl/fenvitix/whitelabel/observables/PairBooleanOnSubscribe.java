/*
 * Turns a ConfirmDialogPresenter, built from two strings, into an Observable of Boolean. The
 * presenter is made in the constructor and shown on each subscription. Its callback passes the
 * answer on and completes the stream.
 */
package pl.fenvitix.whitelabel.observables;

import android.content.Context;

import callbacks.ResultCallback;
import pl.fenvitix.whitelabel.components.dialogs.ConfirmDialogPresenter;
import rx.Observable;
import rx.Subscriber;

public class PairBooleanOnSubscribe implements Observable.OnSubscribe<Boolean> {
    ConfirmDialogPresenter dialog;

    @Override
    public void call(Subscriber<? super Boolean> subscriber) {
        subscribe(subscriber);
    }

    public PairBooleanOnSubscribe(Context context, String firstText, String secondText) {
        dialog = new ConfirmDialogPresenter(context, firstText, secondText);
    }


    public void subscribe(final Subscriber<? super Boolean> subscriber) {
        // The check prevents showing a question to a subscriber that has already left. Each result
        // is followed by onCompleted.
        if (!subscriber.isUnsubscribed()) {
            dialog.show(null, true, new ResultCallback<Boolean>() {
                @Override
                protected void onResult(Boolean result) {
                    emit(result);
                }

                protected void emit(Boolean result) {
                    subscriber.onNext(result);
                    subscriber.onCompleted();
                }
            });
        }


    }

}
