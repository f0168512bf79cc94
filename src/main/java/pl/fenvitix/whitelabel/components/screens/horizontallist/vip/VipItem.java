/*
 * A VIP pane built on ImageItem and drawn with the VIP layout. Converting it builds a
 * VipComponentImpl chained to the parent list component. That component is given a fresh inner
 * module bound to this item, so the item can be injected into VipImageView.
 */
package pl.fenvitix.whitelabel.components.screens.horizontallist.vip;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.adapters.Converter;
import pl.fenvitix.whitelabel.components.ScreenLayout;
import pl.fenvitix.whitelabel.components.screens.horizontallist.HorizontalListItem;
import pl.fenvitix.whitelabel.components.screens.horizontallist.HorizontalListScreen;
import pl.fenvitix.whitelabel.components.screens.horizontallist.image.ImageItem;

@ScreenLayout(R.layout.pane_horizontallist_vip)
public class VipItem extends ImageItem implements HorizontalListItem, Converter<HorizontalListScreen.HorizontalListComponent> {

    /**
     * Passes both arguments unchanged to ImageItem.
     */
    public VipItem(String title, String url) {
        super(title, url);
    }

    @Override
    public String getKey() {
        return url;
    }

    @Override
    public String getUrl() {
        return title;
    }

    @Override public Object buildComponent(HorizontalListScreen.HorizontalListComponent component) {
        return VipComponentImpl.builder()
                .parentComponent(component)
                .vipItemModule(new VipItemModule())
                .build();
    }

    @Override public Object convert(HorizontalListScreen.HorizontalListComponent component) {
        return buildComponent(component);
    }

    /**
     * Non-static inner class: getItem returns the enclosing VipItem that created this module.
     */
    public class VipItemModule {

        VipItem getItem() {
            return VipItem.this;
        }
    }

    /**
     * Looked up by VipImageView through the service locator and used to inject that view.
     */
    public interface VipInjector extends HorizontalListScreen.HorizontalListComponent {

        void inject(VipImageView view);
    }
}
