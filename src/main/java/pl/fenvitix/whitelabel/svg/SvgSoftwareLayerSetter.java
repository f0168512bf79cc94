/*
 * Glide request listener that switches the target ImageView to a software layer when a
 * PictureDrawable arrives, and clears the layer when a load fails. Both callbacks return false, so
 * Glide still runs its own handling, showing the drawable or the error state.
 */
package pl.fenvitix.whitelabel.svg;

import android.annotation.TargetApi;
import android.graphics.drawable.PictureDrawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.RequestListener;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class SvgSoftwareLayerSetter<T> implements RequestListener<T, PictureDrawable> {

    @Override
    public boolean onException(Exception e, T model, Target<PictureDrawable> target, boolean isFirstResource) {
        // The target must be an ImageViewTarget holding an ImageView. Any other target makes this
        // cast throw a ClassCastException.
        ImageView view = (ImageView) ((ImageViewTarget) target).getView();
        // setLayerType exists only from Honeycomb onward, so older devices skip the call.
        if (Build.VERSION_CODES.HONEYCOMB <= Build.VERSION.SDK_INT) {
            view.setLayerType(View.LAYER_TYPE_NONE, null);
        }
        return false;
    }

    @Override
    public boolean onResourceReady(PictureDrawable resource, T model, Target<PictureDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
        ImageView view = (ImageView) ((ImageViewTarget) target).getView();
        if (Build.VERSION_CODES.HONEYCOMB <= Build.VERSION.SDK_INT) {
            // A software layer makes the view draw the Picture without hardware acceleration.
            view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        return false;
    }
}
