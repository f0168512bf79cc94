/*
 * Drives a single menu item view: it shows the item's title and icon, forwards container clicks to
 * the item's listener, and recolours the view from UserProfile. A HeaderPlaceholder event on the
 * settings bus, subscribed for the whole scope, pushes UserProfile's colorsGenerated flag into
 * colorsSubject. Each loaded view subscribes to that subject and applies the accent and dark
 * background colours whenever a true value arrives.
 */
package pl.fenvitix.whitelabel.components.panes.menu.item.single;

import android.content.Context;
import android.os.Bundle;

import pl.fenvitix.whitelabel.components.LifecycleComponent;
import pl.fenvitix.whitelabel.components.panes.header.placeholder.HeaderPlaceholder;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.models.data.UserProfile;

public class SingleItemPresenter extends LifecycleComponent<SingleItemView> {
    /**
     * Set by setItem before onLoad runs; if it is still null, onLoad throws NullPointerException
     * at the first getter call.
     */
    SingleItem item;

    EventBus settings;

    /**
     * Starts at true, and a BehaviorSubject replays its latest value to each new subscriber, so
     * every load applies colours at once unless a false value was pushed last.
     */
    rx.subjects.BehaviorSubject<Boolean> colorsSubject = rx.subjects.BehaviorSubject.create(true);

    @Override
    protected void onEnterScope(mortar.MortarScope scope) {
        super.onEnterScope(scope);
        addScopeSubscription(settings.ofType(HeaderPlaceholder.class)
                .subscribe(this::onHeaderEvent));
    }

    /**
     * The event's content is ignored; only its arrival triggers a fresh read of the flag.
     */
    private void onHeaderEvent(HeaderPlaceholder headerPlaceholder) {
        colorsSubject.onNext(UserProfile.INSTANCE.getColorsGenerated());
    }

    @Override
    protected void onLoad(Bundle savedInstanceState) {
        super.onLoad(savedInstanceState);
        SingleItemView view = getView();
        Context context = view.getContext();

        view.binding.titleView.setText(item.getTitle());
        view.binding.imageView.setImageResource(item.getIconRes());
        addLoadSubscription(
                com.jakewharton.rxbinding.view.RxView.clicks(view.binding.container)
                        .subscribe(this::onClick));
        // passThrough lets only true values through, so a false flag leaves the current colours in
        // place instead of resetting them.
        addLoadSubscription(colorsSubject
                .filter(SingleItemPresenter::passThrough)
                .subscribe(ohterBoolean -> applyColors(view, ohterBoolean)));
    }
    private void onClick(Void aVoid) {
        item.getListener().click();
    }

    /**
     * Colours are read from UserProfile at the moment of the call, so a later true value repaints
     * with whatever accent and background it holds then.
     */
    private static void applyColors(SingleItemView view, Boolean colored) {
        view.binding.titleView.setTextColor(UserProfile.INSTANCE.getAccentColor());
        view.binding.imageView.setColorFilter(UserProfile.INSTANCE.getAccentColor());
        view.binding.container.setBackgroundColor(UserProfile.INSTANCE.getDarkBackgroundColor());
    }

    /**
     * @param ohterBoolean pass through
     * @return ohterBoolean as is
     */
    private static Boolean passThrough(Boolean ohterBoolean) {
        return ohterBoolean;
    }

    @Override
    protected void onSave(Bundle savedInstanceState) {
        super.onSave(savedInstanceState);
    }

    @Override
    protected void onExitScope() {
        super.onExitScope();
    }

    /**
     * Called from SingleItem.bindView; it must happen before onLoad reads the item.
     */
    public void setItem(SingleItem singleItem) {
        this.item = singleItem;
    }
}
