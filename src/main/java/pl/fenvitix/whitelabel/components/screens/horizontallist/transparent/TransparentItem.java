/*
 * Describes a pane of the horizontal list drawn with the transparent layout and keyed by its
 * title. Converting the item builds a TransparentComponent chained to the parent list component.
 * That component is given a fresh inner module bound to this item, so its providers can supply the
 * item itself to the view.
 */
package pl.fenvitix.whitelabel.components.screens.horizontallist.transparent;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.adapters.Converter;
import pl.fenvitix.whitelabel.components.ScreenLayout;
import pl.fenvitix.whitelabel.components.screens.horizontallist.HorizontalListItem;
import pl.fenvitix.whitelabel.components.screens.horizontallist.HorizontalListScreen;

@ScreenLayout(R.layout.pane_horizontallist_transparent)
public class TransparentItem implements HorizontalListItem, Converter<HorizontalListScreen.HorizontalListComponent> {

    private final String title;
    private final String subtitle;

    public TransparentItem(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    /**
     * The title doubles as the key, so items sharing a title share a key.
     */
    @Override public String getKey() {
        return title;
    }

    @Override public Object buildComponent(HorizontalListScreen.HorizontalListComponent component) {
        return TransparentComponent.builder()
                .parentComponent(component)
                .transparentItemModule(new TransparentItemModule())
                .build();
    }

    @Override public Object convert(HorizontalListScreen.HorizontalListComponent component) {
        return buildComponent(component);
    }

    /**
     * Non-static inner class: getItem returns the enclosing item that created this module.
     */
    public class TransparentItemModule {

        TransparentItem getItem() {
            return TransparentItem.this;
        }
    }

    /**
     * Looked up by TransparentView through the service locator and used to inject that view.
     */
    public interface TransparentInjector extends HorizontalListScreen.HorizontalListComponent {
        void inject(TransparentView view);
    }
}
