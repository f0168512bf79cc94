/*
 * Holds the close button, image and instruction text of a security dialog layout as public final
 * fields, each set once from its constructor argument; localFieldCount goes straight to
 * ViewDataBinding.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class SecurityDialogBindingBase extends ViewDataBinding {
    public final Button closeButton;
    public final ImageView securityImage;
    public final TextView waitingInstructionText;

    /**
     * Subclasses pass the views taken from their mapBindings slots.
     */
    protected SecurityDialogBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
        , Button closeButton, ImageView securityImage, TextView waitingInstructionText) {
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.securityImage = securityImage;
        this.waitingInstructionText = waitingInstructionText;
    }
}
