/*
 * Emits the String picked in a MenuSheetDialog. The dialog receives a Provider of MenuAdapter
 * rather than an adapter instance, so the dialog obtains the adapter itself. Each subscription
 * shows the same dialog, and its callback sends the result and completes.
 */
package pl.fenvitix.whitelabel.observables;

import android.content.Context;

import javax.inject.Provider;

import callbacks.ResultCallback;
import pl.fenvitix.whitelabel.components.dialogs.sheets.MenuSheetDialog;
import pl.fenvitix.whitelabel.components.panes.menu.MenuAdapter;
import rx.Observable;
import rx.Subscriber;

public class MenuStringOnSubscribe implements Observable.OnSubscribe<String> {
  MenuSheetDialog dialog;

  @Override
  public void call(Subscriber<? super String> subscriber) {
    subscribe(subscriber);
  }

  public MenuStringOnSubscribe(Context context, Provider<MenuAdapter> menuAdapterProvider) {
    this.dialog = new MenuSheetDialog(context, menuAdapterProvider);
  }

  public void subscribe(final Subscriber<? super String> subscriber) {
    // An unsubscribed subscriber gets no menu. For the others, every onResult becomes onNext
    // followed by onCompleted.
    if (!subscriber.isUnsubscribed()) {
      this.dialog.show(null, true, new ResultCallback<String>() {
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
