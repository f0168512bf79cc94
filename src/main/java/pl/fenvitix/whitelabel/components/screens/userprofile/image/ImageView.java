/*
 * Frame layout for one profile image cell. On construction it takes the component from
 * ServiceLocator for its context and injects its presenter; on attach it binds the data-binding
 * layout and attaches to the presenter; on detach it detaches. All of this is skipped in the
 * layout editor.
 */
package pl.fenvitix.whitelabel.components.screens.userprofile.image;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import pl.fenvitix.whitelabel.app.ServiceLocator;
import pl.fenvitix.whitelabel.databinding.ProfileItemBindingBase;

public class ImageView
        extends FrameLayout {

    ProfileImagePresenter presenter;
    ProfileItemBindingBase binding;

    public ImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            ProfileImageConfig.ProfileImageComponent imageComponent =
                    (ProfileImageConfig.ProfileImageComponent) ServiceLocator.getService(context);
            imageComponent.inject(this);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isInEditMode()) {
            // binding is set before the presenter is attached, because
            // ProfileImagePresenter.onLoad reads view.binding.
            binding = (ProfileItemBindingBase) android.databinding.DataBindingUtil.bind(this);
            presenter.attachView(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (!isInEditMode()) {
            presenter.detachView(this);
        }
    }
}
