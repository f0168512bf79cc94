/*
 * Emits the String returned by a WebLoginDialogPresenter, which needs only a Context. The
 * presenter is created in the constructor and shown on each subscription. Its callback forwards
 * the result and completes the stream.
 */
package pl.fenvitix.whitelabel.observables;

import android.content.Context;

import callbacks.ResultCallback;
import pl.fenvitix.whitelabel.components.dialogs.WebLoginDialogPresenter;
import rx.Observable;
import rx.Subscriber;

public class StringOnSubscribe implements Observable.OnSubscribe<String> {
    WebLoginDialogPresenter dialog;

    @Override
    public void call(Subscriber<? super String> subscriber) {
        subscribe(subscriber);
    }

    public StringOnSubscribe(Context context) {
        this.dialog = new WebLoginDialogPresenter(context);
    }

    public void subscribe(final Subscriber<? super String> subscriber) {
        // Show is skipped for an unsubscribed subscriber. The callback is the only source of
        // onNext and onCompleted.
        if (!subscriber.isUnsubscribed()) {
            dialog.show(null, true, new ResultCallback<String>() {
                @Override
                protected void onResult(String result) {
                    emit(result);
                }

                protected void emit(String result) {
                    subscriber.onNext(result);
                    subscriber.onCompleted();
                }
            });
        }
    }
}
