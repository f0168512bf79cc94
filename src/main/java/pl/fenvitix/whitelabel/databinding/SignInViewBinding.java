/*
 * Binds the sign-in layout rooted at a SignInView, which has no variables or observed fields. The
 * constructor passes four views to SignInBindingBase and keeps the root and a LinearLayout
 * container privately. After the initial invalidateAll, executeBindings only clears the dirty
 * flags.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.components.screens.signin.SignInView;
import pl.fenvitix.whitelabel.utils.IntroVideoTextureView;

public class SignInViewBinding extends SignInBindingBase {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Ids fill slots 2 to 5, and slots 0 and 1 hold the root and the container, which gives the
    // array size 6.
    sViewsWithIds.put(R.id.tmp, 2);
    sViewsWithIds.put(R.id.videoView, 3);
    sViewsWithIds.put(R.id.tabs, 4);
    sViewsWithIds.put(R.id.pager, 5);
  }

  // views
  private final SignInView signInView;
  /**
   * Private, so callers reach this view only through the view tree, not through this binding.
   */
  private final LinearLayout container;

  private long mDirtyFlags = -1L;

  private SignInViewBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ViewPager) bindings[5]
        , (TabLayout) bindings[4]
        , (View) bindings[2]
        , (IntroVideoTextureView) bindings[3]
    );
    this.signInView = (SignInView) bindings[0];
    this.signInView.setTag(null);
    // The container is not in the id table, so mapBindings finds it by its tag, which is cleared
    // here.
    this.container = (LinearLayout) bindings[1];
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public SignInViewBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // A single bit marks the one full pass; hasPendingBindings reports it until executeBindings
      // zeroes it.
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
