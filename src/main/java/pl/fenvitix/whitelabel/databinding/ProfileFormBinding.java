/*
 * Keeps a profile form in step with a ProfileFormObservables model. setViewModel stores the model
 * and watches it, and executeBindings copies its enabled flag, age range, bindingId and two
 * sex-checked flags into the seek bar, the radio buttons and the image. Each observable has its
 * own registration slot, and a change sets one bit of mDirtyFlags. executeBindings takes and
 * clears those bits under the lock and re-applies only the views whose masks they hit.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.components.panes.listitems.profileform.ProfileFormView;
import pl.fenvitix.whitelabel.components.panes.listitems.profileform.bindings.ProfileFormObservables;
import pl.fenvitix.whitelabel.views.ExtendedRangeSeekBar;

public class ProfileFormBinding extends ProfileFormBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // These ids fill slots 5 to 12 of the 13-slot array. executeBindings never writes these
        // views, so their tags are left alone below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 5);
        sViewsWithIds.put(com.firebase.ui.R.id.title, 6);
        sViewsWithIds.put(R.id.description, 7);
        sViewsWithIds.put(R.id.sex_layout, 8);
        sViewsWithIds.put(R.id.sex_label_1, 9);
        sViewsWithIds.put(R.id.sex_label_2, 10);
        sViewsWithIds.put(R.id.age_container, 11);
        sViewsWithIds.put(R.id.age_label, 12);
    }

    private final ProfileFormView profileForm;
    /**
     * Bit meanings: 1 is enabled, 2 is age range, 4 is first sex checked, 8 is the model itself,
     * 0x10 is second sex checked and 0x20 is full invalidation. The starting value of -1 marks
     * everything as pending.
     */
    private long mDirtyFlags = -1L;

    public ProfileFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ProfileFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 passed as localFieldCount matches observable slots 0 to 4; slots 0 to 4 of the
        // array come from tags, which are cleared here.
        super(bindingComponent, root, 5, (ExtendedRangeSeekBar) bindings[3], (LinearLayout) bindings[11], (TextView) bindings[12], (LinearLayout) bindings[5], (TextView) bindings[7], (RadioButton) bindings[2], (TextView) bindings[9], (TextView) bindings[10], (LinearLayout) bindings[8], (ImageView) bindings[4], (TextView) bindings[6], (RadioButton) bindings[1]);

        this.ageSeekBar.setTag(null);
        this.firstSexRadio.setTag(null);
        profileForm = (ProfileFormView) bindings[0];
        profileForm.setTag(null);
        this.imageView.setTag(null);
        this.secondSexRadio.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is in every mask that executeBindings tests (0x28, 0x29, 0x2a, 0x2c, 0x38), so
            // one pass after this re-applies every bound view.
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 18 is the only variable id accepted; any other id returns false, and a value that is not
        // a ProfileFormObservables fails the cast with ClassCastException.
        if (18 == variableId) {
            setViewModel((ProfileFormObservables) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ProfileFormObservables viewModel) {
        // Slot 3 watches the model object. Passing null drops the listener on an earlier model,
        // and a new model replaces that listener.
        updateRegistration(3, viewModel);

        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 8 is in every mask, so a new model forces all views to be recomputed and slots
            // 0, 1, 2 and 4 to be re-registered against the new model's fields.
            mDirtyFlags |= 8;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls. An unknown slot returns false, so no
        // rebind follows.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelEnabled((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelAgeRange((ObservableInt) object, fieldId);
            case 2:
                return onChangeViewModelFirstSexChecked((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeViewModel((ProfileFormObservables) object, fieldId);
            case 4:
                return onChangeViewModelSecondSexChecked((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelEnabled(ObservableBoolean viewModel, int fieldId) {
        // fieldId 0 is the whole-object change that ObservableBoolean.set reports. Any other id is
        // ignored and returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelAgeRange(ObservableInt viewModel, int fieldId) {
        // Same rule; bit 2 hits only mask 0x2a, so only the seek bar's maximum is reapplied.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelFirstSexChecked(ObservableBoolean viewModel, int fieldId) {
        // Bit 4 hits only mask 0x2c, so only the first radio button is updated.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModel(ProfileFormObservables viewModel, int fieldId) {
        // Bit 8 is in every mask, so a whole-model change recomputes every bound view.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelSecondSexChecked(ObservableBoolean viewModel, int fieldId) {
        // Bit 0x10 hits only mask 0x38, so only the second radio button is updated.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10;
            }
            return true;
        } else {
            return false;
        }
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags in one locked step means a change arriving during this
            // pass sets a new bit and triggers another rebind instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        ObservableBoolean viewModelEnabledGet = null;
        float imageViewAndroidDrawableTintEnabledImageViewAndroidColorPrimaryOpacity50 = 0;
        ObservableInt viewModelAgeRange = null;
        ObservableBoolean viewModelFirstSexChecked = null;
        boolean viewModelFirstSexCheckedGet = false;
        boolean imageViewAndroidDrawableTintEnabled = false;
        boolean viewModelSecondSexCheckedGet = false;
        ObservableBoolean viewModelSecondSexChecked = null;
        int viewModelAgeRangeGet = 0;
        int viewModelAgeRangeGet1 = 0;
        ProfileFormObservables viewModel = this.mViewModel;

        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: when only the age range changes, dirtyFlags is 2, and 2 & 0x29 is 0, so
            // this block and the image update are skipped.
            if ((dirtyFlags & 0x29L) != 0) {

                if (viewModel != null) {
                    viewModelEnabledGet = viewModel.getEnabled();
                }
                // Registering again on each pass follows the model's current enabled observable.
                // With a null model it registers null, and the flag stays false.
                updateRegistration(0, viewModelEnabledGet);

                if (viewModelEnabledGet != null) {
                    imageViewAndroidDrawableTintEnabled = viewModelEnabledGet.get();
                }
                if ((dirtyFlags & 0x29L) != 0) {
                    if (imageViewAndroidDrawableTintEnabled) {
                        dirtyFlags |= 0x80;
                    } else {
                        dirtyFlags |= 0x40;
                    }
                }

                // disabled image is shown half transparent
                imageViewAndroidDrawableTintEnabledImageViewAndroidColorPrimaryOpacity50 = imageViewAndroidDrawableTintEnabled ? 1.0f : 0.5f;
            }
            if ((dirtyFlags & 0x2aL) != 0) {

                if (viewModel != null) {
                    viewModelAgeRange = viewModel.getAgeRange();
                }
                // Slot 1 tracks the age range; its value becomes the seek bar's selected maximum.
                updateRegistration(1, viewModelAgeRange);

                if (viewModelAgeRange != null) {
                    viewModelAgeRangeGet1 = viewModelAgeRange.get();
                }
            }
            if ((dirtyFlags & 0x2cL) != 0) {

                if (viewModel != null) {
                    viewModelFirstSexChecked = viewModel.getFirstSexChecked();
                }
                updateRegistration(2, viewModelFirstSexChecked);

                if (viewModelFirstSexChecked != null) {
                    viewModelFirstSexCheckedGet = viewModelFirstSexChecked.get();
                }
            }
            // bindingId has no observable slot and is read only when bit 8 or 0x20 is set. A later
            // change to it reaches the seek bar only after setViewModel, a whole-model change or
            // invalidateAll.
            if ((dirtyFlags & 0x28L) != 0) {

                if (viewModel != null) {
                    viewModelAgeRangeGet = viewModel.bindingId;
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                if (viewModel != null) {
                    viewModelSecondSexChecked = viewModel.getSecondSexChecked();
                }
                // Slot 4 follows secondSexChecked; a null observable leaves that radio button
                // unchecked.
                updateRegistration(4, viewModelSecondSexChecked);

                if (viewModelSecondSexChecked != null) {
                    viewModelSecondSexCheckedGet = viewModelSecondSexChecked.get();
                }
            }
        }
        // With a null model, this pass sets the maximum and minimum to 0, unchecks both radio
        // buttons, and disables the image at alpha 0.5.
        if ((dirtyFlags & 0x2aL) != 0) {
            this.ageSeekBar.setSelectedMaxValue(viewModelAgeRangeGet1);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.ageSeekBar.setSelectedMinValue(viewModelAgeRangeGet);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.firstSexRadio, viewModelFirstSexCheckedGet);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            this.imageView.setEnabled(imageViewAndroidDrawableTintEnabled);
            // View.setAlpha exists only from API level 11, so older devices get the enabled state
            // without the fade.
            if (getBuildSdkInt() >= 11) {
                this.imageView.setAlpha(imageViewAndroidDrawableTintEnabledImageViewAndroidColorPrimaryOpacity50);
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.secondSexRadio, viewModelSecondSexCheckedGet);
        }
    }
}
