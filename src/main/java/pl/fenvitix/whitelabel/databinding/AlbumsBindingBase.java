package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

/**
 * Holds the album list views. It has no bound variables, and both fields are set once.
 */
public abstract class AlbumsBindingBase extends ViewDataBinding {
    public final RecyclerView albumRecycler;
    public final ProgressBar progress;

    protected AlbumsBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
        , RecyclerView albumRecycler, ProgressBar progress) {
        super(bindingComponent, root, localFieldCount);
        this.albumRecycler = albumRecycler;
        this.progress = progress;
    }
}
