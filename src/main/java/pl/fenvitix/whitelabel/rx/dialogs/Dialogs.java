package pl.fenvitix.whitelabel.rx.dialogs;

import android.content.Context;

import javax.inject.Provider;

import pl.fenvitix.whitelabel.components.panes.menu.MenuAdapter;
import pl.fenvitix.whitelabel.observables.ObservableFactory;
import rx.Observable;

/**
 * The bottom-sheet dialogs as Observables. Like ObservableFactory, which builds them, nothing is
 * shown until subscribe, and each emits the chosen item once and completes.
 */
public final class Dialogs {

    private Dialogs() {
    }

    /**
     * The conversation sheet (ConversationSheetDialog).
     */
    public static Observable<String> showConversation(Context context) {
        return ObservableFactory.observeCachedString(context);
    }

    /**
     * The menu sheet (MenuSheetDialog) listing the adapter's items.
     */
    public static Observable<String> showMenu(Context context, Provider<MenuAdapter> menuAdapterProvider) {
        return ObservableFactory.observeMenuString(context, menuAdapterProvider);
    }
}
