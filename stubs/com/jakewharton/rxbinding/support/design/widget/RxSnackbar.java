// Stand-in for com.jakewharton.rxbinding.support.design.widget.RxSnackbar (rxbinding-design 1.x), written
// from the app's caller (components/panes/messagebox/MessageBoxPresenter) because no registry here serves
// rxbinding-design; it follows the served rxbinding 1.0.1 jars' pattern (checkNotNull, Observable.create
// with an OnSubscribe that removes its listener in a MainThreadSubscription).
package com.jakewharton.rxbinding.support.design.widget;

import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;

import rx.Observable;

import static com.jakewharton.rxbinding.internal.Preconditions.checkNotNull;

public final class RxSnackbar {

    /**
     * An observable of the dismiss events of {@code view}: each emits the event code
     * (Snackbar.Callback.DISMISS_EVENT_*).
     */
    @CheckResult @NonNull
    public static Observable<Integer> dismisses(@NonNull Snackbar view) {
        checkNotNull(view, "view == null");
        return Observable.create(new SnackbarDismissesOnSubscribe(view));
    }

    private RxSnackbar() {
        throw new AssertionError("No instances.");
    }
}
