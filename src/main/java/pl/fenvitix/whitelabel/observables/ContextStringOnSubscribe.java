/*
 * Exposes the String result of a ConversationSheetDialog as an Observable. The dialog is built
 * once in the constructor and shown on each subscription. The anonymous callback is the only path
 * by which values or completion reach the subscriber.
 */
package pl.fenvitix.whitelabel.observables;

import android.content.Context;

import callbacks.ResultCallback;
import pl.fenvitix.whitelabel.components.dialogs.sheets.ConversationSheetDialog;
import rx.Observable;
import rx.Subscriber;

public class ContextStringOnSubscribe implements Observable.OnSubscribe<String> {
    ConversationSheetDialog dialog;

    @Override
    public void call(Subscriber<? super String> subscriber) {
        subscribe(subscriber);
    }

    public ContextStringOnSubscribe(Context context) {
        this.dialog = new ConversationSheetDialog(context);
    }

    public void subscribe(final Subscriber<? super String> subscriber) {
        // Skipping show for an unsubscribed subscriber avoids opening a dialog whose answer nobody
        // reads. onNext must come before onCompleted, because nothing is delivered after
        // completion.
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
