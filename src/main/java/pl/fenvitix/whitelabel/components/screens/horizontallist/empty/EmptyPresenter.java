package pl.fenvitix.whitelabel.components.screens.horizontallist.empty;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import pl.fenvitix.whitelabel.components.LifecycleComponent;

public class EmptyPresenter extends LifecycleComponent<EmptyView> {

  /**
   * Stays 0 until EmptyPresenterBinder sets it.
   */
  int layoutId;

  /**
   * Package-private; instances are made within this package.
   */
  EmptyPresenter() {
  }

  @Override
  protected void a(f.b_2 scope) {
    super.a(scope);
  }

  @Override
  protected void a(Bundle savedInstanceState) {
    super.a(savedInstanceState);
    // view.binding is dereferenced below and must be non-null here; EmptyView assigns it in
    // onAttachedToWindow.
    EmptyView view = c();
    // a mutated copy keeps the shared drawable state untouched
    Drawable drawable = android.support.v4.graphics.drawable.a_2.g(android.support.v4.content.b_2.a(
        view.getContext(), layoutId).mutate());
    view.binding.image.setImageDrawable(drawable);
  }
}
