/*
 * Provides an EventBus from ActivityModule.provideResultSubject through the Dagger Factory
 * interface, with get() and a() delegating to provideResultSubject().
 */
package pl.fenvitix.whitelabel.activity;

import pl.fenvitix.whitelabel.bus.EventBus;

public final class SubjectFactory implements dagger.internal.Factory {
    private final ActivityModule module;

    @Override
    public Object get() {
        return a();
    }

    public Object a() {
        return this.provideResultSubject();
    }

    public SubjectFactory(final ActivityModule module) {
        this.module = module;
    }

    public EventBus provideResultSubject() {
        // The module creates a new EventBus per call. A null result throws a NullPointerException
        // with this message.
        return dagger.internal.Preconditions.checkNotNull(this.module.provideResultSubject(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static dagger.internal.Factory<EventBus> create(final ActivityModule module) {
        return new SubjectFactory(module);
    }
}
