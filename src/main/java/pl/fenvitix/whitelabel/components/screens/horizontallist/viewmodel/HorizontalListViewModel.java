/*
 * Holds the horizontal list screen's bindable state as public observable fields with starting
 * values, and each set() on one notifies whatever observes it. Every field starts at false, 0 or
 * an empty string, except columnCount at 11 and visible and enabled at true; each alias starts
 * with its source's value.
 */
package pl.fenvitix.whitelabel.components.screens.horizontallist.viewmodel;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;

public class HorizontalListViewModel extends android.databinding.BaseObservable {
    public ObservableField<String> title = new ObservableField<>("");
    public ObservableField<String> subtitle = new ObservableField<>("");
    public ObservableInt columnCount = new ObservableInt(11);
    public ObservableBoolean loading = new ObservableBoolean(false);
    public ObservableBoolean empty = new ObservableBoolean(false);
    public ObservableBoolean visible = new ObservableBoolean(true);
    public ObservableBoolean refreshing = new ObservableBoolean(false);
    public ObservableBoolean enabled = new ObservableBoolean(true);
    public ObservableInt scrollPosition = new ObservableInt(0);
    public ObservableBoolean error = new ObservableBoolean(false);
    public ObservableBoolean retryEnabled = new ObservableBoolean(false);
    public ObservableInt age = new ObservableInt(0);
    public ObservableBoolean female = new ObservableBoolean(false);
    public ObservableField<String> city = new ObservableField<>("");
    public ObservableBoolean favourite = new ObservableBoolean(false);
    public ObservableInt galleryCount = new ObservableInt(0);
    public ObservableBoolean pokeViewed = new ObservableBoolean(false);
    /**
     * The names the list binding reads; each is the same observable as the field it is set from.
     */
    public ObservableField<String> name = title;
    /**
     * Each alias must stay below its source: Java rejects reading a field by simple name in an
     * initializer before that field's declaration, as an illegal forward reference.
     */
    public ObservableField<String> location = city;
    public ObservableInt photoCount = galleryCount;
    public ObservableBoolean placeholderVisible = visible;
    /**
     * For example, searching.set(true) makes refreshing.get() return true because both names point
     * at one ObservableBoolean; assigning a new object to either public field would split the
     * pair.
     */
    public ObservableBoolean searching = refreshing;
    public ObservableBoolean profileIncomplete = enabled;
    public ObservableBoolean detailsHidden = error;
}
