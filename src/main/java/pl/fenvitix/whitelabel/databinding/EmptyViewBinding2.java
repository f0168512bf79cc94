/*
 * Binds the empty page of the horizontal list: mapBindings fills a two-slot array, with the
 * EmptyView root in slot 0 and the image in slot 1, and the image goes up to ImageBindingBase.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import pl.fenvitix.czater.R;

/**
 * Binds the empty horizontal list page. There are no bound expressions.
 */
public class EmptyViewBinding2 extends ImageBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
    }
    private final pl.fenvitix.whitelabel.components.screens.horizontallist.empty.EmptyView emptyView;

    public EmptyViewBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private EmptyViewBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.emptyView = (pl.fenvitix.whitelabel.components.screens.horizontallist.empty.EmptyView) bindings[0];
        // Clearing the root's tag drops the marker that mapBindings matched on, and setRootTag
        // then stores this binding on the root so it can be found from the view.
        this.emptyView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
