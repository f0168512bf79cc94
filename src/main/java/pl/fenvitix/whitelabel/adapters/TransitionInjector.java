package pl.fenvitix.whitelabel.adapters;

import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;

/**
 * Writes ScreenTransition's package-private fields. changeKey uses state and viewTracker
 * unchecked, so they must be set together with activity and navigator.
 */
public final class TransitionInjector {

    public static void setState(ScreenTransition instance, ScreenTransition.TransitionState value) {
        instance.state = value;
    }

    public static void setActivity(ScreenTransition instance, ActivityHolder value) {
        instance.activity = value;
    }

    public static void setNavigator(ScreenTransition instance, TreeNavigator value) {
        instance.navigator = value;
    }

    public static void setViewTracker(ScreenTransition instance, AnalyticsTracker value) {
        instance.viewTracker = value;
    }

    public static void setSubscriber(ScreenTransition instance, j.j.b_2 value) {
        instance.subscriber = value;
    }
}
