package pl.fenvitix.whitelabel.components.screens.update;

import pl.fenvitix.whitelabel.components.LifecycleComponentInjector;
import pl.fenvitix.whitelabel.utils.TaggedLogger;

public final class UpdateFactory implements b.a.b_2 {
    private final javax.a.a_2<j.j.b_2> scopeScheduler;
    private final javax.a.a_2<j.j.b_2> loadScheduler;
    private final javax.a.a_2<TaggedLogger> logger;

    public UpdateFactory(javax.a.a_2<j.j.b_2> scopeScheduler, javax.a.a_2<j.j.b_2> loadScheduler,
        javax.a.a_2<TaggedLogger> logger) {
        this.scopeScheduler = scopeScheduler;
        this.loadScheduler = loadScheduler;
        this.logger = logger;
    }

    /**
     * Delegates to buildUpdateState, so every call yields a new UpdateScreen.
     */
    @Override public Object a() {
        return buildUpdateState();
    }

    /**
     * Each supplier is read at build time, so nothing is cached or shared between the screens
     * built here.
     */
    public UpdateScreen buildUpdateState() {
        UpdateScreen result = new UpdateScreen();
        LifecycleComponentInjector.setScopeSubscriptions(result, scopeScheduler.a());
        LifecycleComponentInjector.setLoadSubscriptions(result, loadScheduler.a());
        LifecycleComponentInjector.setLogger(result, logger.a());
        return result;
    }

    public static b.a.b_2<UpdateScreen> create(javax.a.a_2<j.j.b_2> scopeScheduler,
        javax.a.a_2<j.j.b_2> loadScheduler, javax.a.a_2<TaggedLogger> logger) {
        return new UpdateFactory(scopeScheduler, loadScheduler, logger);
    }
}
