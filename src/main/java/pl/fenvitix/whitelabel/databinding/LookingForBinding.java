/*
 * Binds the "looking for" page of the horizontal list: a two-slot bindings array holds the
 * LookingForView root in slot 0 and its image in slot 1, which ImageOnlyBindingBase keeps as
 * imageView.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import pl.fenvitix.czater.R;

/**
 * Binds the "looking for" horizontal list page. There are no bound expressions.
 */
public class LookingForBinding extends ImageOnlyBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
    }
    private final pl.fenvitix.whitelabel.components.screens.horizontallist.lookingfor.LookingForView lookingForView;

    public LookingForBinding(DataBindingComponent bindingComponent, View root) {
        // 2 sizes the array: the root plus the one id in sViewsWithIds. Adding another id needs a
        // larger size here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LookingForBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.lookingForView = (pl.fenvitix.whitelabel.components.screens.horizontallist.lookingfor.LookingForView) bindings[0];
        this.lookingForView.setTag(null);
        setRootTag(root);
        // Requests the first rebind as soon as the views are wired.
        invalidateAll();
    }
}
