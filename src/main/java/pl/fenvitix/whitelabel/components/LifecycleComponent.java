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
        onScope(scope);
        onLoad(scope);
    }

    /**
     * Scope-entry hooks for subclasses, run once at the end of onEnterScope (onScope first).
     * Some subclasses call this step onScope, others onLoad(MortarScope); override either.
     */
    protected void onScope(mortar.MortarScope scope) {
    }

    protected void onLoad(mortar.MortarScope scope) {
    }

    /**
     * Same as takeView and dropView; the names the views call when they are attached to and
     * detached from their window.
     */
    public void attachView(V view) {
        takeView(view);
    }

    public void detachView(V view) {
        dropView(view);
    }

    protected final void addScopeSubscription(Subscription subscription) {
        scopeSubscriptions.add(subscription);
    }

    protected final void addLoadSubscription(Subscription subscription) {
        loadSubscriptions.add(subscription);
    }

    /**
     * Same as addLoadSubscription; the name the subclasses that subscribe while loading their
     * view use.
     */
    protected final void addSubscription(Subscription subscription) {
        addLoadSubscription(subscription);
    }

    @Override
    protected void onLoad(Bundle savedViewState) {
        logger.info(this, "onLoad");
        // This runs on every load, so anything added through addLoadSubscription lasts only until
        // the next load or scope exit.
        loadSubscriptions.clear();
        onCreate(savedViewState);
        initialize(savedViewState);
    }

    /**
     * View-load hooks for subclasses, run on every load at the end of onLoad (after the load
     * subscriptions were cleared, so subscriptions added here last until the next load).
     * Some subclasses call this step onCreate, others initialize; override either.
     */
    protected void onCreate(Bundle savedViewState) {
    }

    protected void initialize(Bundle savedViewState) {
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
