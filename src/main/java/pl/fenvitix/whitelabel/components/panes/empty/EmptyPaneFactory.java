/*
 * Builds EmptyPane2 instances for Dagger, creating a new pane on every get() call. The lifecycle
 * plumbing (scope subscriptions, load subscriptions, logger) is filled in through
 * LifecycleComponentInjector, and the event bus and context through EmptyPaneInjector. Every field
 * is set before the pane is returned. This matters because onEnterScope subscribes to the event
 * bus, and the animated icon path reads the injected context.
 */
package pl.fenvitix.whitelabel.components.panes.empty;

import android.content.Context;

import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.components.LifecycleComponentInjector;
import pl.fenvitix.whitelabel.utils.TaggedLogger;

/**
 * Implements the raw Factory type, so get() returns Object; createEmptyPane gives callers the
 * typed pane.
 */
public final class EmptyPaneFactory implements dagger.internal.Factory {

    private final javax.inject.Provider<rx.subscriptions.CompositeSubscription> scopeSubscriptionsProvider;

    private final javax.inject.Provider<rx.subscriptions.CompositeSubscription> loadSubscriptionsProvider;

    private final javax.inject.Provider<TaggedLogger> loggerProvider;

    /**
     * Supplies the EventBus that ends up in the pane's eventBus field.
     */
    private final javax.inject.Provider<EventBus> trackerProvider;

    private final javax.inject.Provider<Context> contextProvider;

    public EmptyPaneFactory(javax.inject.Provider<rx.subscriptions.CompositeSubscription> scopeSubscriptionsProvider, javax.inject.Provider<rx.subscriptions.CompositeSubscription> loadSubscriptionsProvider, javax.inject.Provider<TaggedLogger> loggerProvider, javax.inject.Provider<EventBus> trackerProvider, javax.inject.Provider<Context> contextProvider) {
        this.scopeSubscriptionsProvider = scopeSubscriptionsProvider;
        this.loadSubscriptionsProvider = loadSubscriptionsProvider;
        this.loggerProvider = loggerProvider;
        this.trackerProvider = trackerProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        return createEmptyPane();
    }

    public EmptyPane2 createEmptyPane() {
        // The package-private constructor is reachable only because this factory shares the pane's
        // package.
        EmptyPane2 presenter = new EmptyPane2();
        LifecycleComponentInjector.setScopeSubscriptions(presenter, scopeSubscriptionsProvider.get());
        LifecycleComponentInjector.setLoadSubscriptions(presenter, loadSubscriptionsProvider.get());
        LifecycleComponentInjector.setLogger(presenter, loggerProvider.get());
        EmptyPaneInjector.injectTracker(presenter, trackerProvider.get());
        EmptyPaneInjector.injectContext(presenter, contextProvider.get());
        return presenter;
    }

    /**
     * Static entry point; the returned factory keeps the providers and asks each of them once per
     * created pane.
     */
    public static dagger.internal.Factory<EmptyPane2> create(javax.inject.Provider<rx.subscriptions.CompositeSubscription> scopeSubscriptionsProvider, javax.inject.Provider<rx.subscriptions.CompositeSubscription> loadSubscriptionsProvider, javax.inject.Provider<TaggedLogger> loggerProvider, javax.inject.Provider<EventBus> trackerProvider, javax.inject.Provider<Context> contextProvider) {
        return new EmptyPaneFactory(scopeSubscriptionsProvider, loadSubscriptionsProvider, loggerProvider, trackerProvider, contextProvider);
    }

}
