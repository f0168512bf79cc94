/*
 * Static setters write SignInPresenter's package-private dependency fields, one setter per
 * dependency. SignInPresenterFactory calls them right after constructing a presenter. They store
 * whatever they are given without checks, so a null argument leaves that field null.
 */
package pl.fenvitix.whitelabel.components.screens.signin;

import android.content.Context;

import java.util.List;

import javax.inject.Provider;

import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.adapters.ScreenPagerAdapter;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;

public final class SignInPresenterInjector {

    public static void injectEventBus(SignInPresenter instance, EventBus eventBus) {
        instance.eventBus = eventBus;
    }

    public static void injectContext(SignInPresenter instance, Context context) {
        instance.context = context;
    }

    public static void injectActivityRouter(SignInPresenter instance, ActivityHolder activityRouter) {
        instance.activityRouter = activityRouter;
    }

    public static void injectNavigator(SignInPresenter instance, AnalyticsTracker navigator) {
        instance.navigator = navigator;
    }

    public static void injectBus(SignInPresenter instance, org.joda.time.format.DateTimeFormatter bus) {
        instance.bus = bus;
    }

    /**
     * The presenter appends its two pages to this exact list in onInit, so the list must accept
     * add.
     */
    public static void injectScreens(SignInPresenter instance, List<Object> screens) {
        instance.screens = screens;
    }

    /**
     * Keeps the provider so the presenter can pull an adapter later.
     */
    public static void injectAdapterProvider(SignInPresenter instance, Provider<ScreenPagerAdapter> adapterProvider) {
        instance.adapterProvider = adapterProvider;
    }

}
