/*
 * Emits the String produced by a SearchFilterDialog, which is built with the given
 * SearchCriteriaViewModel and list. The dialog is constructed once and shown each time the
 * Observable is subscribed. The callback converts its result into onNext followed by onCompleted.
 */
package pl.fenvitix.whitelabel.observables;

import android.content.Context;

import java.util.List;

import callbacks.ResultCallback;
import pl.fenvitix.whitelabel.components.dialogs.sheets.SearchFilterDialog;
import pl.fenvitix.whitelabel.components.screens.search.viewmodel.SearchCriteriaViewModel;
import rx.Observable;
import rx.Subscriber;

public class SearchStringOnSubscribe implements Observable.OnSubscribe<String> {
  SearchFilterDialog dialog;

  @Override
  public void call(Subscriber<? super String> subscriber) {
    subscribe(subscriber);
  }

  public SearchStringOnSubscribe(Context context, SearchCriteriaViewModel searchCriteriaViewModel, List<String> list) {
    this.dialog = new SearchFilterDialog(context, searchCriteriaViewModel, list);
  }

  public void subscribe(final Subscriber<? super String> subscriber) {
    // Subscribers that have already unsubscribed are skipped before show. After show, delivery
    // depends only on the callback being invoked.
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
