/*
 * Holds the two views shared by bottom-navigation layouts: a BottomNavigationView and a
 * RecyclerView for the menu. The subclass that located them passes them in, and localFieldCount
 * goes unchanged to ViewDataBinding.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BottomNavigationBinding extends ViewDataBinding {

    public final BottomNavigationView bottomNavigationView;
    public final RecyclerView menuRecycler;

    protected BottomNavigationBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, BottomNavigationView bottomNavigationView, RecyclerView menuRecycler) {
        super(bindingComponent, root, localFieldCount);
        this.bottomNavigationView = bottomNavigationView;
        this.menuRecycler = menuRecycler;
    }

}
