/*
 * Connects an album-list layout to its views without binding any data: the constructor finds the
 * recycler and progress views by id, hands them to the base class and marks the binding dirty. Its
 * rebind pass only clears that dirty mark, so hasPendingBindings turns false after the first
 * executeBindings and stays false until invalidateAll runs again.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.components.screens.albums.AlbumsView;

public class AlbumsBindingImpl extends AlbumsBindingBase {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the array mapBindings returns; slot 0 is left for the root,
     * which the constructor reads as an AlbumsView.
     */
    private static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        viewIdIndexes.put(R.id.album_recycler, 1);
        viewIdIndexes.put(R.id.progress, 2);
    }

    private final AlbumsView albumsView;
    /**
     * Starts with every bit set, and the constructor's invalidateAll then narrows it to the single
     * bit 0x1.
     */
    private long dirtyFlags = -1;

    public AlbumsBindingImpl(final DataBindingComponent bindingComponent, View contextView) {
        // Three slots: the root plus the two ids in viewIdIndexes.
        this(bindingComponent, contextView, mapBindings(bindingComponent, contextView, 3, includes, viewIdIndexes));
    }

    private AlbumsBindingImpl(DataBindingComponent bindingComponent, View contextView, Object[] mapBindings) {
        super(bindingComponent,
            contextView,
            0
            , (RecyclerView) mapBindings[1]
            , (ProgressBar) mapBindings[2]
        );
        this.albumsView = (AlbumsView) mapBindings[0];
        this.albumsView.setTag(null);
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
