/*
 * Binds a LinearLayout-rooted popup with three text views, an edit text, cancel and send material
 * buttons and a progress bar, and no data variables. The public constructor gathers the views into
 * an eight-slot array, the private one casts them into the base fields, and the dirty flag guarded
 * by the instance lock shows whether a rebind is pending.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import pl.fenvitix.czater.R;

public class PhoneEmailPopupBinding extends PhoneEmailBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.textView2, 1);
        viewsWithIds.put(R.id.textView3, 2);
        viewsWithIds.put(R.id.phoneOrEmailEditText, 3);
        viewsWithIds.put(R.id.textView4, 4);
        viewsWithIds.put(R.id.popupCancelButton, 5);
        viewsWithIds.put(R.id.popupSendButton, 6);
        // The progress id fills the progressBar field, and popupCancelButton and popupSendButton
        // fill cancelButton and sendButton.
        viewsWithIds.put(R.id.progress, 7);
    }

    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public PhoneEmailPopupBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root at 0 and the seven ids at 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    private PhoneEmailPopupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes the edit text first, so slot 3 leads, followed by slots 5, 6 and 7 and
        // then the text views at 1, 2 and 4.
        super(bindingComponent, root, 0
                , (android.widget.EditText) bindings[3]
                , (android.support.design.button.MaterialButton) bindings[5]
                , (android.support.design.button.MaterialButton) bindings[6]
                , (android.widget.ProgressBar) bindings[7]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // The layout binds no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // A locked write by invalidateAll either comes before this clear or after it and sets
            // the flag again, so no request is dropped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // the layout has no variables to bind
    }

}
