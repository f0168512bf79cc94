/*
 * Abstract base of the binding for one message-box list row. It stores eleven views passed in by a
 * subclass, plus the row model that the subclass sets through setItem. The view fields are final,
 * so only the model can change over the life of the binding.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.GridLayout;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import pl.fenvitix.whitelabel.components.panes.messagebox.item.MessageBoxItemView;
import pl.fenvitix.whitelabel.components.panes.messagebox.item.model.MessageBoxModel;
import pl.fenvitix.whitelabel.views.HexImageView;

public abstract class AbstractMessageBoxItemBinding extends ViewDataBinding {

    /**
     * Holds the last model passed to setItem; it is null until the first call, and the subclass
     * reads it on each rebind.
     */
    protected MessageBoxModel item;

    // views
    public final android.widget.TextView ageView;
    public final pl.fenvitix.whitelabel.views.HexImageView avatar;
    public final android.widget.LinearLayout buttonContainer;
    public final android.widget.ToggleButton checkToggle;
    public final android.support.v7.widget.GridLayout descriptionLayout;
    public final android.widget.Button actionButton;
    public final android.widget.ToggleButton muteToggle;
    public final pl.fenvitix.whitelabel.components.panes.messagebox.item.MessageBoxItemView itemView;
    public final android.widget.ToggleButton selectToggle;
    public final android.widget.TextView subtitleView;
    public final android.widget.TextView titleView;

    /**
     * The eleven views arrive in a fixed order that mixes the three toggles: the mute toggle is
     * third, the check toggle sixth and the select toggle ninth. A subclass casting its mapped
     * views must match this order exactly, or a field receives the wrong toggle.
     */
    protected AbstractMessageBoxItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView ageView, HexImageView avatar, ToggleButton muteToggle, LinearLayout buttonContainer, GridLayout descriptionLayout, ToggleButton checkToggle, Button actionButton, MessageBoxItemView itemView, ToggleButton selectToggle, TextView titleView, TextView subtitleView) {
        super(bindingComponent, root, localFieldCount);
        this.ageView = ageView;
        this.avatar = avatar;
        this.muteToggle = muteToggle;
        this.buttonContainer = buttonContainer;
        this.descriptionLayout = descriptionLayout;
        this.checkToggle = checkToggle;
        this.actionButton = actionButton;
        this.itemView = itemView;
        this.selectToggle = selectToggle;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
    public abstract void setItem(MessageBoxModel item);
}
