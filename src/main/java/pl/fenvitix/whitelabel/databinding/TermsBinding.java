/*
 * Binds a LinearLayout-rooted terms screen with a title, body text, link text and an accept
 * button, and no data variables. Its views fill a five-slot array that is cast into the
 * DetailsBaseBinding fields, and the instance-locked dirty flag tracks whether a rebind is
 * pending.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import pl.fenvitix.czater.R;

public class TermsBinding extends DetailsBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Each id maps to a slot; slot 0 is kept for the root, which the constructor reads as a
     * LinearLayout.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.termsTitleText, 1);
        viewsWithIds.put(R.id.termsText, 2);
        viewsWithIds.put(R.id.termsLinkText, 3);
        viewsWithIds.put(R.id.acceptTermsButton, 4);
    }

    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public TermsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private TermsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The second argument, which TermsSecurityBinding fills with its securityImage ImageView,
        // is null here because this layout has no such view. The accept button is passed as a
        // plain View from slot 4, then the link, body and title from slots 3, 2 and 1.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[4]
                , null
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // the layout has no variables to bind
    }

}
