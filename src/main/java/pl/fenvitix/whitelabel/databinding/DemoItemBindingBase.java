/*
 * Keeps the five child views of the image pane as final fields, set once by the subclass
 * constructor; callers read these fields directly, as the base binds nothing on its own.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Base for the image pane: the image, the content block with its two texts and the action
 * button.
 */
public abstract class DemoItemBindingBase extends NoVariableBinding {

    public final Button button;
    public final ImageView iconView;
    public final LinearLayout linearLayout;
    public final TextView textView1;
    public final TextView textView2;

    /**
     * The argument order matches DemoItemBinding's call: slot 5 becomes button, and slots 1 to 4
     * become the icon, the content layout and the two texts.
     */
    protected DemoItemBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount, Button button, ImageView iconView, LinearLayout linearLayout, TextView textView1, TextView textView2) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.iconView = iconView;
        this.linearLayout = linearLayout;
        this.textView1 = textView1;
        this.textView2 = textView2;
    }
}
