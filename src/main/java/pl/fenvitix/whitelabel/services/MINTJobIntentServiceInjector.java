/*
 * Static forwarders with no state: each takes the MintService to fill and one dependency, and
 * passes both unchanged to MintInjector, so both classes must offer the same setter names.
 */
package pl.fenvitix.whitelabel.services;

import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.chat.ApiService;
import pl.fenvitix.whitelabel.network.RetrofitService;
import pl.fenvitix.whitelabel.utils.TaggedLogger;

/**
 * The name DaggerAlbumsComponent uses for MintInjector; each setter forwards to the one of the
 * same name there.
 */
public final class MINTJobIntentServiceInjector {

    private MINTJobIntentServiceInjector() {
    }

    public static void setRetrofitService(MintService target, RetrofitService retrofitService) {
        MintInjector.setRetrofitService(target, retrofitService);
    }

    public static void setEventBus(MintService target, EventBus eventBus) {
        MintInjector.setEventBus(target, eventBus);
    }

    public static void setLogger(MintService target, TaggedLogger logger) {
        MintInjector.setLogger(target, logger);
    }

    /**
     * Here the ApiService argument is named repository; it is the same object that
     * MintInjector.setApiService receives.
     */
    public static void setApiService(MintService target, ApiService repository) {
        MintInjector.setApiService(target, repository);
    }
}
