package pl.fenvitix.whitelabel.services;

import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.chat.ApiService;
import pl.fenvitix.whitelabel.network.RetrofitService;
import pl.fenvitix.whitelabel.utils.TaggedLogger;

/**
 * Sets MintService's package-visible fields. All must be set during onCreate, before the first
 * onHandleIntent uses them.
 */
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
}
