/*
 * Builds the views of a profile photo page layout: mapBindings walks the inflated tree once and
 * fills an eight-slot array, with the root at index 0 and each id-listed view at the index
 * sViewsWithIds gives it. The constructor hands those views to ProfileItemBindingBase and then
 * queues the first, empty binding pass.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import pl.fenvitix.czater.R;

/**
 * Binds a user profile photo page. There are no bound expressions.
 */
public class ProfileItemBinding extends ProfileItemBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each index must match the argument order used in the private constructor; description at
        // 7, for example, becomes descView.
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.toggle, 2);
        sViewsWithIds.put(R.id.trash, 3);
        sViewsWithIds.put(R.id.content, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.message, 6);
        sViewsWithIds.put(R.id.description, 7);
    }
    /**
     * This is the page root at index 0; it hides the base's public imageView field, which holds
     * the photo at index 1.
     */
    private final pl.fenvitix.whitelabel.components.screens.userprofile.image.ImageView imageView;

    public ProfileItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ProfileItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ToggleButton) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        this.imageView = (pl.fenvitix.whitelabel.components.screens.userprofile.image.ImageView) bindings[0];
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
