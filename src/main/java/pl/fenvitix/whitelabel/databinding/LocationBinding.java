/*
 * Binds a location model to a city input and its surrounding input layout. setModel stores the
 * model, registers a change listener and marks the model dirty. onFieldChange turns each reported
 * property into its own dirty bit. executeBindings then pushes to the views only the values whose
 * bits are set. The bits are shared between the code reporting changes and the code binding, so
 * every read and write of them happens under the object's lock. The radio group and its two
 * buttons are only mapped and passed to the base; nothing here binds them.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.components.panes.location.LocationView;
import pl.fenvitix.whitelabel.components.panes.location.viewmodel.LocationViewModel;

public class LocationBinding extends LocationBindingBase  {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        // Maps the three views found by id into slots 3 to 5 of the array that mapBindings fills;
        // slots 0 to 2 hold the root view, the input layout and the input.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.location_mode, 3);
        viewsWithIds.put(R.id.current_location, 4);
        viewsWithIds.put(R.id.custom_location, 5);
    }
    // views
    private final LocationView locationView;
    // dirty flag
    private long dirtyFlags = -1;

    public LocationBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots are mapped in total: the three views located by tag plus the three ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    private LocationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioGroup) bindings[3]
            , (android.widget.AutoCompleteTextView) bindings[2]
            , (android.support.design.widget.TextInputLayout) bindings[1]
            );
        // After the mapping tags are cleared, invalidateAll schedules a first bind even if
        // setModel is never called. With a null model that first bind disables the input, sets its
        // text to null and shows the custom-location hint.
        this.cityInput.setTag(null);
        this.cityInputLayout.setTag(null);
        this.locationView = (LocationView) bindings[0];
        this.locationView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 18 is accepted; any other id returns false, which tells the caller the
        // variable does not belong to this layout.
        if (18 == variableId) {
            setModel((LocationViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public void setModel(LocationViewModel Location) {
        // Registering under local field 0 moves the change listener to this model, so its property
        // callbacks arrive in onFieldChange with local id 0.
        updateRegistration(0, Location);
        this.locationItem = Location;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies this binding's own listeners of id 18. The view update itself runs later, in
        // the rebind that is scheduled next, not inside this call.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLocationField((LocationViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Bit map: 0x1 means a new model or field 0 (all properties), while 0x2, 0x4 and 0x8 mean
     * fields 46, 8 and 40. Together with 0x10 from invalidateAll, these are the five bits in
     * executeBindings. Any other field returns false, so no rebind is requested.
     */
    private boolean onChangeLocationField(LocationViewModel LocationField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 46) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 40) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change reported while the views are
        // being set therefore adds fresh bits and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean locationHasItems = false;
        java.lang.String locationHint = null;
        java.lang.String locationText = null;
        boolean locationCurrent = false;
        pl.fenvitix.whitelabel.components.panes.location.viewmodel.LocationViewModel location = locationItem;

        // 0x1f is all five bits. Each inner mask combines 0x1 and 0x10 with a single field bit.
        // Example: a change of field 8 sets only 0x4, which matches only 0x15, so only
        // isLocationEnabled is read and only the input's enabled state is updated.
        if ((dirtyFlags & 0x1fL) != 0) {


            if (((dirtyFlags & 0x19L) != 0)) {
                    if (location != null) {
                        locationText = location.getLocationName();
                    }
            }
            if (((dirtyFlags & 0x15L) != 0)) {
                    if (location != null) {
                        locationHasItems = location.isLocationEnabled();
                    }
            }
            // With a null model locationCurrent stays false, so the custom-location hint is
            // chosen.
            if (((dirtyFlags & 0x13L) != 0)) {

                    if (location != null) {
                        locationCurrent = location.isCurrentLocation();
                    }
                if((dirtyFlags & 0x13L) != 0) {
                    if(locationCurrent) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // the hint tells whether the current or a custom location is entered
                    locationHint = ((locationCurrent) ? (this.cityInputLayout.getResources().getString(R.string.location_current_hint)) : (this.cityInputLayout.getResources().getString(R.string.location_custom_hint)));
            }
        }
        // Each view update uses the same mask as the value it reads, so a view whose input did not
        // change is left untouched.
        if ((dirtyFlags & 0x15L) != 0) {

            this.cityInput.setEnabled(locationHasItems);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.cityInput, locationText);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            this.cityInputLayout.setHint(locationHint);
        }
    }
}
