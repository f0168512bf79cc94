/*
 * Binds one message-box row model to the row's avatar border, age, title, subtitle, three toggles
 * and action button. setItem stores the model and registers a listener. A new model, or a
 * model-wide notification with field id 0, sets bit 0x1, and invalidateAll sets 0x2, so every pass
 * recomputes the whole row. In executeBindings the indefinite-matching flag decides most of the
 * row: it disables the actions, unchecks the toggles, hides the age and replaces the title. The
 * favorite, muted, highlighted and title getters are called only when that flag is off. The flags
 * are read and cleared under the object's lock.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.components.panes.messagebox.item.model.MessageBoxModel;

public class MessageBoxItemBinding extends AbstractMessageBoxItemBinding  {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // Only the description grid and the button container are mapped by id, into slots 9 and
        // 10. Slots 0 to 8 hold the views found by binding tag.
        viewsWithIds.put(R.id.description, 9);
        viewsWithIds.put(R.id.button_container, 10);
    }
    // dirty flag
    private long dirtyFlags = -1;

    public MessageBoxItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }
    private MessageBoxItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are picked in the base constructor's parameter order, not slot order; for
        // example, slot 8 is the mute toggle, passed third. The two id-mapped layouts are not
        // among the views whose tags are cleared below.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (pl.fenvitix.whitelabel.views.HexImageView) bindings[1]
            , (android.widget.ToggleButton) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.support.v7.widget.GridLayout) bindings[9]
            , (android.widget.ToggleButton) bindings[5]
            , (android.widget.Button) bindings[7]
            , (pl.fenvitix.whitelabel.components.panes.messagebox.item.MessageBoxItemView) bindings[0]
            , (android.widget.ToggleButton) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.ageView.setTag(null);
        this.avatar.setTag(null);
        this.muteToggle.setTag(null);
        this.checkToggle.setTag(null);
        this.actionButton.setTag(null);
        this.itemView.setTag(null);
        this.selectToggle.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2, which lies inside the 0x3 mask. A full pass therefore recomputes
                // every value and updates every view.
                dirtyFlags = 0x2L;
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
        // Only variable id 10 is accepted; any other id returns false.
        if (10 == variableId) {
            setItem((MessageBoxModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public void setItem(MessageBoxModel Item) {
        // Registers under local field 0, so the model's change callbacks arrive in onFieldChange
        // with local id 0.
        updateRegistration(0, Item);
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((MessageBoxModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(MessageBoxModel Item, int fieldId) {
        // Only field id 0 marks the row dirty. Any other reported field returns false and triggers
        // no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are snapshotted and cleared under the lock, so a change reported during the
        // pass adds new bits and gets its own pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean itemIndefiniteMatching = false;
        boolean itemFavoriteVisible = false;
        boolean itemMuteVisible = false;
        java.lang.Integer itemAge = null;
        int itemColor = 0;
        java.lang.String ageText = null;
        int ageVisibility = 0;
        int checkToggleVisibility = 0;
        int muteToggleVisibility = 0;
        int subtitleVisibility = 0;
        boolean actionEnabled = false;
        boolean itemHighlighted = false;
        boolean itemFavorite = false;
        boolean itemMuted = false;
        java.lang.String itemTitle = null;
        java.lang.String titleText = null;
        boolean selectChecked = false;
        pl.fenvitix.whitelabel.components.panes.messagebox.item.model.MessageBoxModel item = this.item;

        if ((dirtyFlags & 0x3L) != 0) {


                    // These five values are read on every pass. With a null item they keep their
                    // defaults: age null, both toggles hidden, color 0 and not indefinitely
                    // matching.
                    if (item != null) {
                        itemAge = item.getAge();
                        itemFavoriteVisible = item.isFavoriteVisible();
                        itemMuteVisible = item.isMuteVisible();
                        itemColor = item.getColor();
                        itemIndefiniteMatching = item.isIndefiniteMatching();
                    }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemFavoriteVisible) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemMuteVisible) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // Of the bits set in these steps, only 0x1000 is read later. It is set when the item
            // is not indefinitely matching, and it allows the title to be fetched.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemIndefiniteMatching) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x10000L;
                }
            }
                // The formatted age is computed on every pass, even when ageVisibility below hides
                // the age view.
                ageText = this.ageView.getResources().getString(R.string.age_format, itemAge);
                // 0 and 8 are View.VISIBLE and View.GONE, so each toggle shows only when the model
                // reports it as visible.
                checkToggleVisibility = ((itemFavoriteVisible) ? (0) : (8));
                muteToggleVisibility = ((itemMuteVisible) ? (0) : (8));
                // an indefinitely matching item hides its age, shows the subtitle and disables the actions
                actionEnabled = !itemIndefiniteMatching;
                ageVisibility = ((itemIndefiniteMatching) ? (8) : (0));
                subtitleVisibility = ((itemIndefiniteMatching) ? (0) : (8));
            // Bits 0x80, 0x800 and 0x8000 are set only when the actions are enabled. They gate the
            // favorite, muted and highlighted reads below, so for a disabled row those getters are
            // never called and the values stay false.
            if((dirtyFlags & 0x3L) != 0) {
                if(actionEnabled) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                }
            }
        }
        if ((dirtyFlags & 0x8000L) != 0) {
                if (item != null) {
                    itemHighlighted = item.isHighlighted();
                }
        }
        if ((dirtyFlags & 0x80L) != 0) {
                if (item != null) {
                    itemFavorite = item.isFavorite();
                }
        }
        if ((dirtyFlags & 0x800L) != 0) {
                if (item != null) {
                    itemMuted = item.isMuted();
                }
        }
        // The title is fetched only for an item that is not indefinitely matching; otherwise
        // itemTitle stays null and is not used.
        if ((dirtyFlags & 0x1000L) != 0) {
                if (item != null) {
                    itemTitle = item.getTitle();
                }
        }
        // Example: an indefinitely matching item gives a disabled action button, age GONE,
        // subtitle VISIBLE and the reminder_matching_label_2 title. All three toggles are
        // unchecked. A normal item instead shows its age, hides the subtitle, and takes its title
        // and checked states from the model.
        if ((dirtyFlags & 0x3L) != 0) {
                if (!actionEnabled) {
                    itemFavorite = false;
                }
                if (!actionEnabled) {
                    itemMuted = false;
                }
                titleText = ((itemIndefiniteMatching) ? (this.titleView.getResources().getString(R.string.reminder_matching_label_2)) : (itemTitle));
                // The select toggle mirrors the highlighted state only while actions are enabled.
                selectChecked = ((actionEnabled) ? (itemHighlighted) : (false));
        }
        // All view updates share the 0x3 mask and run together. The avatar border receives the
        // model's color value unchanged, which is 0 for a null item.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.ageView, ageText);
            this.ageView.setVisibility(ageVisibility);
            this.avatar.setBorderColor(itemColor);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.muteToggle, itemMuted);
            this.muteToggle.setVisibility(muteToggleVisibility);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkToggle, itemFavorite);
            this.checkToggle.setVisibility(checkToggleVisibility);
            this.actionButton.setEnabled(actionEnabled);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.selectToggle, selectChecked);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleText);
            this.subtitleView.setVisibility(subtitleVisibility);
        }
    }
}
