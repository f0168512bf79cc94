/*
 * Wraps the inflated image pane so its child views can be read as fields: the public constructor
 * collects the views with mapBindings, and the private one passes them to DemoItemBindingBase and
 * registers the binding on the root.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import pl.fenvitix.czater.R;

/**
 * Binds the image pane. There are no bound expressions.
 */
public class DemoItemBinding extends DemoItemBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each id gets the bindings array slot that its cast reads below; for example R.id.action
        // is slot 5, cast to Button. Slot 0 holds the root pane, so numbering starts at 1.
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.text1, 3);
        sViewsWithIds.put(R.id.text2, 4);
        sViewsWithIds.put(R.id.action, 5);
    }
    private final pl.fenvitix.whitelabel.components.panes.image.ImageView imageView;

    public DemoItemBinding(DataBindingComponent bindingComponent, View root) {
        // 6 sizes the array: the root plus the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DemoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.imageView = (pl.fenvitix.whitelabel.components.panes.image.ImageView) bindings[0];
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
