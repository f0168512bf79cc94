package pl.fenvitix.whitelabel;

import android.content.Context;

import java.util.LinkedHashMap;

public final class HeadersFactory implements b.a.b_2 {
    private final AppModule module;
    private final javax.a.a_2<Context> contextProvider;

    @Override
    public Object a() {
        return this.provideHeaders();
    }

    public HeadersFactory(final AppModule module, final javax.a.a_2<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    /**
     * The context is fetched from its provider on every call, before the module builds the map. A
     * LinkedHashMap keeps the insertion order the module used.
     */
    public LinkedHashMap<String, String> provideHeaders() {
        return b.a.c_2.a(this.module.provideZodiacMap(this.contextProvider.a()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static b.a.b_2<LinkedHashMap<String, String>> create(final AppModule module, final javax.a.a_2<Context> contextProvider) {
        return new HeadersFactory(module, contextProvider);
    }
}
