/*
 * Binds a photo item layout that has no variables. mapBindings fills a four-slot array with the
 * root PhotoView and three children found by id, and those children go to
 * PhotoSelectionBaseBinding as imageView, titleView and container. Each rebind only clears the
 * dirty flags, so no view is written after inflation.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.firebase.ui.R;

import pl.fenvitix.whitelabel.components.screens.albums.photolist.photo.PhotoView;

public class PhotoItemBinding extends PhotoSelectionBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers are indices into the bindings array: image is 1, selection_indicator is 2
        // and selected_count is 3. The constructor reorders them into the base class's parameter
        // order.
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(pl.fenvitix.czater.R.id.selection_indicator, 2);
        sViewsWithIds.put(pl.fenvitix.czater.R.id.selected_count, 3);
    }

    private final PhotoView photoView;
    private long mDirtyFlags = -1L;

    public PhotoItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PhotoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[3], (FrameLayout) bindings[2]);

        photoView = (PhotoView) bindings[0];
        // The root is found by its binding tag, which is cleared here; the children were found by
        // id and need no clearing.
        photoView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset in one locked step, so an invalidateAll on another thread
        // cannot slip in between and be lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
