/*
 * Gives typed access to the VIP screen's action button, description text, paginator row, toolbar
 * and view pager. It also declares the single VipContent2 variable that a subclass binds into
 * them.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import pl.fenvitix.whitelabel.components.screens.vip.model.VipContent2;

public abstract class VipBinding extends ViewDataBinding {
    // views
    public final Button actionButton;
    public final TextView descriptionText;
    public final LinearLayout paginatorLayout;
    public final Toolbar toolbar;
    public final ViewPager viewPager;

    // variables
    protected VipContent2 viewModel;

    /**
     * Stores the five views the subclass passes and forwards _localFieldCount to ViewDataBinding.
     * VipBindingImpl passes 0 and registers no observable.
     */
    protected VipBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            Button actionButton, TextView descriptionText, LinearLayout paginatorLayout,
            Toolbar toolbar, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.descriptionText = descriptionText;
        this.paginatorLayout = paginatorLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    /**
     * Implementations store the content and schedule a rebind that copies its rich title and
     * description into the views.
     */
    public abstract void setViewModel(VipContent2 viewModel);
}
