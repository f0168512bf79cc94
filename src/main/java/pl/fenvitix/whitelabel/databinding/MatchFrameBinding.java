/*
 * Binds a FrameLayout-rooted match screen with the same views as MatchCoordinatorBinding except
 * the container, and no data variables. Views are mapped into a sixteen-slot array and cast into
 * the base class's fields in the order that class takes them, and a dirty flag under the instance
 * lock tracks whether a rebind is pending.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import pl.fenvitix.czater.R;

public class MatchFrameBinding extends MatchBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slot numbers are this layout's own: with no container id, pokes takes 1 and the rest shift,
     * and chanceLabel and chanceValue come before matchLayout.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.pokes, 1);
        viewsWithIds.put(R.id.matchTitle, 2);
        viewsWithIds.put(R.id.contentLayout, 3);
        viewsWithIds.put(R.id.valueFirst, 4);
        viewsWithIds.put(R.id.valueSecond, 5);
        viewsWithIds.put(R.id.chanceLabel, 6);
        viewsWithIds.put(R.id.chanceValue, 7);
        viewsWithIds.put(R.id.matchLayout, 8);
        viewsWithIds.put(R.id.backgroundImage, 9);
        viewsWithIds.put(R.id.ownImage, 10);
        viewsWithIds.put(R.id.matchImage, 11);
        viewsWithIds.put(R.id.buttonContainer, 12);
        viewsWithIds.put(R.id.action, 13);
        viewsWithIds.put(R.id.showProfile, 14);
        viewsWithIds.put(R.id.showConversation, 15);
    }

    private final FrameLayout rootLayout;
    private long dirtyFlags = -1L;

    public MatchFrameBinding(DataBindingComponent bindingComponent, View root) {
        // Sixteen slots: the root at 0 and the fifteen ids at 1 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includes, viewsWithIds));
    }

    private MatchFrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The sixth argument, which MatchCoordinatorBinding fills with its container view, gets
        // null because this layout maps no container, so that field is null for this binding. The
        // others follow alphabetical id-name order, e.g. action from slot 13 first and valueSecond
        // from slot 5 last.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[13]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , null
                , (android.widget.LinearLayout) bindings[3]
                , (pl.fenvitix.whitelabel.views.HexImageView) bindings[11]
                , (android.widget.FrameLayout) bindings[8]
                , (android.widget.TextView) bindings[2]
                , (pl.fenvitix.whitelabel.views.HexImageView) bindings[10]
                , (android.widget.LinearLayout) bindings[1]
                , (android.view.View) bindings[15]
                , (android.view.View) bindings[14]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
        );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);

        // Sets the flag and requests a rebind; with no variables, the rebind only clears the flag
        // again.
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
