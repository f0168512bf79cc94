/*
 * Creates ProgressScreen instances filled from three providers. get and createProgressScreen make
 * a new screen and write its scope subscriptions, load subscriptions and logger through
 * LifecycleComponentInjector. Each provider's get runs once per screen, so the providers decide
 * whether screens share those objects. The static create returns a screen with none of the three
 * set.
 */
package pl.fenvitix.whitelabel.components.screens.progress;

import dagger.internal.Factory;
import javax.inject.Provider;
import pl.fenvitix.whitelabel.components.LifecycleComponentInjector;
import pl.fenvitix.whitelabel.utils.TaggedLogger;

public final class ProgressScreenFactory implements Factory {
    private Provider<rx.subscriptions.CompositeSubscription> primarySubjectProvider;

    private Provider<rx.subscriptions.CompositeSubscription> secondarySubjectProvider;

    private Provider<TaggedLogger> utilityProvider;

    public ProgressScreenFactory(Provider<rx.subscriptions.CompositeSubscription> primarySubjectProvider, Provider<rx.subscriptions.CompositeSubscription> secondarySubjectProvider, Provider<TaggedLogger> utilityProvider) {
        this.primarySubjectProvider = primarySubjectProvider;
        this.secondarySubjectProvider = secondarySubjectProvider;
        this.utilityProvider = utilityProvider;
    }

    @Override
    public Object get() {
        return createProgressScreen();
    }

    public ProgressScreen createProgressScreen() {
        ProgressScreen instance = new ProgressScreen();
        LifecycleComponentInjector.setScopeSubscriptions(instance, primarySubjectProvider.get());
        LifecycleComponentInjector.setLoadSubscriptions(instance, secondarySubjectProvider.get());
        LifecycleComponentInjector.setLogger(instance, utilityProvider.get());
        return instance;
    }

    /**
     * ProgressComponentImpl.injectProgressView calls this and then fills the three fields itself
     * from the activity component.
     */
    public static ProgressScreen create() {
        return new ProgressScreen();
    }


}
