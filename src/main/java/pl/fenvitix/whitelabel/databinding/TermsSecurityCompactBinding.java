/*
 * Binds a compact terms layout rooted at a LinearLayout, with a title, security image, body text,
 * link text and accept button, and no data variables. Ids map to the same slots as in
 * TermsSecurityBinding; the slots are cast into DetailsBaseBinding's fields, and an
 * instance-locked dirty flag tracks pending rebinds.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import pl.fenvitix.czater.R;

public class TermsSecurityCompactBinding extends DetailsBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.termsTitleText, 1);
        viewsWithIds.put(R.id.securityImage, 2);
        viewsWithIds.put(R.id.termsText, 3);
        viewsWithIds.put(R.id.termsLinkText, 4);
        viewsWithIds.put(R.id.acceptTermsButton, 5);
    }

    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public TermsSecurityCompactBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots are needed so the accept button at 5 has a place beside the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private TermsSecurityCompactBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Unlike TermsCompactBinding, the second argument here gets the ImageView from slot 2
        // rather than null.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[5]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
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
            // The flag is copied and zeroed in one locked block, so hasPendingBindings turns false
            // only after this point and a later invalidateAll sets it again.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // the layout has no variables to bind
    }

}
