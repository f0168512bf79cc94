package pl.fenvitix.whitelabel.components.screens.horizontallist.viewmodel;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.k;

/**
 * Bindable state for the horizontal list screen. Assigning a field's value updates the views bound
 * to it.
 */
public class HorizontalListViewModel extends android.databinding.a_2 {
    /**
     * Title and subtitle start as empty strings, not null.
     */
    public ObservableField<String> title = new ObservableField<>("");
    public ObservableField<String> subtitle = new ObservableField<>("");
    /**
     * Starts at 11 until set otherwise; scrollPosition starts at 0.
     */
    public k columnCount = new k(11);
    public ObservableBoolean loading = new ObservableBoolean(false);
    public ObservableBoolean empty = new ObservableBoolean(false);
    public ObservableBoolean visible = new ObservableBoolean(true);
    public ObservableBoolean refreshing = new ObservableBoolean(false);
    public ObservableBoolean enabled = new ObservableBoolean(true);
    public k scrollPosition = new k(0);
    public ObservableBoolean error = new ObservableBoolean(false);
    public ObservableBoolean retryEnabled = new ObservableBoolean(false);
}
