/*
 * Defines the shared base for the main screen's binding: it holds the layout's nine views, exposes
 * seven of them again under alias field names, and keeps the last view model and presenter in
 * protected fields. A concrete subclass supplies the views through the constructor and implements
 * the two abstract setters. Callers may use either setter name, because the two concrete setters
 * only forward to the abstract ones.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.bottomappbar.BottomAppBar;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import pl.fenvitix.whitelabel.components.screens.main.header.ColorSettings;
import pl.fenvitix.whitelabel.models.mint.MessagesIconViewModel;
import pl.fenvitix.whitelabel.views.CustomSwipeToRefresh;

public abstract class BaseMainBinding extends ViewDataBinding 
{
    public final FrameLayout anchor;
    public final FloatingActionButton fab;
    public final RelativeLayout fabContainer;
    public final FrameLayout mainContainer;
    public final TextView messageCountView;
    public final FrameLayout overlay;
    public final CoordinatorLayout snackBarAnchor;
    public final CustomSwipeToRefresh swipeContainer;
    public final BottomAppBar toolbar;
    /**
     * The names the main presenter uses for the views above; each is the same view as the field
     * it is assigned from in the constructor.
     */
    public final BottomAppBar bottomBar;
    public final FloatingActionButton messagesButton;
    public final RelativeLayout messagesIcon;
    public final CustomSwipeToRefresh swipeRefreshLayout;
    public final FrameLayout contentLayout;
    public final FrameLayout listContainer;
    public final FrameLayout overlayContainer;
    /**
     * Written by the subclass's setViewModel, which reads it back on each binding pass.
     */
    protected MessagesIconViewModel viewModel;
    /**
     * Written by the subclass's setPresenter; the MainBinding subclass only stores it here.
     */
    protected ColorSettings presenter;
    /**
     * localFieldCount is passed to ViewDataBinding and sets how many observable registration slots
     * the subclass can use with updateRegistration; MainBinding passes 2.
     */
    protected BaseMainBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , FrameLayout anchor
        , FloatingActionButton fab
        , RelativeLayout fabContainer
        , FrameLayout mainContainer
        , TextView messageCountView
        , FrameLayout overlay
        , CoordinatorLayout snackBarAnchor
        , CustomSwipeToRefresh swipeContainer
        , BottomAppBar toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.anchor = anchor;
        this.fab = fab;
        this.fabContainer = fabContainer;
        this.mainContainer = mainContainer;
        this.messageCountView = messageCountView;
        this.overlay = overlay;
        this.snackBarAnchor = snackBarAnchor;
        this.swipeContainer = swipeContainer;
        this.toolbar = toolbar;
        // Each alias is assigned the same reference as its source field, so a view reached by
        // either name is one object.
        this.bottomBar = toolbar;
        this.messagesButton = fab;
        this.messagesIcon = fabContainer;
        this.swipeRefreshLayout = swipeContainer;
        this.contentLayout = anchor;
        this.listContainer = mainContainer;
        this.overlayContainer = overlay;
    }
    public abstract void setViewModel(MessagesIconViewModel viewModel);
    public abstract void setPresenter(ColorSettings presenter);

    /**
     * Forwards to the abstract setPresenter, so the subclass's behaviour applies whichever name
     * the caller uses.
     */
    public void setColorSettings(ColorSettings colorSettings) {
        setPresenter(colorSettings);
    }

    /**
     * Forwards to the abstract setViewModel; in MainBinding that registers the model and schedules
     * a rebind.
     */
    public void setMessagesIconViewModel(MessagesIconViewModel messagesIconViewModel) {
        setViewModel(messagesIconViewModel);
    }
}
