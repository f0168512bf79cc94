/*
 * Holds no state: each method is static and hands its dialog and value straight to
 * RestorePasswordDialogInjector in the same order, so any check or field write happens there.
 */
package pl.fenvitix.whitelabel.components.dialogs;

import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.network.RetrofitService;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;
import pl.fenvitix.whitelabel.utils.ErrorHandler;

/**
 * The name DaggerSearchComponent uses for RestorePasswordDialogInjector. setSubscriptions is
 * setDisposables there; the other setters forward to the ones of the same name.
 */
public final class RequestDialogInjector {

    /**
     * Private so the class is used only through its static methods.
     */
    private RequestDialogInjector() {
    }

    /**
     * The only method whose name changes on the way: the CompositeSubscription reaches
     * setDisposables.
     */
    public static void setSubscriptions(final RestorePasswordDialog t, final rx.subscriptions.CompositeSubscription v) {
        RestorePasswordDialogInjector.setDisposables(t, v);
    }

    /**
     * Arguments pass through unchanged; nothing here rejects a null value.
     */
    public static void setRetrofitService(final RestorePasswordDialog t, final RetrofitService v) {
        RestorePasswordDialogInjector.setRetrofitService(t, v);
    }

    public static void setErrorHandler(final RestorePasswordDialog t, final ErrorHandler v) {
        RestorePasswordDialogInjector.setErrorHandler(t, v);
    }

    public static void setAnalytics(final RestorePasswordDialog t, final AnalyticsTracker v) {
        RestorePasswordDialogInjector.setAnalytics(t, v);
    }

    public static void setEventBus(final RestorePasswordDialog t, final EventBus v) {
        RestorePasswordDialogInjector.setEventBus(t, v);
    }
}
