/*
 * Binds the settings layout rooted at a SettingsView, which has no variables or observed fields.
 * The constructor locates the views through the id table, hands them to SettingsBindingBase and
 * flags one initial pass. executeBindings only takes and clears the dirty flags, since there is
 * nothing to write to the views.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.button.MaterialButton;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.components.screens.settings.SettingsView;

public class SettingsViewBinding extends SettingsBindingBase {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The table fills slots 1 to 10, and slot 0 holds the root SettingsView, which gives the array
    // size 11 used below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.content, 2);
    sViewsWithIds.put(R.id.notifications, 3);
    sViewsWithIds.put(R.id.notifications_label, 4);
    sViewsWithIds.put(R.id.pause, 5);
    sViewsWithIds.put(R.id.pause_label, 6);
    sViewsWithIds.put(R.id.textView, 7);
    sViewsWithIds.put(R.id.restore_account, 8);
    sViewsWithIds.put(R.id.remove_account, 9);
    sViewsWithIds.put(R.id.contactText, 10);
  }

  // views
  private final SettingsView settingsView;

  private long mDirtyFlags = -1L;

  private SettingsViewBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero observed local fields, since nothing in the layout is bound to data.
    super(bindingComponent, root, 0
        , (TextView) bindings[10]
        , (ScrollView) bindings[2]
        , (SwitchCompat) bindings[3]
        , (TextView) bindings[4]
        , (SwitchCompat) bindings[5]
        , (TextView) bindings[6]
        , (MaterialButton) bindings[9]
        , (MaterialButton) bindings[8]
        , (TextView) bindings[7]
        , (Toolbar) bindings[1]
    );
    this.settingsView = (SettingsView) bindings[0];
    this.settingsView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public SettingsViewBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // One bit is enough because the only thing to track is the single full pass;
      // hasPendingBindings stays true until executeBindings clears it.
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
    // Clearing the flags is the whole pass, and it makes hasPendingBindings return false
    // afterwards.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
