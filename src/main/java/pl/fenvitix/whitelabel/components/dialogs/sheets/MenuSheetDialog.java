/*
 * Shows the app's main menu in a bottom sheet as a list of nine entries. Each entry logs an
 * analytics event, then navigates or emits a bus event, and closes the sheet. The constructor
 * keeps the adapter provider and then has the activity component fill analytics and router, which
 * the item actions use when they are tapped. show builds a new sheet on each call, asks the
 * provider for an adapter, fills it and attaches it to a vertical list.
 */
package pl.fenvitix.whitelabel.components.dialogs.sheets;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;

import java.util.LinkedList;

import javax.inject.Provider;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.app.ServiceLocator;
import pl.fenvitix.whitelabel.activity.ScopedActivity;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.components.dialogs.BaseDialogPresenter;
import pl.fenvitix.whitelabel.components.panes.menu.MenuAdapter;
import pl.fenvitix.whitelabel.components.panes.menu.item.MenuItemHandler;
import pl.fenvitix.whitelabel.components.panes.menu.item.single.SingleItem;
import pl.fenvitix.whitelabel.components.panes.messagebox.MessageBoxPane;
import pl.fenvitix.whitelabel.components.screens.main.events.ShowInboxEvent;
import pl.fenvitix.whitelabel.components.screens.settings.SettingsScreen;
import pl.fenvitix.whitelabel.data.DismissSignal;
import pl.fenvitix.whitelabel.data.SyncSignal;
import pl.fenvitix.whitelabel.databinding.BottomNavigationBinding;
import pl.fenvitix.whitelabel.models.data.UserProfile;
import pl.fenvitix.whitelabel.observables.PokeMatchingItem;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;

public class MenuSheetDialog
        extends BaseDialogPresenter<PokeMatchingItem, String, Dialog> {


    /**
     * Package-private, like router and menuProvider, so that MenuSheetInjector can set them.
     */
    AnalyticsTracker analytics;

    EventBus router;

    Provider<MenuAdapter> menuProvider;

    public MenuSheetDialog(Context context, Provider<MenuAdapter> menuAdapter) {
        super(context);
        // Kept for show, which asks it for an adapter on every call.
        this.menuProvider = menuAdapter;
        ((ScopedActivity.ActivityComponent) ServiceLocator.getService(context)).inject(this);
    }

    @Override
    public void show(PokeMatchingItem item, boolean animated, mortar.PopupPresenter<PokeMatchingItem, String> callback) {
        super.show(item, animated, callback);

        BottomSheetDialog sheet = new BottomSheetDialog(context, R.style.BottomSheetDialogTheme);

        BottomNavigationBinding messageBoxBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.bottom_sheet_menu, null, false);
        MenuAdapter menuCopy = menuProvider.get();
        // Each show configures whichever adapter the provider returns, setting its context before
        // its items.
        menuCopy.setContext(context);

        // An anonymous LinkedList subclass whose instance initializer adds the items; the order of
        // the list is the order of the menu. Each action tracks with the current user id, acts,
        // then dismisses the sheet captured from this show call.
        menuCopy.setItems(new LinkedList<MenuItemHandler>() {{
            add(new SingleItem(context.getString(R.string.menu_item_chat_history), R.drawable.vector_menu_ico_inbox, () -> {
                analytics.trackEvent("Klik Pokaż Wiadomości", "menu:click", UserProfile.INSTANCE.getUserId());
                router.emit(new ShowInboxEvent());
                sheet.dismiss();
            }));
            add(new SingleItem(context.getString(R.string.menu_item_favorite), R.drawable.vector_button_friends, () -> {
                analytics.trackEvent("Klik Pokaż Ulubionych", "menu:click", UserProfile.INSTANCE.getUserId());
                // MessageBoxPane takes a number, and the message-box entries pass 2, 1, 3, 4 and
                // 5. Changing one of these values changes which pane that entry opens.
                flow.Flow.get(context).set(new MessageBoxPane(2));
                sheet.dismiss();
            }));
            add(new SingleItem(context.getString(R.string.menu_item_blocked), R.drawable.vector_menu_ico_blocked, () -> {
                analytics.trackEvent("Klik Pokaż Zablokowanych", "menu:click", UserProfile.INSTANCE.getUserId());
                flow.Flow.get(context).set(new MessageBoxPane(1));
                sheet.dismiss();
            }));
            add(new SingleItem(context.getString(R.string.menu_item_poke_out), R.drawable.vector_menu_ico_zaczepione, () -> {
                analytics.trackEvent("Klik Pokaż Wysłane Zaczepki", "menu:click", UserProfile.INSTANCE.getUserId());
                flow.Flow.get(context).set(new MessageBoxPane(3));
                sheet.dismiss();
            }));
            add(new SingleItem(context.getString(R.string.menu_item_poke_in), R.drawable.vector_menu_ico_zainteresowani, () -> {
                analytics.trackEvent("Klik Pokaż Odebrane Zaczepki", "menu:click", UserProfile.INSTANCE.getUserId());
                flow.Flow.get(context).set(new MessageBoxPane(4));
                sheet.dismiss();
            }));
            add(new SingleItem(context.getString(R.string.menu_item_reminders), R.drawable.vector_menu_ico_reminders, () -> {
                analytics.trackEvent("Klik Pokaż Powiadomienia", "menu:click", UserProfile.INSTANCE.getUserId());
                flow.Flow.get(context).set(new MessageBoxPane(5));
                sheet.dismiss();
            }));
            add(new SingleItem(context.getString(R.string.menu_item_settings), R.drawable.vector_menu_ico_settings, () -> {
                analytics.trackEvent("Klik Pokaż Ustawienia", "menu:click", UserProfile.INSTANCE.getUserId());
                // Unlike the message-box entries, settings navigates to its own screen.
                flow.Flow.get(context).set(new SettingsScreen());
                sheet.dismiss();
            }));
            add(new SingleItem(context.getString(R.string.menu_item_terms), R.drawable.vector_menu_ico_regulamin, () -> {
                analytics.trackEvent("Klik Pokaż Ekran Regulaminu", "menu:click", UserProfile.INSTANCE.getUserId());
                // Terms and logout do not navigate here; they emit SyncSignal and DismissSignal on
                // router for other code to handle.
                router.emit(new SyncSignal());
                sheet.dismiss();
            }));
            add(new SingleItem(context.getString(R.string.menu_item_logout), R.drawable.vector_menu_ico_logout, () -> {
                analytics.trackEvent("Klik Wyloguj", "menu:click", UserProfile.INSTANCE.getUserId());
                router.emit(new DismissSignal());
                sheet.dismiss();
            }));
        }});

        // A LinearLayoutManager built with only a context lays items out vertically.
        messageBoxBinding.menuRecycler.setLayoutManager(new LinearLayoutManager(context));
        messageBoxBinding.menuRecycler.setAdapter(menuCopy);
        // The list background follows the profile's dark background colour as read at show time.
        messageBoxBinding.menuRecycler.setBackgroundColor(UserProfile.INSTANCE.getDarkBackgroundColor());
        sheet.setContentView(messageBoxBinding.getRoot());
        sheet.show();
    }

}
