/*
 * Static setters that assign MainActivityPresenter fields directly, so those fields must be
 * visible from this package. Setter and field names differ: setPreferences writes settings,
 * setLoading writes finished, setVisible writes resetFlag and setMenuProvider writes
 * menuPresenterProvider. The setters do no checks, so null values are stored as given.
 */
package pl.fenvitix.whitelabel.activity.main;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Provider;
import pl.fenvitix.whitelabel.components.panes.menu.MenuAdapter;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;

public final class MainScreenInjector {
    public static void setContext(MainActivityPresenter instance, Context context) {
        instance.context = context;
    }

    public static void setPreferences(MainActivityPresenter instance, AnalyticsTracker settings) {
        instance.settings = settings;
    }

    /**
     * Stores the Provider without calling get(), so no MenuAdapter is created at injection time.
     */
    public static void setMenuProvider(MainActivityPresenter instance, Provider<MenuAdapter> menuProvider) {
        instance.menuPresenterProvider = menuProvider;
    }

    public static void setLoading(MainActivityPresenter instance, AtomicBoolean finished) {
        instance.finished = finished;
    }

    public static void setVisible(MainActivityPresenter instance, AtomicBoolean resetFlag) {
        instance.resetFlag = resetFlag;
    }

    public static void setClearSubject(MainActivityPresenter instance, rx.subjects.BehaviorSubject<String> clearSubject) {
        instance.clearSubject = clearSubject;
    }
}
