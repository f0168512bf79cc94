package pl.fenvitix.whitelabel.components;

import android.os.Bundle;
import android.view.View;

import mortar.ViewPresenter;

import rx.Subscription;

import pl.fenvitix.whitelabel.utils.TaggedLogger;

/**
 * This component handles subscriptions in two groups:
 * 1. scope subscriptions {@link #addScopeSubscription(Subscription)} live as long as this component lives
 *    in its own scope and are unsubscribed when it exits the scope.
 * 2. loading subscriptions {@link #addLoadSubscription(Subscription)} are cleared every time the view is loaded
 *    and are unsubscribed when this component exits its scope.
 */
public class LifecycleComponent< V extends View> extends ViewPresenter< V> {

    /**
     * Both groups and the logger are set through LifecycleComponentInjector. They are used without
     * null checks, so injection must come before any lifecycle call.
     */
    rx.subscriptions.CompositeSubscription scopeSubscriptions;
    rx.subscriptions.CompositeSubscription loadSubscriptions;
    protected TaggedLogger logger;

    protected LifecycleComponent() { }

    @Override
    protected void onEnterScope(mortar.MortarScope scope) {
        logger.info(this, "onEnterScope");
    }

    protected final void addScopeSubscription(Subscription subscription) {
        scopeSubscriptions.add(subscription);
    }

    protected final void addLoadSubscription(Subscription subscription) {
        loadSubscriptions.add(subscription);
    }

    @Override
    protected void onLoad(Bundle savedViewState) {
        logger.info(this, "onLoad");
        // This runs on every load, so anything added through addLoadSubscription lasts only until
        // the next load or scope exit.
        loadSubscriptions.clear();
    }

    @Override
    protected void onSave(Bundle outState) {
        super.onSave(outState);
        logger.info(this, "onSave");
    }

    @Override
    protected void onExitScope() {
        super.onExitScope();
        logger.info(this, "onExitScope");
        // Both groups end here, after the superclass has run its own exit.
        scopeSubscriptions.unsubscribe();
        loadSubscriptions.unsubscribe();
    }
}
