/*
 * Flow screen key for the albums screen: as a Converter it builds the albums component from the
 * parent component plus a new ItemsModule, and as a TreeKey it names a freshly made
 * AlbumsComponentFactory as its parent key.
 */
package pl.fenvitix.whitelabel.components.screens.albums;

import flow.ClassKey;
import flow.TreeKey;

import java.util.LinkedList;
import java.util.List;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.adapters.Converter;
import pl.fenvitix.whitelabel.adapters.ScreenItem;
import pl.fenvitix.whitelabel.components.ScreenLayout;

@ScreenLayout(value = R.layout.screen_albums)
public class AlbumsScreen extends ClassKey implements TreeKey, Converter<AlbumsComponentFactory.Component> {

    @Override
    public Object convert(final AlbumsComponentFactory.Component parentComponent) {
       return AlbumsComponentImpl.builder().parentComponent(parentComponent).itemsModule(new ItemsModule()).build();
    }

    @Override
    public Object getParentKey() {
        // Each call makes a new factory object, so two calls never return the same instance.
        return createPresenter();
    }

    public Object createPresenter() {
        return new AlbumsComponentFactory();
    }

    public class ItemsModule {
        /**
         * Returns a new empty list on each call, which ItemsProvider hands out.
         */
        List<ScreenItem> items() {
            return new LinkedList<ScreenItem>();
        }
    }

    public interface AlbumsComponent extends AlbumsComponentFactory.Component {
        AlbumsPresenter presenter();
        void inject(AlbumsView view);
    }
}
