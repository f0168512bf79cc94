/*
 * Hides the soft keyboard from the search view whenever a CancelSignal is published on the event
 * bus.
 */
package pl.fenvitix.whitelabel.activity.search;

import android.content.Context;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;

import pl.fenvitix.whitelabel.activity.BaseActivity;
import pl.fenvitix.whitelabel.data.CancelSignal;

public class SearchActivityPresenter extends BaseActivity<SearchActivityView> {

    SearchActivityPresenter() {
        super();
    }

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        // The view is captured once here, so later signals act on this instance even if another
        // view is taken afterwards.
        final SearchActivityView view = getView();
        addLoadSubscription(eventBus.ofType(CancelSignal.class).subscribe(cs -> hideKeyboard(view, cs)));
    }

    private void hideKeyboard(SearchActivityView view, CancelSignal cs) {
        InputMethodManager imm = (InputMethodManager) activityProvider.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flags 0 requests hiding with no extra conditions.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
