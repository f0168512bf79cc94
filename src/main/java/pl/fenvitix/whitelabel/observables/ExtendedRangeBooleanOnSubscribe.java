/*
 * Bridges a WaitingForAcceptDialog to an Observable of Boolean. The five ints given to the
 * constructor go to the dialog unchanged and in the same order. Each subscription shows that one
 * dialog, and the callback turns its answer into onNext plus onCompleted.
 */
package pl.fenvitix.whitelabel.observables;

import android.content.Context;

import callbacks.ResultCallback;
import pl.fenvitix.whitelabel.components.dialogs.WaitingForAcceptDialog;
import rx.Observable;
import rx.Subscriber;

public class ExtendedRangeBooleanOnSubscribe implements Observable.OnSubscribe<Boolean> {
  WaitingForAcceptDialog dialog;

  @Override
  public void call(Subscriber<? super Boolean> subscriber) {
    subscribe(subscriber);
  }

  public ExtendedRangeBooleanOnSubscribe(Context context, int first, int second, int third, int fourth, int fifth) {
    this.dialog = new WaitingForAcceptDialog(context, first, second, third, fourth, fifth);
  }

  public void subscribe(final Subscriber<? super Boolean> subscriber) {
    // The unsubscribed check happens only before the dialog opens. Once shown, the callback
    // forwards whatever result it receives.
    if (!subscriber.isUnsubscribed()) {
      this.dialog.show(null, true, new ResultCallback<Boolean>() {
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
