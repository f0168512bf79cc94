/*
 * Provides a CompositeSubscription from ActivityModule.provideCompositeSubscription through the
 * Dagger Factory interface; get() and a() both call provideCompositeSubscription().
 */
package pl.fenvitix.whitelabel.activity;

public final class CompositeSubscriptionFactory implements dagger.internal.Factory {
    private final ActivityModule module;

    @Override
    public Object get() {
        return a();
    }

    public Object a() {
        return this.provideCompositeSubscription();
    }

    public CompositeSubscriptionFactory(final ActivityModule module) {
        this.module = module;
    }

    public rx.subscriptions.CompositeSubscription provideCompositeSubscription() {
        // Each call asks the module again, which creates a new empty CompositeSubscription. A null
        // result throws here.
        return dagger.internal.Preconditions.checkNotNull(this.module.provideCompositeSubscription(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static dagger.internal.Factory<rx.subscriptions.CompositeSubscription> create(final ActivityModule module) {
        return new CompositeSubscriptionFactory(module);
    }
}
