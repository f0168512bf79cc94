package pl.fenvitix.whitelabel.components.panes.empty;

import android.content.Context;

import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.components.LifecycleComponentInjector;
import pl.fenvitix.whitelabel.utils.TaggedLogger;

/**
 * Provider for EmptyPane2. Each call to a() builds a new pane and fills its injected fields.
 */
public final class EmptyPaneFactory implements b.a.b_2 {

    private final javax.a.a_2<j.j.b_2> scopeSubscriptionsProvider;

    private final javax.a.a_2<j.j.b_2> loadSubscriptionsProvider;

    private final javax.a.a_2<TaggedLogger> loggerProvider;

    private final javax.a.a_2<EventBus> trackerProvider;

    private final javax.a.a_2<Context> contextProvider;

    public EmptyPaneFactory(javax.a.a_2<j.j.b_2> scopeSubscriptionsProvider, javax.a.a_2<j.j.b_2> loadSubscriptionsProvider, javax.a.a_2<TaggedLogger> loggerProvider, javax.a.a_2<EventBus> trackerProvider, javax.a.a_2<Context> contextProvider) {
        this.scopeSubscriptionsProvider = scopeSubscriptionsProvider;
        this.loadSubscriptionsProvider = loadSubscriptionsProvider;
        this.loggerProvider = loggerProvider;
        this.trackerProvider = trackerProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object a() {
        return createEmptyPane();
    }

    /**
     * Fields are set after the constructor returns, so the constructor must not use the logger,
     * subscriptions, eventBus or context.
     */
    public EmptyPane2 createEmptyPane() {
        EmptyPane2 presenter = new EmptyPane2();
        LifecycleComponentInjector.setScopeSubscriptions(presenter, scopeSubscriptionsProvider.a());
        LifecycleComponentInjector.setLoadSubscriptions(presenter, loadSubscriptionsProvider.a());
        LifecycleComponentInjector.setLogger(presenter, loggerProvider.a());
        // The provider named trackerProvider supplies the pane's eventBus field.
        EmptyPaneInjector.injectTracker(presenter, trackerProvider.a());
        EmptyPaneInjector.injectContext(presenter, contextProvider.a());
        return presenter;
    }

    /**
     * Static entry point that returns the factory itself as the provider.
     */
    public static b.a.b_2<EmptyPane2> create(javax.a.a_2<j.j.b_2> scopeSubscriptionsProvider, javax.a.a_2<j.j.b_2> loadSubscriptionsProvider, javax.a.a_2<TaggedLogger> loggerProvider, javax.a.a_2<EventBus> trackerProvider, javax.a.a_2<Context> contextProvider) {
        return new EmptyPaneFactory(scopeSubscriptionsProvider, loadSubscriptionsProvider, loggerProvider, trackerProvider, contextProvider);
    }

}
