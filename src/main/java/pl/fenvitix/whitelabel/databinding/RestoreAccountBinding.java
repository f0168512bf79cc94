/*
 * Abstract data-binding base for the restore-account screen. It exposes thirteen views as public
 * final fields, each set once from the matching constructor argument, plus a protected listener
 * field typed RestoreAccountViewModel. A concrete subclass supplies the views and must implement
 * setListener.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.button.MaterialButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import pl.fenvitix.whitelabel.components.screens.restoreaccount.viewmodel.RestoreAccountViewModel;

public abstract class RestoreAccountBinding extends ViewDataBinding {

    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final FrameLayout loadingContainer;
    public final FrameLayout contentContainer;
    public final ProgressBar progressBar;
    public final ScrollView scrollView;
    public final ImageView logoImage;
    public final Toolbar toolbar;
    public final ViewSwitcher viewSwitcher;
    public final LinearLayout buttonsLayout;
    public final TextView titleText;
    public final TextView descriptionText;
    public final TextView messageText;
    /**
     * Holds the object given to setListener and is protected so subclasses can read it; it starts
     * as null.
     */
    protected RestoreAccountViewModel listener;

    /**
     * localFieldCount goes to ViewDataBinding as the number of observable slots the subclass uses.
     * The views are stored without null checks, so a null argument leaves its field null.
     */
    protected RestoreAccountBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, MaterialButton primaryButton, MaterialButton secondaryButton, FrameLayout loadingContainer, FrameLayout contentContainer, ProgressBar progressBar, ScrollView scrollView, ImageView logoImage, Toolbar toolbar, ViewSwitcher viewSwitcher, LinearLayout buttonsLayout, TextView titleText, TextView descriptionText, TextView messageText) {
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.loadingContainer = loadingContainer;
        this.contentContainer = contentContainer;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
        this.logoImage = logoImage;
        this.toolbar = toolbar;
        this.viewSwitcher = viewSwitcher;
        this.buttonsLayout = buttonsLayout;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.messageText = messageText;
    }

    /**
     * Abstract, so each concrete binding decides how it stores the listener and when it refreshes
     * the views.
     */
    public abstract void setListener(RestoreAccountViewModel listener);

}
