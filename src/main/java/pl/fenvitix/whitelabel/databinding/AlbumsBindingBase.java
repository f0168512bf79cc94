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
    /**
     * The names the presenters use for the views above; each is the same view as the field it is
     * assigned from in the constructor.
     */
    public final RecyclerView recyclerView;
    public final ProgressBar progressBar;

    protected AlbumsBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
        , RecyclerView albumRecycler, ProgressBar progress) {
        super(bindingComponent, root, localFieldCount);
        this.albumRecycler = albumRecycler;
        this.progress = progress;
        this.recyclerView = albumRecycler;
        this.progressBar = progress;
    }
}
