package pl.fenvitix.whitelabel.activity;

public final class CompositeSubscriptionFactory implements b.a.b_2 {
    private final ActivityModule module;

    @Override
    public Object a() {
        return this.provideCompositeSubscription();
    }

    public CompositeSubscriptionFactory(final ActivityModule module) {
        this.module = module;
    }

    /**
     * The module builds a new instance per call. Its separate local-subscriptions provider returns
     * the same type, so the two are easy to mix up.
     */
    public j.j.b_2 provideCompositeSubscription() {
        return b.a.c_2.a(this.module.provideCompositeSubscription(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static b.a.b_2<j.j.b_2> create(final ActivityModule module) {
        return new CompositeSubscriptionFactory(module);
    }
}
