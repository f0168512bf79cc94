/*
 * Bottom pane view that gets its presenter from the component found through ServiceLocator at
 * construction. It binds its layout and attaches to the presenter when added to a window, and
 * detaches when removed.
 */
package pl.fenvitix.whitelabel.components.panes.conversation.bottompane;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import pl.fenvitix.whitelabel.app.ServiceLocator;
import pl.fenvitix.whitelabel.databinding.ConversationBottomBinding;

public class ConversationBottomView extends RelativeLayout {

  ConversationBottomPresenter presenter;
  ConversationBottomBinding binding;

  public ConversationBottomView(
      final Context context,
      final AttributeSet attrs) {
    super(context, attrs);
    // Skipped in layout-editor previews, so no component lookup runs there; the same guard keeps
    // presenter calls out of the previews below.
    if (!isInEditMode()) {
      ((ConversationBottomModule.ConversationBottomComponent) ServiceLocator.getService(context))
          .injectView(this);
    }
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    if (!isInEditMode()) {
      binding = DataBindingUtil.bind(this);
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
