package pl.fenvitix.whitelabel.svg;

import android.annotation.TargetApi;
import android.graphics.drawable.PictureDrawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import com.a.a.h.b.e_2;
import com.a.a.h.b.j_2;
import com.a.a.h.f_2;

/**
 * Switches the view between software and default layers according to the load result.
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class SvgSoftwareLayerSetter<T> implements f_2<T, PictureDrawable> {

    @Override
    public boolean a(Exception e, T model, j_2<PictureDrawable> target, boolean isFirstResource) {
        // Assumes the target is an ImageView-backed e_2; any other target throws
        // ClassCastException.
        ImageView view = (ImageView) ((e_2) target).a_();
        // setLayerType exists from API 11, hence the version check.
        if (Build.VERSION_CODES.HONEYCOMB <= Build.VERSION.SDK_INT) {
            view.setLayerType(View.LAYER_TYPE_NONE, null);
        }
        return false;
    }

    @Override
    public boolean a(PictureDrawable resource, T model, j_2<PictureDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
        ImageView view = (ImageView) ((e_2) target).a_();
        if (Build.VERSION_CODES.HONEYCOMB <= Build.VERSION.SDK_INT) {
            view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        return false;
    }
}
