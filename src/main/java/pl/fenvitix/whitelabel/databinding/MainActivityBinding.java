/*
 * Abstract base binding for the main activity layout, exposing two frame containers, the
 * coordinator layout, the main activity view and the navigation view as final fields. A subclass
 * finds the views and passes them in, and the constructor hands the binding component, root and
 * observed-field count to ViewDataBinding before storing them.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.widget.FrameLayout;

import pl.fenvitix.whitelabel.activity.main.MainActivityView;

/**
 * Activity Binding Base
 */
public abstract class MainActivityBinding extends ViewDataBinding {


    public final FrameLayout bottomContainer;
    public final FrameLayout contentContainer;
    public final CoordinatorLayout coordinatorLayout;
    public final MainActivityView mainActivityView;
    public final NavigationView navigationView;

    protected MainActivityBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , FrameLayout contentContainer
            , CoordinatorLayout coordinatorLayout
            , MainActivityView mainActivityView
            ,NavigationView navigationView
    , FrameLayout frameLayout) {
        super(bindingComponent, root, localFieldCount);
        this.contentContainer = contentContainer;
        this.coordinatorLayout = coordinatorLayout;
        this.mainActivityView = mainActivityView;
        this.navigationView = navigationView;
        // bottomContainer takes the trailing frameLayout argument, so the two FrameLayout
        // arguments are positional: the first is the content container and the last is the bottom
        // one.
        this.bottomContainer = frameLayout;
    }




}
