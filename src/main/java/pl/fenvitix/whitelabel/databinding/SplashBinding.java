package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

/**
 * CHECKSTYLE:OFF
 */
public abstract class SplashBinding extends ViewDataBinding 
{
    /**
     * Views handed in by the concrete binding, which looks them up. They never change after
     * construction.
     */
    public final ImageView bgImage;
    public final ImageView logoImage;
    public final ProgressBar progressBar;
    protected SplashBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView bgImage
        , ImageView logoImage
        , ProgressBar progressBar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.bgImage = bgImage;
        this.logoImage = logoImage;
        this.progressBar = progressBar;
    }
}
