/*
 * Supplies the list of ScreenItem entries by calling VerticalUserListProviders.provideItems on
 * each get; that method returns a new empty LinkedList every time, so two gets never share one
 * list.
 */
package pl.fenvitix.whitelabel.components.screens.verticallist;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pl.fenvitix.whitelabel.adapters.ScreenItem;

public final class ItemListFactory implements Factory<List<ScreenItem>> {
    private final VerticalUserListModule.VerticalUserListProviders providers;

    public ItemListFactory(final VerticalUserListModule.VerticalUserListProviders verticalUserListProviders) {
        this.providers = verticalUserListProviders;

    }

    @Override
    public List<ScreenItem> get() {
        return getItemList();
    }

    public List<ScreenItem> getItemList() {
        // Null from the module becomes a NullPointerException, while an empty list passes the
        // check.
        return Preconditions.checkNotNull(providers.provideItems(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<List<ScreenItem>> create(final VerticalUserListModule.VerticalUserListProviders verticalUserListProviders) {
        return new ItemListFactory(verticalUserListProviders);
    }
}
