/*
 * Binds the main screen layout to a MessagesIconViewModel that drives the message count view's
 * text, text colour and visibility. setViewModel registers the model in observable slot 0 and
 * marks it dirty. Property notifications set one bit per property, and executeBindings takes a
 * snapshot of the mask and clears it, then reads and applies only the properties whose bits are
 * set. setPresenter only stores the ColorSettings and neither registers it nor schedules a rebind.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.bottomappbar.BottomAppBar;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.components.screens.main.MainView;
import pl.fenvitix.whitelabel.components.screens.main.header.ColorSettings;
import pl.fenvitix.whitelabel.models.mint.MessagesIconViewModel;
import pl.fenvitix.whitelabel.views.CustomSwipeToRefresh;

/**
 * CHECKSTYLE:OFF
 */
public class MainBinding extends BaseMainBinding 
{
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 2 to 9 are found by id and passed to BaseMainBinding. Slot 1, the message count
        // view, is tagged, and slot 0 is the root.
        sViewsWithIds.put(R.id.anchor, 2);
        sViewsWithIds.put(R.id.swipe_container, 3);
        sViewsWithIds.put(R.id.main_container, 4);
        sViewsWithIds.put(R.id.overlay, 5);
        sViewsWithIds.put(R.id.snackBarAnchor, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.fab_container, 8);
        sViewsWithIds.put(R.id.fab, 9);
    }
    private long mDirtyFlags = -1L;
    private final MainView mainView;

    public MainBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two registration slots: 0 for the view model, 1 for the presenter.
        super(bindingComponent, root, 2
            , (FrameLayout) bindings[2]
            , (FloatingActionButton) bindings[9]
            , (RelativeLayout) bindings[8]
            , (FrameLayout) bindings[4]
            , (TextView) bindings[1]
            , (FrameLayout) bindings[5]
            , (CoordinatorLayout) bindings[6]
            , (CustomSwipeToRefresh) bindings[3]
            , (BottomAppBar) bindings[7]
            );
        this.mainView = (MainView) bindings[0];
        this.mainView.setTag(null);
        // Clears the layout tag that mapBindings used to find the message count view.
        this.messageCountView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is in all three masks that executeBindings tests (0x31, 0x29, 0x25), so it
                // refreshes every value.
                mDirtyFlags = 0x20L;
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
        // Variable id 2 is the view model. Other ids return false.
        if (2 == variableId) {
            setViewModel((MessagesIconViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(MessagesIconViewModel viewModel) {
        // Slot 0 follows this model, so its notifications reach onChangeViewModel. Passing null
        // drops the registration.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 is in all three masks, so a new model refreshes text, colour and visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setPresenter(ColorSettings presenter) {
        // Only stored: no registration and no dirty bit, so setting it does not by itself trigger
        // a rebind.
        this.presenter = presenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is registered by setViewModel. No shown code registers slot 1.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((MessagesIconViewModel) object, fieldId);
            case 1 :
                return onChangePresenter((ColorSettings) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(MessagesIconViewModel viewModel, int fieldId) {
        // Field id 0 is a whole-object change and refreshes everything through bit 0x1. The ids
        // below each refresh one property.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // message count
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // background color
        else if (fieldId == 33) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // message count visibility
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenter(ColorSettings presenter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps changes made during the pass for a later
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsShowMessagesCount = false;
        int viewModelBgColor = 0;
        int messageCountVisibility = 0;
        java.lang.String viewModelMessageCount = null;
        MessagesIconViewModel viewModel = this.viewModel;

        // 0x31 = invalidate, new model or visibility change.
        if ((dirtyFlags & 0x31L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isShowMessagesCount
                    viewModelIsShowMessagesCount = viewModel.isShowMessagesCount();
                }
            if ((dirtyFlags & 0x31L) != 0) {
                if(viewModelIsShowMessagesCount) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read viewModel.isShowMessagesCount ? View.VISIBLE : View.GONE
                messageCountVisibility = ((viewModelIsShowMessagesCount) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x29 = invalidate, new model or colour change. A null model leaves the colour as 0.
        if ((dirtyFlags & 0x29L) != 0) {

                if (viewModel != null) {
                    // read viewModel.bgColor
                    viewModelBgColor = viewModel.getBgColor();
                }
        }
        // 0x25 = invalidate, new model or count change. A null model leaves the text null, and
        // setText then empties the view.
        if ((dirtyFlags & 0x25L) != 0) {

                if (viewModel != null) {
                    // read viewModel.messageCount
                    viewModelMessageCount = viewModel.getMessageCount();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x25L) != 0) {
            TextViewBindingAdapter.setText(this.messageCountView, viewModelMessageCount);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // The model's bgColor value is applied as the count view's text colour.
            this.messageCountView.setTextColor(viewModelBgColor);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.messageCountView.setVisibility(messageCountVisibility);
        }
    }
}
