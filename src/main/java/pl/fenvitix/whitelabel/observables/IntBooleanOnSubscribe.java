/*
 * Relays the Boolean result of a WaitingForPasswordDialog, built with one int, to a subscriber.
 * The dialog exists from construction onward, is shown on each subscription, and its callback
 * sends the value and then completes.
 */
package pl.fenvitix.whitelabel.observables;

import android.content.Context;

import rx.Observable;
import rx.Subscriber;

import callbacks.ResultCallback;
import pl.fenvitix.whitelabel.components.dialogs.WaitingForPasswordDialog;

public class IntBooleanOnSubscribe implements Observable.OnSubscribe<Boolean> {
  WaitingForPasswordDialog dialog;

  @Override
  public void call(Subscriber<? super Boolean> subscriber) {
    subscribe(subscriber);
  }

  public IntBooleanOnSubscribe(Context context, int value) {
    this.dialog = new WaitingForPasswordDialog(context, value);
  }

  public void subscribe(final Subscriber<? super Boolean> subscriber) {
    // No dialog appears for an unsubscribed subscriber. Each callback result goes out as onNext
    // and then onCompleted.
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
