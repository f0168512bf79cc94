/*
 * Describes one pane of the horizontal list, drawn with the looking-for layout and carrying a
 * title, subtitle and index. When the list converts it, the item builds a Dagger component chained
 * to the parent list component. That component is fed by a fresh inner module bound to this exact
 * item, so the providers in this package can hand the item and its index to the view and
 * presenter.
 */
package pl.fenvitix.whitelabel.components.screens.horizontallist.lookingfor;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.adapters.Converter;
import pl.fenvitix.whitelabel.components.ScreenLayout;
import pl.fenvitix.whitelabel.components.screens.horizontallist.HorizontalListItem;
import pl.fenvitix.whitelabel.components.screens.horizontallist.HorizontalListScreen;

@ScreenLayout(R.layout.pane_horizontallist_lookingfor)
public class LookingForItem implements HorizontalListItem, Converter<HorizontalListScreen.HorizontalListComponent> {

    private final String title;
    private final String subtitle;
    private final int index;

    public LookingForItem(String title, String subtitle, int index) {
        this.title = title;
        this.subtitle = subtitle;
        this.index = index;
    }

    /**
     * The title doubles as the key, so two items with the same title report the same key.
     */
    @Override public String getKey() {
        return title;
    }

    @Override public Object buildComponent(HorizontalListScreen.HorizontalListComponent component) {
        return DaggerLookingForComponent.builder()
                .parentComponent(component)
                .lookingForItemModule(new LookingForItemModule())
                .build();
    }

    @Override public Object convert(HorizontalListScreen.HorizontalListComponent component) {
        return buildComponent(component);
    }

    /**
     * Non-static inner class, so each module reads the fields of the item that created it in
     * buildComponent.
     */
    public class LookingForItemModule {

        int getIndex() {
            return index;
        }

        LookingForItem getItem() {
            return LookingForItem.this;
        }
    }

    /**
     * Looked up by LookingForView through the service locator and used to inject that view.
     */
    public interface LookingForInjector extends HorizontalListScreen.HorizontalListComponent {
        void inject(LookingForView view);
    }
}
