/*
 * Holds the vertical list screen's background image, its scroll container and its recycler view.
 * It also declares two model fields that implementations receive through the abstract setters.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import pl.fenvitix.whitelabel.components.screens.verticallist.viewmodel.VerticalListItemViewModel;
import pl.fenvitix.whitelabel.models.mint.MessagesIconViewModel;

public abstract class VerticalListBinding extends ViewDataBinding {
    // views
    public final ImageView backgroundImage;

    public final ScrollView bgContainer;

    public final RecyclerView recycler;

    // variables
    protected MessagesIconViewModel messagesIconViewModel;

    protected VerticalListItemViewModel verticalListViewModel;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observable slots the subclass may
     * register. The three views are then stored as the subclass passes them.
     */
    protected VerticalListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            ImageView backgroundImage, ScrollView bgContainer, RecyclerView recycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundImage = backgroundImage;
        this.bgContainer = bgContainer;
        this.recycler = recycler;
    }

    /**
     * VerticalListBindingImpl stores this parameter in the verticalListViewModel field.
     */
    public abstract void setViewModel(VerticalListItemViewModel verticalList);

    public abstract void setMessagesIconViewModel(MessagesIconViewModel messagesIconViewModel);
}
