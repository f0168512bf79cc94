/*
 * Static setters that write a MintService's package-visible retrofitService, eventBus, logger and
 * repository fields. Four inject methods assign the fields, and every other method delegates to
 * one of them by argument type. So the ApiService-taking names injectApiService,
 * setAccountService, setApiService and setDatabaseHelper all set repository. No state is kept, and
 * a later call overwrites the earlier value.
 */
package pl.fenvitix.whitelabel.services;

import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.chat.ApiService;
import pl.fenvitix.whitelabel.network.RetrofitService;
import pl.fenvitix.whitelabel.utils.TaggedLogger;

public final class MintInjector {
    public static void injectRetrofitService(MintService target, RetrofitService retrofitService) {
        target.retrofitService = retrofitService;
    }

    public static void injectEventBus(MintService target, EventBus eventBus) {
        target.eventBus = eventBus;
    }

    public static void injectLogger(MintService target, TaggedLogger logger) {
        target.logger = logger;
    }

    public static void injectRepository(MintService target, ApiService repository) {
        target.repository = repository;
    }

    // Other names the generated components use for the setters above.
    public static void injectApiService(MintService target, ApiService repository) {
        injectRepository(target, repository);
    }
    public static void setAccountService(MintService target, ApiService repository) {
        injectRepository(target, repository);
    }
    /**
     * Takes an EventBus and writes eventBus, like setEventBus.
     */
    public static void setAccountStore(MintService target, EventBus eventBus) {
        injectEventBus(target, eventBus);
    }
    public static void setApiService(MintService target, ApiService repository) {
        injectRepository(target, repository);
    }
    public static void setDatabaseHelper(MintService target, ApiService repository) {
        injectRepository(target, repository);
    }
    public static void setEventBus(MintService target, EventBus eventBus) {
        injectEventBus(target, eventBus);
    }
    public static void setLogger(MintService target, TaggedLogger logger) {
        injectLogger(target, logger);
    }
    public static void setRetrofitService(MintService target, RetrofitService retrofitService) {
        injectRetrofitService(target, retrofitService);
    }
}
