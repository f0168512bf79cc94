package pl.fenvitix.whitelabel.preferences;

import android.content.Context;

import pl.fenvitix.whitelabel.utils.TaggedLogger;

public final class SharedUserFactory implements b.a.b_2 {
    private final javax.a.a_2<Context> contextProvider;
    private final javax.a.a_2<TaggedLogger> loggerProvider;

    @Override
    public Object a() {
        return this.provideSharedUser();
    }

    public SharedUserFactory(final javax.a.a_2<Context> contextProvider, final javax.a.a_2<TaggedLogger> loggerProvider) {
        this.contextProvider = contextProvider;
        this.loggerProvider = loggerProvider;
    }

    /**
     * Every call builds a new SharedUser, whose constructor may copy stored settings into the
     * runtime settings. Once the imported flag is set, later instances skip that copy.
     */
    public SharedUser provideSharedUser() {
        return new SharedUser(this.contextProvider.a(), this.loggerProvider.a());
    }

    public static b.a.b_2<SharedUser> create(final javax.a.a_2<Context> contextProvider, final javax.a.a_2<TaggedLogger> loggerProvider) {
        return new SharedUserFactory(contextProvider, loggerProvider);
    }
}
