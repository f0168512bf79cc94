/*
 * Relays the Boolean result of a SetPasswordDialog. The constructor parameters are text, four ints
 * and a flag, in exactly the order the dialog takes them. The factory's observeFlag reorders its
 * own arguments to match this order. Each subscription shows the one dialog built here.
 */
package pl.fenvitix.whitelabel.observables;

import android.content.Context;

import callbacks.ResultCallback;
import pl.fenvitix.whitelabel.components.dialogs.SetPasswordDialog;
import rx.Observable;
import rx.Subscriber;

public class ParamBooleanOnSubscribe implements Observable.OnSubscribe<Boolean> {
    SetPasswordDialog dialog;

    @Override
    public void call(Subscriber<? super Boolean> subscriber) {
        subscribe(subscriber);
    }

    public ParamBooleanOnSubscribe(Context context, String text, int first, int second, int third, int fourth, boolean flag) {
        dialog = new SetPasswordDialog(context, text, first, second, third, fourth, flag);
    }







    public void subscribe(final Subscriber<? super Boolean> subscriber) {
        // No dialog opens for an unsubscribed subscriber. Otherwise each result is sent and then
        // the stream completes.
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
