package pl.fenvitix.whitelabel.components.screens.horizontallist.lookingfor;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import pl.fenvitix.whitelabel.components.LifecycleComponent;

public class LookingForPresenter extends LifecycleComponent<LookingForView> {

    /**
     * Drawable resource id. It must be set before onCreate loads it.
     */
    int iconRes;

    LookingForPresenter() {
    }

    @Override
    protected void onBind(f.b_2 scope) {
        super.onBind(scope);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LookingForView view = getView();
        Drawable drawable = android.support.v4.graphics.drawable.a_2.g(
                android.support.v4.content.b_2.a(view.getContext(), iconRes).mutate());
        view.binding.imageView.setImageDrawable(drawable);
    }
}
