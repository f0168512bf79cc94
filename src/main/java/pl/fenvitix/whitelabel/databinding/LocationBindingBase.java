package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import pl.fenvitix.whitelabel.components.panes.location.viewmodel.LocationViewModel;

/**
 * Base for the location pane: the current / custom location radio buttons, their group, and the
 * city input with its layout, plus the LocationViewModel bound through setModel.
 */
public abstract class LocationBindingBase extends ViewDataBinding {

    public final RadioButton currentLocationButton;
    public final RadioButton cityButton;
    public final RadioGroup locationSourceGroup;
    public final AutoCompleteTextView cityInput;
    public final TextInputLayout cityInputLayout;
    /**
     * Stays null until setModel is called.
     */
    protected LocationViewModel locationItem;

    protected LocationBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
            RadioButton currentLocationButton, RadioButton cityButton, RadioGroup locationSourceGroup,
            AutoCompleteTextView cityInput, TextInputLayout cityInputLayout) {
        super(bindingComponent, root, localFieldCount);
        this.currentLocationButton = currentLocationButton;
        this.cityButton = cityButton;
        this.locationSourceGroup = locationSourceGroup;
        this.cityInput = cityInput;
        this.cityInputLayout = cityInputLayout;
    }

    public abstract void setModel(LocationViewModel model);
}
