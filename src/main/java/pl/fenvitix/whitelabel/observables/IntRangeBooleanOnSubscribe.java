/*
 * Wraps a PhotoVipDialog that is built from four ints, passed unchanged and in order, as an
 * Observable of Boolean. Subscribing opens the dialog, and the callback delivers its answer as one
 * value followed by completion on the subscriber.
 */
package pl.fenvitix.whitelabel.observables;

import android.content.Context;

import callbacks.ResultCallback;
import pl.fenvitix.whitelabel.components.dialogs.PhotoVipDialog;
import rx.Observable;
import rx.Subscriber;

public class IntRangeBooleanOnSubscribe implements Observable.OnSubscribe<Boolean> {
  PhotoVipDialog dialog;

  @Override
  public void call(Subscriber<? super Boolean> subscriber) {
    subscribe(subscriber);
  }

  public IntRangeBooleanOnSubscribe(Context context, int first, int second, int third, int fourth) {
    this.dialog = new PhotoVipDialog(context, first, second, third, fourth);
  }

  public void subscribe(final Subscriber<? super Boolean> subscriber) {
    // Show is skipped once the subscriber has unsubscribed. After that, the callback alone drives
    // onNext and onCompleted.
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
