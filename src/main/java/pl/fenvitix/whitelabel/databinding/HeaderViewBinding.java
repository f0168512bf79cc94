/*
 * Binds the header layout, whose root is the HeaderView, and hands its five id-mapped views to
 * HeaderBinding. Changes to a MessagesIconViewModel in observable slot 0 set a dirty bit. However,
 * setViewModel only stores the model, and executeBindings only clears mDirtyFlags, so no view is
 * written from the model here.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.github.siyamed.shapeimageview.RoundedImageView;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.components.panes.header.HeaderView;
import pl.fenvitix.whitelabel.models.mint.MessagesIconViewModel;
import pl.fenvitix.whitelabel.views.HexButton;
import pl.fenvitix.whitelabel.views.HexImageView;

public class HeaderViewBinding extends HeaderBinding  {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.image_blur, 1);
    sViewsWithIds.put(R.id.button_profile, 2);
    sViewsWithIds.put(com.firebase.ui.R.id.image, 3);
    sViewsWithIds.put(R.id.button_edit_profile, 4);
    sViewsWithIds.put(R.id.text_user_nick, 5);
  }

  public HeaderViewBinding(DataBindingComponent bindingComponent, View root) {
    // Six slots: the root at 0 and the five ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private HeaderViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 1 is the observable slot count. Slot 4 is the edit button, 2 the profile button, 0 the
    // header root, 3 the avatar, 1 the rounded image and 5 the nick label.
    super(bindingComponent, root, 1
        , (HexButton) bindings[4]
        , (HexButton) bindings[2]
        , (HeaderView) bindings[0]
        , (HexImageView) bindings[3]
        , (RoundedImageView) bindings[1]
        , (TextView) bindings[5]
        );
    // Only the root's tag is cleared; the other views were found by id.
    this.header.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-invalidate bit; 0x1 is set by a model change.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
      // The layout binds no variables.
      return false;
  }

  @Override
  public void setViewModel(MessagesIconViewModel viewModel) {
    // Only stores the model; no registration, dirty bit or rebind request follows.
    this.viewModel = viewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((MessagesIconViewModel) object, fieldId);
    }
    return false;
  }
  /**
   * Only fieldId 0, the all-properties id, marks bit 0x1; other ids are reported as unhandled.
   */
  private boolean onChangeViewModel(MessagesIconViewModel ViewModel, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
