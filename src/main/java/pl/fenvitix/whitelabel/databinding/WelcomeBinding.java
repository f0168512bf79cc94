/*
 * Holds the welcome screen's four buttons and its root WelcomeView, with setupButton as a second
 * name for the guest button.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;

import pl.fenvitix.whitelabel.components.screens.welcome.WelcomeView;

public abstract class WelcomeBinding extends ViewDataBinding {
    // views
    public final Button guestButton;

    public final Button helpButton;

    public final Button loginButton;

    public final Button registerButton;

    public final WelcomeView welcomeView;

    // the name the welcome presenter uses for the guest button
    public final Button setupButton;

    /**
     * The parameter order differs from the field order: login, register, guest, help, then the
     * root view. All four buttons share one type, so swapping two arguments would wire the wrong
     * button.
     */
    protected WelcomeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            Button loginButton, Button registerButton, Button guestButton, Button helpButton,
            WelcomeView welcomeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loginButton = loginButton;
        this.registerButton = registerButton;
        this.guestButton = guestButton;
        this.helpButton = helpButton;
        this.welcomeView = welcomeView;
        // setupButton is the same Button object as guestButton, not a separate view, so a listener
        // or text set through either name affects that one button.
        this.setupButton = guestButton;
    }
}
