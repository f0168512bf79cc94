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
    /**
     * The names the loading presenter gives the two images it hands to the main screen
     * transition; they are the logo and background views above.
     */
    public final ImageView eventImage;
    public final ImageView eventBackground;
    protected SplashBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView bgImage
        , ImageView logoImage
        , ProgressBar progressBar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.bgImage = bgImage;
        this.logoImage = logoImage;
        this.progressBar = progressBar;
        this.eventImage = logoImage;
        this.eventBackground = bgImage;
    }
}
