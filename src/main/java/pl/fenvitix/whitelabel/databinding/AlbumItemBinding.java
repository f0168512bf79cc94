/*
 * Binds one album item to its layout. The constructor locates the views once. Each setItem call
 * stores the item, sets a dirty bit and requests a rebind. When executeBindings later runs, it
 * takes and clears the dirty bits under the lock and, if a relevant bit is set, copies the item's
 * name into title. Bit 0x1 marks a new item and bit 0x2 marks a full invalidation, and both are
 * tested by the same mask of 3.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.components.screens.albums.album.AlbumItem;
import pl.fenvitix.whitelabel.components.screens.albums.album.AlbumView;

public class AlbumItemBinding extends AlbumItemBaseBinding     {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These ids fill slots 2 and 3 of the mapped array. Slot 0 is the root and slot 1 is the
        // title, which is not listed here.
        sViewsWithIds.put(R.id.cover, 2);
        sViewsWithIds.put(R.id.gradient, 3);
    }
    private long mDirtyFlags = -1L;
    private final AlbumView albumView;

    public AlbumItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AlbumItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.albumView = (AlbumView) bindings[0];
        // The root and title tags are reset after mapping. setRootTag then records this binding on
        // the root view, and invalidateAll schedules the first bind.
        this.albumView.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment overwrites rather than ORs, so a pending 0x1 bit is lost.
                // executeBindings tests the mask 3, so the next bind still reads the item.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // 43 is the only id this binding accepts. Any other id returns false and leaves the item
        // unchanged.
        if (43 == variableId) {
            setItem((AlbumItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(AlbumItem item) {
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AlbumItem item = this.item;
        String itemName = null;
        // For example, after construction the flags are 0x2 and setItem makes them 0x3. Since 0x3
        // & 3 is nonzero, the name is read. A null item leaves itemName null, so the title is
        // given null text.
        if ((dirtyFlags & 3) != 0) {

                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                }
        }
        if ((dirtyFlags & 3) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemName);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
