/*
 * Binds a CoordinatorLayout-rooted match screen of sixteen views, among them two HexImageView
 * pictures, chance and value texts and action views, with no data variables. The public
 * constructor maps the view tree into a seventeen-slot array and the private one casts each slot
 * into the base class's fields, then tags the root and schedules the first rebind through the
 * shared dirty flag.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;

import pl.fenvitix.czater.R;

public class MatchCoordinatorBinding extends MatchBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots here belong to this layout alone: pokes sits at 2 because container takes 1, whereas
     * MatchFrameBinding numbers the same ids differently, so slot numbers must not be copied
     * between the two classes.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.container, 1);
        viewsWithIds.put(R.id.pokes, 2);
        viewsWithIds.put(R.id.matchTitle, 3);
        viewsWithIds.put(R.id.contentLayout, 4);
        viewsWithIds.put(R.id.valueFirst, 5);
        viewsWithIds.put(R.id.valueSecond, 6);
        viewsWithIds.put(R.id.matchLayout, 7);
        viewsWithIds.put(R.id.backgroundImage, 8);
        viewsWithIds.put(R.id.ownImage, 9);
        viewsWithIds.put(R.id.matchImage, 10);
        viewsWithIds.put(R.id.chanceLabel, 11);
        viewsWithIds.put(R.id.chanceValue, 12);
        viewsWithIds.put(R.id.buttonContainer, 13);
        viewsWithIds.put(R.id.action, 14);
        viewsWithIds.put(R.id.showProfile, 15);
        viewsWithIds.put(R.id.showConversation, 16);
    }

    private final CoordinatorLayout rootLayout;
    private long dirtyFlags = -1L;

    public MatchCoordinatorBinding(DataBindingComponent bindingComponent, View root) {
        // Seventeen slots: the root at 0 plus sixteen ids at 1 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, includes, viewsWithIds));
    }

    private MatchCoordinatorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the alphabetical order of the id names (action, backgroundImage,
        // buttonContainer, and so on to valueSecond), not slot order, so action's slot 14 comes
        // first and container's slot 1 sixth. The action, showProfile and showConversation views
        // are cast only to View, so any view type fits those ids.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[14]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.FrameLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[4]
                , (pl.fenvitix.whitelabel.views.HexImageView) bindings[10]
                , (android.widget.FrameLayout) bindings[7]
                , (android.widget.TextView) bindings[3]
                , (pl.fenvitix.whitelabel.views.HexImageView) bindings[9]
                , (android.widget.LinearLayout) bindings[2]
                , (android.view.View) bindings[16]
                , (android.view.View) bindings[15]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
        );
        this.rootLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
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
            // Nonzero means a rebind is still due: -1L from construction, 1 after invalidateAll, 0
            // after executeBindings.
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
