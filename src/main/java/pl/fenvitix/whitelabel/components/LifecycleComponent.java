package pl.fenvitix.whitelabel.components;

import android.os.Bundle;
import android.view.View;

import mortar.ViewPresenter;

import rx.Subscription;

import pl.fenvitix.whitelabel.utils.TaggedLogger;

/**
 * This component handles subscriptions in two groups:
 * 1. scope subscriptions {@link #addScopeSubscription(m)} live as long as this component lives
 *    in its own scope and are unsubscribed when it exits the scope.
 * 2. loading subscriptions {@link #addLoadSubscription(m)} are cleared every time the view is loaded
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
        attach(scope);
        bindLifecycle(scope);
        onStart(scope);
        onBind(scope);
        onAttach(scope);
        attachScope(scope);
        bindScope(scope);
        bind(scope);
        onCreate(scope);
        addLoadSubscriptions(scope);
        onInit(scope);
        onLifecycleBind(scope);
        onEvent(scope);
    }

    /**
     * Scope-entry hooks for subclasses, run once each at the end of onEnterScope, in this order.
     * The subclasses name this step differently (onScope, onLoad(MortarScope), attach,
     * bindLifecycle, onStart, onBind(MortarScope), onAttach, attachScope, bindScope); each
     * overrides one of them and calls super first.
     */
    protected void onScope(mortar.MortarScope scope) {
    }

    protected void onLoad(mortar.MortarScope scope) {
    }

    protected void attach(mortar.MortarScope scope) {
    }

    protected void bindLifecycle(mortar.MortarScope scope) {
    }

    protected void onStart(mortar.MortarScope scope) {
    }

    protected void onBind(mortar.MortarScope scope) {
    }

    protected void onAttach(mortar.MortarScope scope) {
    }

    protected void attachScope(mortar.MortarScope scope) {
    }

    protected void bindScope(mortar.MortarScope scope) {
    }

    /**
     * More names for the scope-entry step (bind, onCreate(MortarScope), addLoadSubscriptions,
     * onInit, onLifecycleBind, onEvent), run after the ones above, in this order.
     */
    protected void bind(mortar.MortarScope scope) {
    }

    protected void onCreate(mortar.MortarScope scope) {
    }

    protected void addLoadSubscriptions(mortar.MortarScope scope) {
    }

    protected void onInit(mortar.MortarScope scope) {
    }

    protected void onLifecycleBind(mortar.MortarScope scope) {
    }

    protected void onEvent(mortar.MortarScope scope) {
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

    /** Further names the views use for takeView and dropView. */
    public void bindView(V view) {
        takeView(view);
    }

    public void unbindView(V view) {
        dropView(view);
    }

    public void attach(V view) {
        takeView(view);
    }

    public void detach(V view) {
        dropView(view);
    }

    /** Same as hasView(); the name ProfilePresenter uses. */
    protected boolean isAttached() {
        return hasView();
    }

    public void onAttached(V view) {
        takeView(view);
    }

    public void onDetached(V view) {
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

    /**
     * The names the older chat pane's presenter (panes/conversation) uses: bindToScope for
     * addScopeSubscription and bindToView for addLoadSubscription.
     */
    protected final void bindToScope(Subscription subscription) {
        addScopeSubscription(subscription);
    }

    protected final void bindToView(Subscription subscription) {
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
        attachView(savedViewState);
        onBindView(savedViewState);
        onBind(savedViewState);
        bindView(savedViewState);
        initView(savedViewState);
        onLoadState(savedViewState);
        onViewAttached(savedViewState);
    }

    /**
     * View-load hooks for subclasses, run on every load at the end of onLoad, in this order
     * (after the load subscriptions were cleared, so subscriptions added here last until the next
     * load). The subclasses name this step onCreate, initialize, attachView(Bundle), onBindView,
     * onBind(Bundle) or bindView; each overrides one of them and calls super first.
     */
    protected void onCreate(Bundle savedViewState) {
    }

    protected void initialize(Bundle savedViewState) {
    }

    protected void attachView(Bundle savedViewState) {
    }

    protected void onBindView(Bundle savedViewState) {
    }

    protected void onBind(Bundle savedViewState) {
    }

    protected void bindView(Bundle savedViewState) {
    }

    /** More names for the view-load step (initView, onLoadState, onViewAttached), run after those above. */
    protected void initView(Bundle savedViewState) {
    }

    protected void onLoadState(Bundle savedViewState) {
    }

    protected void onViewAttached(Bundle savedViewState) {
    }

    @Override
    protected void onSave(Bundle outState) {
        super.onSave(outState);
        logger.info(this, "onSave");
        onSaveInstanceState(outState);
        onRestore(outState);
        onSaveState(outState);
    }

    /**
     * Save hook for subclasses (WelcomePresenter), run at the end of onSave.
     */
    protected void onSaveInstanceState(Bundle outState) {
    }

    /** More names for the save step (onRestore, onSaveState), run after onSaveInstanceState. */
    protected void onRestore(Bundle outState) {
    }

    protected void onSaveState(Bundle outState) {
    }

    @Override
    protected void onExitScope() {
        super.onExitScope();
        logger.info(this, "onExitScope");
        onDetach();
        unbind();
        unbindScope();
        // Both groups end here, after the superclass has run its own exit.
        scopeSubscriptions.unsubscribe();
        loadSubscriptions.unsubscribe();
        onDestroy();
        onUnbind();
        onStart();
    }

    /**
     * Scope-exit hooks for subclasses, run in onExitScope before both subscription groups are
     * unsubscribed. The subclasses name this step onDetach, unbind or unbindScope.
     */
    protected void onDetach() {
    }

    protected void unbind() {
    }

    protected void unbindScope() {
    }

    /**
     * More names for the scope-exit step (onDestroy, onUnbind, onStart()), run last, after both
     * subscription groups were unsubscribed.
     */
    protected void onDestroy() {
    }

    protected void onUnbind() {
    }

    protected void onStart() {
    }
}
