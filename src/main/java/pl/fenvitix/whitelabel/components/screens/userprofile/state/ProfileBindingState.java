/*
 * Observable holder with one loading flag, false at start, that data-bound layouts can watch.
 */
package pl.fenvitix.whitelabel.components.screens.userprofile.state;

import android.databinding.BaseObservable;
import android.databinding.ObservableBoolean;

public class ProfileBindingState extends BaseObservable {
    public ObservableBoolean loading = new ObservableBoolean(false);
}
