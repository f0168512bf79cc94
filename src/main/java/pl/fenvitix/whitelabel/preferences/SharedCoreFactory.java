package pl.fenvitix.whitelabel.preferences;

import android.content.Context;

import pl.fenvitix.whitelabel.utils.TaggedLogger;

public final class SharedCoreFactory implements b.a.b_2 {
    private final javax.a.a_2<Context> contextProvider;
    private final javax.a.a_2<TaggedLogger> loggerProvider;

    @Override
    public Object a() {
        return this.provideSharedCore();
    }

    public SharedCoreFactory(final javax.a.a_2<Context> contextProvider, final javax.a.a_2<TaggedLogger> loggerProvider) {
        this.contextProvider = contextProvider;
        this.loggerProvider = loggerProvider;
    }

    /**
     * Builds a new SharedCore on every call, so each call reopens the preferences and logs their
     * contents again. The context and logger are also fetched fresh.
     */
    public SharedCore provideSharedCore() {
        return new SharedCore(this.contextProvider.a(), this.loggerProvider.a());
    }

    public static b.a.b_2<SharedCore> create(final javax.a.a_2<Context> contextProvider, final javax.a.a_2<TaggedLogger> loggerProvider) {
        return new SharedCoreFactory(contextProvider, loggerProvider);
    }
}
