/*
 * Binds the gallery activity layout: mapBindings fills three slots (the GalleryActivityView root,
 * the toolbar and the container), and the two children go to ToolbarFrameBinding. With no
 * variables, the dirty flag only records whether a rebind is pending: invalidateAll sets it and
 * executeBindings clears it.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import pl.fenvitix.czater.R;

/**
 * Binds the gallery activity: a toolbar above the container. There are no bound expressions.
 */
public class GalleryActivityBinding extends ToolbarFrameBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.container, 2);
    }
    /**
     * Starts with all bits set, so hasPendingBindings reports true until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;
    private final pl.fenvitix.whitelabel.activity.gallery.GalleryActivityView galleryActivityView;

    public GalleryActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private GalleryActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes first because ToolbarFrameBinding takes the container before the toolbar.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.support.v7.widget.Toolbar) bindings[1]
            );
        this.galleryActivityView = (pl.fenvitix.whitelabel.activity.gallery.GalleryActivityView) bindings[0];
        this.galleryActivityView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags happens under this lock, so hasPendingBindings and
        // executeBindings see the same value.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        // Nothing is bound, so running the bindings only clears the flag; hasPendingBindings then
        // returns false until the next invalidateAll.
        synchronized(this) {
                mDirtyFlags = 0x0L;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no change ever asks for a rebind.
        return false;
    }

}
