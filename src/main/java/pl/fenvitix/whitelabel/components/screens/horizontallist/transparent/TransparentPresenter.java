/*
 * Presenter for the transparent pane; its onBind and onCreate call through to the base lifecycle
 * component and set up nothing on the view.
 */
package pl.fenvitix.whitelabel.components.screens.horizontallist.transparent;

import android.content.Context;
import android.os.Bundle;

import pl.fenvitix.whitelabel.components.LifecycleComponent;

public class TransparentPresenter extends LifecycleComponent<TransparentView> {

    /**
     * Package-private; TransparentPresenterFactory creates the instances.
     */
    TransparentPresenter() {
    }

    @Override
    protected void onBind(mortar.MortarScope scope) {
        super.onBind(scope);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TransparentView view = getView();
        Context context = view.getContext();
    }
}
