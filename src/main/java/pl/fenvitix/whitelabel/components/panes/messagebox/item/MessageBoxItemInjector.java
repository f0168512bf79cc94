/*
 * Writes each dependency directly into a field of a MessageBoxItemPresenter, with one static
 * setter per field, so those fields must stay visible within this package. Setter names differ
 * from the fields they fill: primaryStore goes to userPreferences, secondaryStore to eventBus,
 * service to apiService, repository to relationRepository, helper to errorMapper, title to
 * screenName, preferences to analytics and host to activityProvider. No setter checks for null,
 * and each stores whatever it is given.
 */
package pl.fenvitix.whitelabel.components.panes.messagebox.item;

import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.chat.ApiService;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.network.RetrofitService;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;
import pl.fenvitix.whitelabel.utils.ErrorHandler;

public final class MessageBoxItemInjector {
    public static void setPrimaryStore(final MessageBoxItemPresenter instance,
            final EventBus primaryStore) {
        instance.userPreferences = primaryStore;
    }

    public static void setSecondaryStore(final MessageBoxItemPresenter instance,
            final EventBus secondaryStore) {
        instance.eventBus = secondaryStore;
    }

    public static void setService(final MessageBoxItemPresenter instance,
            final RetrofitService service) {
        instance.apiService = service;
    }

    public static void setRepository(final MessageBoxItemPresenter instance,
            final ApiService repository) {
        instance.relationRepository = repository;
    }

    public static void setHelper(final MessageBoxItemPresenter instance,
            final ErrorHandler helper) {
        instance.errorMapper = helper;
    }

    public static void setTitle(final MessageBoxItemPresenter instance, final String title) {
        instance.screenName = title;
    }

    public static void setPreferences(final MessageBoxItemPresenter instance,
            final AnalyticsTracker preferences) {
        instance.analytics = preferences;
    }

    public static void setHost(final MessageBoxItemPresenter instance,
            final ActivityHolder host) {
        instance.activityProvider = host;
    }
}
