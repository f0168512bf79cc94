/*
 * Emits the Boolean answer of a PokeMatchingDialog configured with the text and flag passed to the
 * constructor. Subscribing shows the dialog, and the callback relays its result followed by
 * completion. Repeated subscriptions reuse the same dialog object.
 */
package pl.fenvitix.whitelabel.observables;

import android.content.Context;

import callbacks.ResultCallback;
import pl.fenvitix.whitelabel.components.dialogs.PokeMatchingDialog;
import rx.Observable;
import rx.Subscriber;

public class FlagBooleanOnSubscribe implements Observable.OnSubscribe<Boolean> {
    PokeMatchingDialog dialog;

    @Override
    public void call(Subscriber<? super Boolean> subscriber) {
        subscribe(subscriber);
    }

    public FlagBooleanOnSubscribe(Context context, String text, boolean flag) {
        this.dialog = new PokeMatchingDialog(context, text, flag);
    }

    public void subscribe(final Subscriber<? super Boolean> subscriber) {
        // When the subscriber is already unsubscribed, nothing is shown and nothing is emitted.
        // Otherwise each result becomes onNext and then onCompleted.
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
