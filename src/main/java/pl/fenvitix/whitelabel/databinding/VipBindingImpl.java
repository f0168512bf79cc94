/*
 * Copies a VipContent2's rich title onto the action button and its rich description onto the
 * description text whenever the content is set or the binding is invalidated. Bit 0x1 marks a new
 * content object and 0x2 a full invalidation, and executeBindings writes both texts when either
 * bit is set. The content is not observed, so changes inside it show only after setViewModel or
 * invalidateAll runs again.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.components.screens.vip.VipView;
import pl.fenvitix.whitelabel.components.screens.vip.model.VipContent2;

public class VipBindingImpl extends VipBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The id-only views take slots 3 to 5. Slots 1 and 2 are the tagged button and description
        // text, and slot 0 is the VipView root.
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
        sViewsWithIds.put(R.id.paginatorLayout, 5);
    }

    private long mDirtyFlags = -1L;

    // views
    private final VipView vipView;

    public VipBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private VipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With zero local fields nothing is registered for change callbacks, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (Button) bindings[1]
                , (TextView) bindings[2]
                , (LinearLayout) bindings[5]
                , (Toolbar) bindings[3]
                , (ViewPager) bindings[4]
                );
        this.actionButton.setTag(null);
        this.descriptionText.setTag(null);
        this.vipView = (VipView) bindings[0];
        this.vipView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 lies inside mask 0x3, so the next pass rewrites both texts.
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
        boolean variableSet = true;
        // Only id 18 is accepted, the same id setViewModel notifies. A value that is not a
        // VipContent2 throws ClassCastException.
        if (18 == variableId) {
            setViewModel((VipContent2) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(VipContent2 viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        Spanned viewModelRichTitle = null;
        VipContent2 viewModel = this.viewModel;
        Spanned viewModelRichDescription = null;

        boolean viewModelDirty = (dirtyFlags & 0x3L) != 0;
        // A null content leaves both values null, so both texts are set to null. For example,
        // after setViewModel(null) the button text is cleared on the next pass.
        if (viewModelDirty && viewModel != null) {
                viewModelRichTitle = viewModel.getRichTitle();
                viewModelRichDescription = viewModel.getRichDescription();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.actionButton, viewModelRichTitle);
            TextViewBindingAdapter.setText(this.descriptionText, viewModelRichDescription);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
