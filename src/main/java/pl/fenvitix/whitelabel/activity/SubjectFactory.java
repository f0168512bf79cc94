package pl.fenvitix.whitelabel.activity;

import pl.fenvitix.whitelabel.bus.EventBus;

public final class SubjectFactory implements b.a.b_2 {
    private final ActivityModule module;

    @Override
    public Object a() {
        return this.provideResultSubject();
    }

    public SubjectFactory(final ActivityModule module) {
        this.module = module;
    }

    /**
     * The module builds a new EventBus on every call, so anything meant to share one bus must hold
     * a single instance.
     */
    public EventBus provideResultSubject() {
        return b.a.c_2.a(this.module.provideResultSubject(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static b.a.b_2<EventBus> create(final ActivityModule module) {
        return new SubjectFactory(module);
    }
}
