/*
 * Abstract base for the save-account binding that holds eight final view references, from the
 * cancel and start buttons to the password field, security image and intro video view. Its
 * constructor forwards the binding component, root and observed-field count to ViewDataBinding and
 * then stores each view. SaveAccountBinding supplies the views from its mapped array.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.button.MaterialButton;
import android.support.design.widget.TextInputEditText;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import pl.fenvitix.whitelabel.utils.IntroVideoTextureView;

public abstract class SaveAccountBindingBase extends ViewDataBinding {


    public final MaterialButton cancelButton;
    public final TextView nickName;
    public final TextInputEditText passwordField;
    public final FrameLayout passwordPatternContainer;
    public final NestedScrollView scrollRoot;
    public final ImageView securityImage;
    public final MaterialButton startButton;
    public final IntroVideoTextureView videoView;

    protected SaveAccountBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
            , MaterialButton cancelButton
            , TextView nickName
            , TextInputEditText passwordField
            , FrameLayout passwordPatternContainer
            , NestedScrollView scrollRoot
            , ImageView securityImage
            , MaterialButton startButton
            , IntroVideoTextureView videoView

    ) {
        // Arguments are positional and two of them are MaterialButtons. Swapping cancelButton and
        // startButton in a caller still compiles but binds the wrong buttons.
        super(bindingComponent, root, localFieldCount);
        this.cancelButton = cancelButton;
        this.nickName = nickName;
        this.passwordField = passwordField;
        this.passwordPatternContainer = passwordPatternContainer;
        this.scrollRoot = scrollRoot;
        this.securityImage = securityImage;
        this.startButton = startButton;
        this.videoView = videoView;
    }




}
