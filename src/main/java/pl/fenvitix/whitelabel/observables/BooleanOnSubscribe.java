/*
 * Turns the Boolean answer of the dialog built in the constructor into an Observable. Each
 * subscription shows that dialog, and its callback forwards the result. The dialog is created once
 * per instance, so every subscription to the same Observable reuses one dialog object.
 */
package pl.fenvitix.whitelabel.observables;

import android.content.Context;

import callbacks.ResultCallback;
import pl.fenvitix.whitelabel.components.dialogs.AcceptTermsDialog;
import rx.Observable;
import rx.Subscriber;

public class BooleanOnSubscribe implements Observable.OnSubscribe<Boolean> {
    AcceptTermsDialog dialog;

    @Override
    public void call(Subscriber<? super Boolean> subscriber) {
        subscribe(subscriber);
    }

    public BooleanOnSubscribe(Context context) {
        this.dialog = new AcceptTermsDialog(context);
    }

    public void subscribe(final Subscriber<? super Boolean> subscriber) {
        // A subscriber that has already unsubscribed gets no dialog. Otherwise each onResult sends
        // its value and then onCompleted, which ends the stream for that subscriber.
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
