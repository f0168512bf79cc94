package pl.fenvitix.whitelabel.services;

import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.utils.AvatarUrls;
import pl.fenvitix.whitelabel.utils.TaggedLogger;

/**
 * Sets CloudMessagingService's package-visible fields. Nothing here checks for null, so each must
 * be set before the service reads it.
 */
public final class CloudMessagingInjector {
    public static void injectEventBus(CloudMessagingService target, EventBus eventBus) {
        target.eventBus = eventBus;
    }

    public static void injectImageUrlProvider(CloudMessagingService target, AvatarUrls imageUrlProvider) {
        target.imageUrlProvider = imageUrlProvider;
    }

    public static void injectForegroundState(CloudMessagingService target, j.i.a_2<Boolean> foregroundState) {
        target.foregroundState = foregroundState;
    }

    public static void injectLogger(CloudMessagingService target, TaggedLogger logger) {
        target.logger = logger;
    }
}
