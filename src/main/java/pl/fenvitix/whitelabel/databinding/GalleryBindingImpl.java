/*
 * Connects a gallery layout to its pager, close icon and paginator views without binding data. The
 * constructor resolves the views by id into the base class, keeps the root frame and calls
 * invalidateAll, which sets one dirty bit and schedules a rebind. executeBindings only clears that
 * bit, since no view here takes a bound value.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.views.GalleryViewPager;

public class GalleryBindingImpl extends GalleryBaseBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        viewIdIndexes.put(R.id.view_pager, 1);
        viewIdIndexes.put(R.id.close, 2);
        viewIdIndexes.put(R.id.paginatorLayout, 3);
    }

    private final FrameLayout rootFrame;
    /**
     * Begins with all bits set; the constructor's invalidateAll replaces it with 0x1 right away.
     */
    private long dirtyFlags = -1;

    public GalleryBindingImpl(final DataBindingComponent bindingComponent, View contextView) {
        // Four slots: index 0 for the root frame and 1 to 3 from viewIdIndexes. The base
        // constructor takes them in close, paginator, pager order, not in slot order.
        this(bindingComponent, contextView, mapBindings(bindingComponent, contextView, 4, includes, viewIdIndexes));
    }

    private GalleryBindingImpl(DataBindingComponent bindingComponent, View contextView, Object[] mapBindings) {
        super(bindingComponent,
            contextView,
            0
            , (ImageView) mapBindings[2]
            , (LinearLayout) mapBindings[3]
            , (GalleryViewPager) mapBindings[1]
        );
        this.rootFrame = (FrameLayout) mapBindings[0];
        // Once the root has been located its tag is cleared, and setRootTag then ties the root
        // view back to this binding.
        this.rootFrame.setTag(null);
        setRootTag(contextView);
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
        switch (localFieldId) {
            case 0: {
                return false;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
