/*
 * Abstract base of the message-box screen binding. The constructor receives five views: the icon,
 * list, refresh layout, title text and toolbar. It stores each view under two final field names,
 * so code using either name reaches the same object. It keeps no model and no other state.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class AbstractMessageBoxBinding extends ViewDataBinding {

    // views
    public final android.widget.ImageView messagesIcon;
    public final android.support.v7.widget.RecyclerView recycler;
    public final android.support.v4.widget.SwipeRefreshLayout swipeLayout;
    public final android.widget.TextView titleText;
    public final android.support.v7.widget.Toolbar toolbar;
    /**
     * The names the presenters use for the views above; each is the same view as the field it
     * is assigned from in the constructor.
     */
    public final android.widget.ImageView icon;
    public final android.support.v7.widget.RecyclerView list;
    public final android.support.v4.widget.SwipeRefreshLayout swipeRefresh;
    public final android.widget.TextView title;

    /**
     * The parameter order is not the field order: the recycler comes second and the title text
     * fourth. A subclass passing its mapped views must follow this signature.
     */
    protected AbstractMessageBoxBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView messagesIcon, RecyclerView recycler, SwipeRefreshLayout swipeLayout, TextView titleText, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.messagesIcon = messagesIcon;
        this.recycler = recycler;
        this.swipeLayout = swipeLayout;
        this.titleText = titleText;
        this.toolbar = toolbar;
        // The aliases are assigned from the same parameters as the primary fields, and all are
        // final, so the two names can never point at different views.
        this.icon = messagesIcon;
        this.list = recycler;
        this.swipeRefresh = swipeLayout;
        this.title = titleText;
    }
}
