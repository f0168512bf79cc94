/*
 * Wraps a RestorePasswordDialog so that its String result arrives as one onNext followed by
 * onCompleted. The dialog instance is made in the constructor and shared by every subscription to
 * the Observable built on this object.
 */
package pl.fenvitix.whitelabel.observables;

import android.content.Context;

import callbacks.ResultCallback;
import pl.fenvitix.whitelabel.components.dialogs.RestorePasswordDialog;
import rx.Observable;
import rx.Subscriber;

public class ContextStringOnSubscribe2 implements Observable.OnSubscribe<String> {
    RestorePasswordDialog dialog;

    @Override
    public void call(Subscriber<? super String> subscriber) {
        subscribe(subscriber);
    }

    public ContextStringOnSubscribe2(Context context) {
        this.dialog = new RestorePasswordDialog(context);
    }

    public void subscribe(final Subscriber<? super String> subscriber) {
        // show receives null as its first argument here, unlike SetLoadOnSubscribe, which passes
        // its item. The callback forwards each result and then ends the stream.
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
