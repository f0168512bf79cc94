/*
 * Binds a LinearLayout-rooted terms screen that adds a security image between the title and the
 * body text, with no data variables. Its five views fill a six-slot array and are cast into
 * DetailsBaseBinding's fields, and the root is tagged with this binding before the first rebind is
 * scheduled.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import pl.fenvitix.czater.R;

public class TermsSecurityBinding extends DetailsBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Because securityImage takes slot 2, the body, link and accept button sit one slot higher
     * than in TermsBinding, at 3, 4 and 5.
     */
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

    public TermsSecurityBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0 and the five ids at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private TermsSecurityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5, the accept button, goes first as a plain View, then the ImageView at 2, the link
        // at 4, the body at 3 and the title at 1.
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // the layout has no variables to bind
    }

}
