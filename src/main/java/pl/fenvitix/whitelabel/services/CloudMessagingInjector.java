/*
 * Static setters that write dependencies straight into the package-visible fields of a
 * CloudMessagingService after it has been constructed. Four inject methods each assign one field,
 * and every other method forwards to one of them under another name. Every alias that takes a
 * BehaviorSubject<Boolean> therefore ends up in foregroundState, whatever its name. Nothing is
 * kept here, a later call overwrites the earlier value, and no argument is checked for null.
 */
package pl.fenvitix.whitelabel.services;

import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.utils.AvatarUrls;
import pl.fenvitix.whitelabel.utils.TaggedLogger;

/**
 * Holds only static methods and no state, so calls can come in any order; a field stays unset
 * until its setter has run.
 */
public final class CloudMessagingInjector {
    /**
     * Sets the bus the service posts to; setAccountStore and setEventBus reach the same field.
     */
    public static void injectEventBus(CloudMessagingService target, EventBus eventBus) {
        target.eventBus = eventBus;
    }

    /**
     * Sets the avatar URL helper; injectAvatarUrls, setAvatarUrls and setImageUrlProvider reach
     * the same field.
     */
    public static void injectImageUrlProvider(CloudMessagingService target, AvatarUrls imageUrlProvider) {
        target.imageUrlProvider = imageUrlProvider;
    }

    /**
     * The single writer of foregroundState. Every alias below that takes a
     * BehaviorSubject<Boolean> delegates here, so a subject passed to any of them replaces one set
     * through another.
     */
    public static void injectForegroundState(CloudMessagingService target, rx.subjects.BehaviorSubject<Boolean> foregroundState) {
        target.foregroundState = foregroundState;
    }

    /**
     * Sets the tagged logger; setLogger is its only alias.
     */
    public static void injectLogger(CloudMessagingService target, TaggedLogger logger) {
        target.logger = logger;
    }

    // Other names the generated components use for the setters above.
    public static void injectAppHidden(CloudMessagingService target, rx.subjects.BehaviorSubject<Boolean> foregroundState) {
        injectForegroundState(target, foregroundState);
    }
    public static void injectAvatarUrls(CloudMessagingService target, AvatarUrls imageUrlProvider) {
        injectImageUrlProvider(target, imageUrlProvider);
    }
    public static void injectBooleanSubject(CloudMessagingService target, rx.subjects.BehaviorSubject<Boolean> foregroundState) {
        injectForegroundState(target, foregroundState);
    }
    public static void injectResumedSubject(CloudMessagingService target, rx.subjects.BehaviorSubject<Boolean> foregroundState) {
        injectForegroundState(target, foregroundState);
    }
    /**
     * Writes the eventBus field, the same as setEventBus and injectEventBus.
     */
    public static void setAccountStore(CloudMessagingService target, EventBus eventBus) {
        injectEventBus(target, eventBus);
    }
    public static void setAvatarUrls(CloudMessagingService target, AvatarUrls imageUrlProvider) {
        injectImageUrlProvider(target, imageUrlProvider);
    }
    public static void setBooleanObservable(CloudMessagingService target, rx.subjects.BehaviorSubject<Boolean> foregroundState) {
        injectForegroundState(target, foregroundState);
    }
    public static void setBooleanSubject(CloudMessagingService target, rx.subjects.BehaviorSubject<Boolean> foregroundState) {
        injectForegroundState(target, foregroundState);
    }
    public static void setEventBus(CloudMessagingService target, EventBus eventBus) {
        injectEventBus(target, eventBus);
    }
    public static void setForegroundState(CloudMessagingService target, rx.subjects.BehaviorSubject<Boolean> foregroundState) {
        injectForegroundState(target, foregroundState);
    }
    public static void setImageUrlProvider(CloudMessagingService target, AvatarUrls imageUrlProvider) {
        injectImageUrlProvider(target, imageUrlProvider);
    }
    public static void setLoadingState(CloudMessagingService target, rx.subjects.BehaviorSubject<Boolean> foregroundState) {
        injectForegroundState(target, foregroundState);
    }
    /**
     * Writes foregroundState, the same field as injectForegroundState.
     */
    public static void setLocationEnabledSubject(CloudMessagingService target, rx.subjects.BehaviorSubject<Boolean> foregroundState) {
        injectForegroundState(target, foregroundState);
    }
    public static void setLogger(CloudMessagingService target, TaggedLogger logger) {
        injectLogger(target, logger);
    }
    public static void setResumedSubject(CloudMessagingService target, rx.subjects.BehaviorSubject<Boolean> foregroundState) {
        injectForegroundState(target, foregroundState);
    }
    public static void setStateSubject(CloudMessagingService target, rx.subjects.BehaviorSubject<Boolean> foregroundState) {
        injectForegroundState(target, foregroundState);
    }
    public static void setSubject(CloudMessagingService target, rx.subjects.BehaviorSubject<Boolean> foregroundState) {
        injectForegroundState(target, foregroundState);
    }
    public static void setVisibilitySubject(CloudMessagingService target, rx.subjects.BehaviorSubject<Boolean> foregroundState) {
        injectForegroundState(target, foregroundState);
    }
}
