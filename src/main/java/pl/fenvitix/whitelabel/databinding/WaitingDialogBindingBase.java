/*
 * Holds the two action buttons, image and instruction text of a waiting dialog layout as public
 * final fields. They are set once from the constructor arguments, so callers need no lookup by id;
 * localFieldCount is passed to ViewDataBinding unchanged.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.button.MaterialButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class WaitingDialogBindingBase extends ViewDataBinding {
    public final MaterialButton changeDataButton;
    public final MaterialButton closeButton;
    public final ImageView securityImage;
    public final TextView waitingInstructionText;

    /**
     * Both buttons are MaterialButton, so the subclass must cast its slots to that type.
     */
    protected WaitingDialogBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
        , MaterialButton changeDataButton, MaterialButton closeButton, ImageView securityImage
        , TextView waitingInstructionText) {
        super(bindingComponent, root, localFieldCount);
        this.changeDataButton = changeDataButton;
        this.closeButton = closeButton;
        this.securityImage = securityImage;
        this.waitingInstructionText = waitingInstructionText;
    }
}
