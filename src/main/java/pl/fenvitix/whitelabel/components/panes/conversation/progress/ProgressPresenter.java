/*
 * Drives the progress pane: it paints the view's background and spinner from a ProgressItem and
 * repaints them whenever Insets arrive on the event bus. onCreate flushes the binding, subscribes
 * to a visibility subject on the main thread and announces the pane with a ProgressVisibleEvent
 * carrying the item's key. onBind subscribes to Insets, which store the right inset in the item
 * and push the subject again.
 */
package pl.fenvitix.whitelabel.components.panes.conversation.progress;

import android.graphics.PorterDuff;
import android.os.Bundle;

import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.components.LifecycleComponent;
import pl.fenvitix.whitelabel.components.panes.conversation.empty.item.ProgressItem;
import pl.fenvitix.whitelabel.components.panes.conversation.events.ProgressVisibleEvent;
import pl.fenvitix.whitelabel.components.screens.profile.data.Insets;
import pl.fenvitix.whitelabel.databinding.ProgressBinding;

public class ProgressPresenter extends LifecycleComponent<ProgressView> {

    EventBus preferences;

    /**
     * Starts with true, so the first paint happens as soon as onCreate subscribes.
     */
    private rx.subjects.BehaviorSubject<Boolean> visibilitySubject = rx.subjects.BehaviorSubject.create(true);
    /**
     * Must be set through setPaneResources before onCreate, which reads its key and colours.
     */
    private ProgressItem paneResources;

    ProgressPresenter() {}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ProgressView view = getView();
        final ProgressBinding binding = view.binding;

        // Applies pending data-binding changes now, before the colours are set on the bound views.
        binding.executePendingBindings();

        addLoadSubscription(visibilitySubject
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((rx.functions.Action1<Boolean>) isVisible -> this.applyProgressState(view, isVisible)));

        preferences.emit(new ProgressVisibleEvent(paneResources.getKey()));
    }

    /**
     * The Boolean is not read; every emission reapplies both colours. The filter is set only when
     * the bar has an indeterminate drawable.
     */
    private void applyProgressState(final ProgressView view, final Boolean isVisible) {
        view.setBackgroundColor(paneResources.getBackgroundColor());
        if (view.binding.progressBar.getIndeterminateDrawable() != null) {
            view.binding.progressBar.getIndeterminateDrawable()
                    .setColorFilter(paneResources.getProgressColor(), PorterDuff.Mode.SRC_IN);
        }
    }

    @Override
    protected void onBind(mortar.MortarScope scope) {
        super.onBind(scope);
        // Goes to the scope subscriptions, while the visibility subscription in onCreate goes to
        // the load subscriptions.
        addScopeSubscription(preferences
                                     .ofType(Insets.class)
                                     .subscribe((rx.functions.Action1<Insets>) this::handleProfileEvent));
    }

    private void handleProfileEvent(final Insets insets){
        paneResources.setRightInset(insets.getRight());
        visibilitySubject.onNext(true);
    }

    public void setPaneResources(final ProgressItem paneResources) {
        this.paneResources = paneResources;
    }
}
