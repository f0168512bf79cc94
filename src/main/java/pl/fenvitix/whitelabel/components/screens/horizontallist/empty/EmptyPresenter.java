/*
 * Presenter for EmptyView that, when the view loads, looks up the drawable whose resource id is in
 * layoutId and sets it on the view's bound image.
 */
package pl.fenvitix.whitelabel.components.screens.horizontallist.empty;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import pl.fenvitix.whitelabel.components.LifecycleComponent;

public class EmptyPresenter extends LifecycleComponent<EmptyView> {

  /**
   * Used as a drawable resource id; an id that names no drawable makes getDrawable throw.
   */
  int layoutId;

  EmptyPresenter() {
  }

  @Override
  protected void onEnterScope(mortar.MortarScope scope) {
    super.onEnterScope(scope);
  }

  @Override
  protected void onLoad(Bundle savedInstanceState) {
    super.onLoad(savedInstanceState);
    EmptyView view = getView();
    // a mutated copy keeps the shared drawable state untouched
    Drawable drawable = android.support.v4.graphics.drawable.DrawableCompat.wrap(android.support.v4.content.ContextCompat.getDrawable(
        view.getContext(), layoutId).mutate());
    // binding is assigned in EmptyView.onAttachedToWindow before takeView is called.
    view.binding.image.setImageDrawable(drawable);
  }
}
