package pl.fenvitix.whitelabel.components;

import android.os.Bundle;
import android.view.View;

import f.g_2;

import j.m;

import pl.fenvitix.whitelabel.utils.TaggedLogger;

/**
 * This component handles subscriptions in two groups:
 * 1. scope subscriptions {@link #addScopeSubscription(m)} live as long as this component lives
 *    in its own scope and are unsubscribed when it exits the scope.
 * 2. loading subscriptions {@link #addLoadSubscription(m)} are cleared every time the view is loaded
 *    and are unsubscribed when this component exits its scope.
 */
public class LifecycleComponent< V extends View> extends g_2< V> {

    /**
     * Both groups and the logger are set through LifecycleComponentInjector. They are used without
     * null checks, so injection must come before any lifecycle call.
     */
    j.j.b_2 scopeSubscriptions;
    j.j.b_2 loadSubscriptions;
    protected TaggedLogger logger;

    protected LifecycleComponent() { }

    @Override
    protected void a(f.b_2 scope) {
        logger.info(this, "onEnterScope");
    }

    protected final void addScopeSubscription(m subscription) {
        scopeSubscriptions.a(subscription);
    }

    protected final void addLoadSubscription(m subscription) {
        loadSubscriptions.a(subscription);
    }

    @Override
    protected void a(Bundle savedViewState) {
        logger.info(this, "onLoad");
        // This runs on every load, so anything added through addLoadSubscription lasts only until
        // the next load or scope exit.
        loadSubscriptions.a();
    }

    @Override
    protected void b(Bundle outState) {
        super.b(outState);
        logger.info(this, "onSave");
    }

    @Override
    protected void a() {
        super.a();
        logger.info(this, "onExitScope");
        // Both groups end here, after the superclass has run its own exit.
        scopeSubscriptions.unsubscribe();
        loadSubscriptions.unsubscribe();
    }
}
