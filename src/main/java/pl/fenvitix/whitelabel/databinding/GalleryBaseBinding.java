/*
 * Exposes an image, a container and a gallery pager as fields fixed at construction, for a
 * concrete subclass that locates those views and fills them in.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import pl.fenvitix.whitelabel.views.GalleryViewPager;

public abstract class GalleryBaseBinding extends ViewDataBinding {

    public final ImageView imageView;
    public final LinearLayout container;
    public final GalleryViewPager galleryPager;

    /**
     * The subclass must pass the views already cast to these types; nothing here checks them.
     */
    protected GalleryBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageView imageView, LinearLayout container, GalleryViewPager galleryPager
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.container = container;
        this.galleryPager = galleryPager;
    }

}
