/*
 * Presents one MessageItem in a MessageView. On load it binds the item to the view's data binding
 * and subscribes to a visibility subject on the main thread, re-tinting the background and text
 * colours on each emission. On scope start it listens on the navigator bus for Insets and copies
 * the top and start values into the item while the item is not yet loaded. setPaneModel must run
 * before the view loads, because onLoad and updateColors dereference paneModel.
 */
package pl.fenvitix.whitelabel.components.panes.conversation.message;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.components.LifecycleComponent;
import pl.fenvitix.whitelabel.components.panes.conversation.message.item.MessageItem;
import pl.fenvitix.whitelabel.components.screens.profile.data.Insets;

public class MessagePresenter extends LifecycleComponent<MessageView> {
    /**
     * A BehaviorSubject seeded with true replays its latest value to each new subscriber, so the
     * load subscription tints the view once as soon as it subscribes.
     */
    private rx.subjects.BehaviorSubject<Boolean> visibilitySubject = rx.subjects.BehaviorSubject.create(true);
    private MessageItem paneModel;

    /**
     * Set by MessagePresenterMembersInjector when the factory builds the presenter; onStart
     * subscribes to it.
     */
    EventBus navigator;

    MessagePresenter() {

    }

    @Override
    protected void onLoad(Bundle savedInstanceState) {
        super.onLoad(savedInstanceState);

        MessageView view = getView();
        view.getContext();

        view.binding.setMessage(paneModel);
        // Applies the bound model to the views now instead of on the next frame.
        view.binding.executePendingBindings();

        // The subscription is tied to the load lifetime. It observes on the main thread because
        // emissions can come from setPaneModel or the bus on any thread, and updateColors touches
        // views.
        addLoadSubscription(visibilitySubject
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(visible -> {
                    updateColors(view, visible);
                }));
    }

    private void updateColors(MessageView view, Boolean visible) {
        Drawable background = view.getBackground();
        // Without a background drawable there is nothing to tint, and only the text colours are
        // set.
        if (background != null) {
            android.support.v4.graphics.drawable.DrawableCompat.setTint(background, paneModel.getPrimaryColor());
        }
        view.binding.bodyView.setTextColor(paneModel.getTextColor());
        view.binding.nameView.setTextColor(paneModel.getTextColor());
    }

    @Override
    protected void onStart(mortar.MortarScope scope) {
        super.onStart(scope);

        // The subscription is tied to the scope, not to a single load, so Insets keep arriving
        // across reloads while the scope lives.
        addScopeSubscription(navigator.ofType(Insets.class)
                .filter(this::shouldRefresh)
                .subscribe(this::applyProfile));
    }

    /**
     * The insets themselves are not inspected; only the item's loaded flag decides.
     */
    private Boolean shouldRefresh(Insets profile) {
        return !paneModel.isLoaded();
    }

    private void applyProfile(Insets insets) {
        paneModel.setTop(insets.getTop());
        paneModel.setStart(insets.getStart());

        // Re-emitting makes the load subscription, if present, re-apply colours after the item
        // changes.
        visibilitySubject.onNext(true);
    }

    public void setPaneModel(MessageItem paneModel) {
        this.paneModel = paneModel;

        // If this runs before onLoad, the subject keeps the value and replays it to the later
        // subscriber.
        visibilitySubject.onNext(true);
    }
}
