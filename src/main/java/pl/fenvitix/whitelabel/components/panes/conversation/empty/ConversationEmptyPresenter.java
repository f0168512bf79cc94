/*
 * Presenter for the empty-conversation pane. Once its view is created, it shows a drawable chosen
 * by the EmptyItem model in the view's image. While bound to a Mortar scope, it listens on the
 * session bus for HeaderPlaceholder events. setModel must run before onCreate, because onCreate
 * reads the model without a null check.
 */
package pl.fenvitix.whitelabel.components.panes.conversation.empty;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;

import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.components.LifecycleComponent;
import pl.fenvitix.whitelabel.components.panes.conversation.empty.item.EmptyItem;
import pl.fenvitix.whitelabel.components.panes.header.placeholder.HeaderPlaceholder;

@SuppressWarnings("Convert2MethodRef")
public class ConversationEmptyPresenter extends LifecycleComponent<ConversationEmptyView> {

    EventBus session;

    Context context;

    private EmptyItem model;

    /**
     * Starts with no value. Each HeaderPlaceholder event pushes true into it.
     */
    private rx.subjects.BehaviorSubject<Boolean> headerSubject = rx.subjects.BehaviorSubject.create();

    ConversationEmptyPresenter() {
    }

    @Override
    protected void bindLifecycle(mortar.MortarScope scope) {
        super.bindLifecycle(scope);
        addScopeSubscription(session.ofType(HeaderPlaceholder.class).subscribe(hp -> onHeaderPlaceholder(hp)));
    }

    private void onHeaderPlaceholder(HeaderPlaceholder hp) {
        headerSubject.onNext(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ConversationEmptyView view = getView();
        // The int from model.getRows() is used as a drawable resource id. mutate() gives the
        // drawable its own state, so later changes to the wrapped copy leave other drawables from
        // the same resource alone.
        Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(view.getContext(), model.getRows()).mutate());
        view.binding.imageView.setImageDrawable(drawable);
    }

    public void setModel(EmptyItem model) {
        this.model = model;
    }
}
