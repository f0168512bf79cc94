/*
 * Wraps a PokeOutDialogPresenter, built from one text, so that its Boolean answer comes out as an
 * Observable. The presenter is shown on every subscription, and its callback sends the value and
 * then completion.
 */
package pl.fenvitix.whitelabel.observables;

import android.content.Context;

import callbacks.ResultCallback;
import pl.fenvitix.whitelabel.components.dialogs.PokeOutDialogPresenter;
import rx.Observable;
import rx.Subscriber;

public class StringBooleanOnSubscribe implements Observable.OnSubscribe<Boolean> {
    PokeOutDialogPresenter dialog;

    @Override
    public void call(Subscriber<? super Boolean> subscriber) {
        subscribe(subscriber);
    }

    public StringBooleanOnSubscribe(Context context, String text) {
        this.dialog = new PokeOutDialogPresenter(context, text);
    }




    public void subscribe(final Subscriber<? super Boolean> subscriber) {
        // An unsubscribed subscriber causes no dialog to open. Otherwise each onResult becomes
        // onNext and then onCompleted.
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
