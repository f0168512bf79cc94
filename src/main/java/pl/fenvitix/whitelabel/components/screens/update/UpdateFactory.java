/*
 * Builds UpdateScreen instances for dagger. Each build creates a new screen and fills in its scope
 * subscriptions, load subscriptions and logger from the three stored providers through
 * LifecycleComponentInjector.
 */
package pl.fenvitix.whitelabel.components.screens.update;

import pl.fenvitix.whitelabel.components.LifecycleComponentInjector;
import pl.fenvitix.whitelabel.utils.TaggedLogger;

public final class UpdateFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<rx.subscriptions.CompositeSubscription> scopeScheduler;
    private final javax.inject.Provider<rx.subscriptions.CompositeSubscription> loadScheduler;
    private final javax.inject.Provider<TaggedLogger> logger;

    public UpdateFactory(javax.inject.Provider<rx.subscriptions.CompositeSubscription> scopeScheduler, javax.inject.Provider<rx.subscriptions.CompositeSubscription> loadScheduler,
        javax.inject.Provider<TaggedLogger> logger) {
        this.scopeScheduler = scopeScheduler;
        this.loadScheduler = loadScheduler;
        this.logger = logger;
    }

    /**
     * The untyped Factory entry point delegates here, so get() and buildUpdateState() build
     * screens the same way.
     */
    @Override public Object get() {
        return buildUpdateState();
    }

    public UpdateScreen buildUpdateState() {
        UpdateScreen result = new UpdateScreen();
        // Each provider is queried on every build, so whether screens share a
        // CompositeSubscription depends on how that provider is scoped.
        LifecycleComponentInjector.setScopeSubscriptions(result, scopeScheduler.get());
        LifecycleComponentInjector.setLoadSubscriptions(result, loadScheduler.get());
        LifecycleComponentInjector.setLogger(result, logger.get());
        return result;
    }

    /**
     * Static way to obtain the typed factory over the same three providers.
     */
    public static dagger.internal.Factory<UpdateScreen> create(javax.inject.Provider<rx.subscriptions.CompositeSubscription> scopeScheduler,
        javax.inject.Provider<rx.subscriptions.CompositeSubscription> loadScheduler, javax.inject.Provider<TaggedLogger> logger) {
        return new UpdateFactory(scopeScheduler, loadScheduler, logger);
    }
}
