/*
 * Static setters that write a LocationService's package-visible logger, eventBus, retrofitService
 * and errorHandler fields. Four inject methods assign the fields, and the remaining methods
 * delegate to them by argument type. An EventBus goes to eventBus, an ErrorHandler to errorHandler
 * and a TaggedLogger to logger. No state is kept, and a later call overwrites the earlier value.
 */
package pl.fenvitix.whitelabel.services;

import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.network.RetrofitService;
import pl.fenvitix.whitelabel.utils.ErrorHandler;
import pl.fenvitix.whitelabel.utils.TaggedLogger;

public final class LocationInjector {
    public static void injectLogger(LocationService target, TaggedLogger logger) {
        target.logger = logger;
    }

    public static void injectEventBus(LocationService target, EventBus eventBus) {
        target.eventBus = eventBus;
    }

    public static void injectRetrofitService(LocationService target, RetrofitService retrofitService) {
        target.retrofitService = retrofitService;
    }

    public static void injectErrorHandler(LocationService target, ErrorHandler errorHandler) {
        target.errorHandler = errorHandler;
    }

    // Other names the generated components use for the setters above.
    public static void setAccountStore(LocationService target, EventBus eventBus) {
        injectEventBus(target, eventBus);
    }
    public static void setErrorHandler(LocationService target, ErrorHandler errorHandler) {
        injectErrorHandler(target, errorHandler);
    }
    public static void setEventBus(LocationService target, EventBus eventBus) {
        injectEventBus(target, eventBus);
    }
    /**
     * Writes errorHandler, the same as setErrorHandler.
     */
    public static void setGpsHelper(LocationService target, ErrorHandler errorHandler) {
        injectErrorHandler(target, errorHandler);
    }
    public static void setLogger(LocationService target, TaggedLogger logger) {
        injectLogger(target, logger);
    }
    public static void setRetrofitService(LocationService target, RetrofitService retrofitService) {
        injectRetrofitService(target, retrofitService);
    }
    /**
     * Writes logger, like setLogger and setTaggedLogger.
     */
    public static void setUtils(LocationService target, TaggedLogger logger) {
        injectLogger(target, logger);
    }
    public static void setTaggedLogger(LocationService target, TaggedLogger logger) {
        injectLogger(target, logger);
    }
}
