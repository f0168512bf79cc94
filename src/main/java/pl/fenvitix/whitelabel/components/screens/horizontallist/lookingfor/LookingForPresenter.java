/*
 * Presenter for the looking-for pane that, on create, loads the drawable named by its injected
 * resource id, wraps a mutated copy and shows it in the view's bound image.
 */
package pl.fenvitix.whitelabel.components.screens.horizontallist.lookingfor;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import pl.fenvitix.whitelabel.components.LifecycleComponent;

public class LookingForPresenter extends LifecycleComponent<LookingForView> {

    /**
     * Drawable resource id written by LookingForPresenterInjector; it has to be a valid id before
     * onCreate runs.
     */
    int iconRes;

    LookingForPresenter() {
    }

    @Override
    protected void onBind(mortar.MortarScope scope) {
        super.onBind(scope);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LookingForView view = getView();
        // mutate gives this drawable its own state, so later changes to it do not leak to other
        // drawables loaded from the same resource.
        Drawable drawable = android.support.v4.graphics.drawable.DrawableCompat.wrap(
                android.support.v4.content.ContextCompat.getDrawable(view.getContext(), iconRes).mutate());
        // Relies on LookingForView binding its layout in onAttachedToWindow before it calls
        // attach.
        view.binding.imageView.setImageDrawable(drawable);
    }
}
