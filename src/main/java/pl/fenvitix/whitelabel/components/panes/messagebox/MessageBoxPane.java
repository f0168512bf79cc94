/*
 * Defines a message list screen whose integer box type selects its title and its empty-state
 * model. convert builds a DaggerMessageBoxComponent from the activity component and a
 * MessageBoxModule tied to this pane, and the module's methods feed the factories for box type,
 * default flag, title, empty state and ItemTouchHelper. MessageBoxComponent injects MessageBoxView
 * and maps item-side names onto the parent's getters, while GeneratedComponent maps the parent's
 * getters onto the short names the component implements. Types 1 to 5 have their own resources; 0
 * and any other value use the message box defaults.
 */
package pl.fenvitix.whitelabel.components.panes.messagebox;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.activity.ScopedActivity;
import pl.fenvitix.whitelabel.adapters.Converter;
import pl.fenvitix.whitelabel.components.ScreenLayout;
import pl.fenvitix.whitelabel.components.panes.empty.model.EmptyRecyclerItemModel;

@ScreenLayout(R.layout.pane_message_box)
public class MessageBoxPane implements Converter<ScopedActivity.ActivityComponent> {

    /**
     * The module reads this field directly instead of copying it; 0 is the default box, and values
     * outside 1 to 5 get the same defaults in getTitle and getEmptyState.
     */
    int boxType;

    public MessageBoxPane() {
        this.boxType = 0;
    }

    public MessageBoxPane(int boxType) {
        this.boxType = boxType;
    }

    @Override
    public Object convert(ScopedActivity.ActivityComponent input) {
        // The module is an inner instance of this pane, so new MessageBoxPane(3) yields a
        // component whose title comes from R.string.pocked_out_list_title and whose empty state
        // uses R.string.no_pocked_out_message.
        return DaggerMessageBoxComponent.builder()
                .activityComponent(input)
                .messageBoxModule(new MessageBoxModule())
                .build();
    }

    /**
     * Besides the presenter, touch helper and box type, it exposes inject, so MessageBoxView can
     * fill its fields from the component it finds through ServiceLocator.
     */
    public interface MessageBoxComponent extends ScopedActivity.ActivityComponent {

        MessageBoxPresenter getPresenter7();

        ItemTouchHelper getItemTouchHelper();

        int getBoxType();

        void inject(MessageBoxView messageBoxView);

        // Names the item component asks its parent for, joined to the rings.
        default pl.fenvitix.whitelabel.bus.EventBus getEventBus() {
            return getSessionComponent();
        }

        /**
         * getFirstFlag returns what getEnabledFlag returns and getSecondFlag what getDisabledFlag
         * returns, so each item-side flag name resolves to one parent getter.
         */
        default java.util.concurrent.atomic.AtomicBoolean getFirstFlag() {
            return getEnabledFlag();
        }

        default java.util.concurrent.atomic.AtomicBoolean getSecondFlag() {
            return getDisabledFlag();
        }

        /**
         * getMessageBoxPresenter returns what getPresenter7 supplies, so both names reach one
         * provider of the presenter.
         */
        default MessageBoxPresenter getMessageBoxPresenter() {
            return getPresenter7();
        }
    }

    /**
     * The getter names DaggerMessageBoxComponent implements, joined to the parent interface's rings.
     */
    public interface GeneratedComponent extends MessageBoxComponent {

        /**
         * Together with getEventBus in MessageBoxComponent this forms a chain: getEventBus calls
         * getSessionComponent, which here returns eventBus(), so all three names return what
         * eventBus supplies.
         */
        @Override
        default pl.fenvitix.whitelabel.bus.EventBus getSessionComponent() {
            return eventBus();
        }

        pl.fenvitix.whitelabel.adapters.ScreenTransition.TransitionState authComponent();

        @Override
        default pl.fenvitix.whitelabel.adapters.ScreenTransition.TransitionState getAuthComponent() {
            return authComponent();
        }

        /**
         * provideRealm is the name that returns the DateTimeFormatter here; getDateTimeFormatter
         * below forwards to it.
         */
        org.joda.time.format.DateTimeFormatter provideRealm();

        pl.fenvitix.whitelabel.utils.TaggedLogger logger();

        pl.fenvitix.whitelabel.activity.ActivityHolder presenter();

        pl.fenvitix.whitelabel.adapters.TreeNavigator navigator();

        @Override
        default org.joda.time.format.DateTimeFormatter getDateTimeFormatter() {
            return provideRealm();
        }

        @Override
        default pl.fenvitix.whitelabel.utils.TaggedLogger getLogger() {
            return logger();
        }

        @Override
        default pl.fenvitix.whitelabel.activity.ActivityHolder getPresenter() {
            return presenter();
        }

        @Override
        default pl.fenvitix.whitelabel.adapters.TreeNavigator getNavigator() {
            return navigator();
        }
    }

    /**
     * Final and non-static: every method reads the enclosing pane's boxType at call time, so
     * factories holding this module see the pane's current value.
     */
    public final class MessageBoxModule {

        int getBoxType() {
            return boxType;
        }

        boolean isDefaultBox() {
            return boxType == 0;
        }

        /**
         * Resolves the title through the context's resources; for example, box type 4 gives the
         * pocked_in_list_title string, and 9 falls to default and gives message_box_title.
         */
        String getTitle(Context context) {
            switch (boxType) {
                case 1:
                    return context.getString(R.string.blocked_list_title);
                case 2:
                    return context.getString(R.string.favourites_list_title);
                case 3:
                    return context.getString(R.string.pocked_out_list_title);
                case 4:
                    return context.getString(R.string.pocked_in_list_title);
                case 5:
                    return context.getString(R.string.reminders_list_title);
                case 0:
                default:
                    return context.getString(R.string.message_box_title);
            }
        }

        /**
         * Builds a new model on each call, and the first argument is 0 in every branch. Types 3
         * and 4 share the title and drawables and differ only in their message, and type 5 pairs
         * the poke animation with the browsing selector.
         */
        EmptyRecyclerItemModel getEmptyState() {
            switch (boxType) {
                case 1:
                    return new EmptyRecyclerItemModel(0, R.string.no_blocked_title, R.string.no_blocked_message, R.drawable.empty_blocked_girl_anime, R.drawable.selector_empty_blocked_girl);
                case 2:
                    return new EmptyRecyclerItemModel(0, R.string.no_favourites_title, R.string.no_favourites_message, R.drawable.vector_empty_fav_anime, R.drawable.selector_empty_fav);
                case 3:
                    return new EmptyRecyclerItemModel(0, R.string.no_pocked_title, R.string.no_pocked_out_message, R.drawable.empty_poke_anime, R.drawable.selector_empty_poke);
                case 4:
                    return new EmptyRecyclerItemModel(0, R.string.no_pocked_title, R.string.no_pocked_in_message, R.drawable.empty_poke_anime, R.drawable.selector_empty_poke);
                case 5:
                    return new EmptyRecyclerItemModel(0, R.string.no_reminders_title, R.string.no_reminders_message, R.drawable.empty_poke_anime, R.drawable.selector_empty_browsing);
                case 0:
                default:
                    return new EmptyRecyclerItemModel(0, R.string.no_conversations_title, R.string.no_conversations_message, R.drawable.empty_inbox_anime, R.drawable.selector_empty_inbox);
            }
        }

        /**
         * The callback starts with drag flags 3, ItemTouchHelper.UP plus DOWN, and swipe flags 12,
         * LEFT plus RIGHT; the overrides below narrow these per row by asking the presenter.
         */
        ItemTouchHelper createItemTouchHelper(final MessageBoxPresenter presenter, int boxType) {
            ItemTouchHelper.SimpleCallback callback = new ItemTouchHelper.SimpleCallback(3, 12) {

                @Override
                public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                    // The presenter's canSwipe decides whether a dragged row may move onto target.
                    return presenter.canSwipe(recyclerView, viewHolder, target);
                }

                @Override
                public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
                    // A finished swipe passes the row and its swipe direction to the presenter's
                    // onBindViewHolder.
                    presenter.onBindViewHolder(viewHolder, i);
                }

                @Override
                public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                    // While the presenter wants to show its hint, returning 0 turns off swiping
                    // for every row; otherwise super returns the 12 given to the constructor.
                    if (presenter.shouldShowHint()) {
                        return 0;
                    }
                    return super.getSwipeDirs(recyclerView, viewHolder);
                }

                @Override
                public int getDragDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                    // Dragging works only while the presenter reports it is paginating; at other
                    // times 0 turns it off, and while paginating super returns the 3 from the
                    // constructor.
                    if (!presenter.isPaginating()) {
                        return 0;
                    }
                    return super.getDragDirs(recyclerView, viewHolder);
                }
            };
            return new ItemTouchHelper(callback);
        }
    }
}
