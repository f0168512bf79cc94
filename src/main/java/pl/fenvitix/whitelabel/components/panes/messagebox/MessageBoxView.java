/*
 * Hosts the message list view. When created, it takes the MessageBoxComponent from ServiceLocator
 * and lets it inject the view's fields. On attach it binds the layout, hands itself to the
 * presenter and attaches the touch helper to the bound recycler; on detach it drops itself from
 * the presenter. In edit mode all of these steps are skipped.
 */
package pl.fenvitix.whitelabel.components.panes.messagebox;

import android.content.Context;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import pl.fenvitix.whitelabel.app.ServiceLocator;
import pl.fenvitix.whitelabel.databinding.AbstractMessageBoxBinding;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;

public class MessageBoxView extends FrameLayout implements AnalyticsTracker.Screen {

    MessageBoxPresenter presenter;

    int boxType;

    ItemTouchHelper itemTouchHelper;

    AbstractMessageBoxBinding binding;

    public MessageBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            // presenter and itemTouchHelper must be set by this inject call, because
            // onAttachedToWindow uses both without a null check.
            MessageBoxPane.MessageBoxComponent servicecomponent = ServiceLocator.getService(context);
            servicecomponent.inject(this);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isInEditMode()) {
            // Binding runs again on each attach before the touch helper is attached, so
            // binding.recycler exists when attachToRecyclerView receives it.
            binding = (AbstractMessageBoxBinding) android.databinding.DataBindingUtil.bind(this);
            presenter.takeView(this);
            itemTouchHelper.attachToRecyclerView(binding.recycler);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (!isInEditMode()) {
            presenter.dropView(this);
        }
    }

    /**
     * Returns null for box type 0 or any value outside 1 to 5, since no case sets a name for them.
     */
    @Override
    public String getScreenName() {
        String screeName = null;
        switch (boxType) {
            case 1:
                screeName = "Ekran Zablokowni Znajomi";
                break;
            case 2:
                screeName = "Ekran Ulubieni Znajomi";
                break;
            case 3:
                screeName = "Ekran Wysłane Zaczepki";
                break;
            case 4:
                screeName = "Ekran Odebrane Zaczepki";
                break;
            case 5:
                screeName = "Ekran Powiadomienia";
                break;
        }
        return screeName;
    }
}
