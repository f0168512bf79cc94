/*
 * Colors the conversation VIP pane's title, subtitle and action button from a ConversationVipItem,
 * and opens the VIP screen when the button is clicked. Insets events from the event bus copy three
 * values into the view model and toggle a BehaviorSubject. onCreate subscribes to that subject on
 * the main thread and repaints the view on each change. setViewModel must run before onCreate and
 * before any Insets event, since both paths dereference the model.
 */
package pl.fenvitix.whitelabel.components.panes.conversation.vip;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.activity.vip.VipActivity;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.components.LifecycleComponent;
import pl.fenvitix.whitelabel.components.panes.conversation.vip.model.ConversationVipItem;
import pl.fenvitix.whitelabel.components.screens.profile.data.Insets;
import pl.fenvitix.whitelabel.utils.DrawableFactory;

/**
 * Colors the VIP pane with the values of the current view model and opens {@link VipActivity}
 * when the action button is clicked.
 */
public class ConversationVipPresenter extends LifecycleComponent<ConversationVipView> {

    EventBus dataManager;
    Context context;
    ActivityHolder navigator;

    private ConversationVipItem viewModel;
    /**
     * Starts at true, so the subscription made in onCreate receives a value at once and paints the
     * initial colors.
     */
    private rx.subjects.BehaviorSubject<Boolean> loadingSubject = rx.subjects.BehaviorSubject.create(true);

    ConversationVipPresenter() {
    }

    @Override protected void onScope(mortar.MortarScope scope) {
        super.onScope(scope);
        addScopeSubscription(dataManager.ofType(Insets.class).subscribe(profile -> {
            applyProfile(profile);
        }));
    }

    private void applyProfile(Insets profile) {
        // start goes to position, right to count and bottom to position2; position2 later fills
        // the last two arguments of the button drawable.
        viewModel.setPosition(profile.getStart());
        viewModel.setCount(profile.getRight());
        viewModel.setPosition2(profile.getBottom());
        // The subject already holds true, so pushing only true would be dropped by
        // distinctUntilChanged. Pushing false and then true gets through it, repaints twice while
        // the load subscription is live, and leaves the subject at true again.
        loadingSubject.onNext(false);
        loadingSubject.onNext(true);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // listen for data loaded - update views with their values
        ConversationVipView view = getView();
        // Uses the view's own context, which shadows the injected context field.
        Context context = view.getContext();
        // The loading flag is ignored, since updateColors only reads the current view model;
        // observeOn keeps the view calls on the main thread whatever thread the bus emits on.
        addLoadSubscription(loadingSubject
                .distinctUntilChanged()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(loading -> updateColors(view, context, loading)));

        // Every click on the action button starts another VipActivity.
        addLoadSubscription(com.jakewharton.rxbinding.view.RxView.clicks(view.binding.actionButton).subscribe(this::openVipActivity));
    }

    private void updateColors(ConversationVipView view, Context context, Boolean loading) {
        view.binding.title.setTextColor(viewModel.getAccentColor());
        view.binding.subtitle.setTextColor(viewModel.getAccentColor());
        view.binding.actionButton.setTextColor(viewModel.getTextColor());
        float radius = context.getResources().getDimension(R.dimen.button_corner_radius);
        view.binding.actionButton.setBackground(DrawableFactory.createStrokedStateDrawable(
                radius, 0, viewModel.getAccentColor(), viewModel.getAccentColor(),
                viewModel.getPosition2(), viewModel.getPosition2()));
    }

    private void openVipActivity(Void aVoid) {
        // 37 is the request code of the VIP screen
        ActivityCompat.startActivityForResult(
                navigator.getActivityRef(),
                new Intent(navigator.getActivityRef(), VipActivity.class),
                37,
                null
        );
    }

    public void setViewModel(ConversationVipItem viewModel) {
        this.viewModel = viewModel;
    }
}
