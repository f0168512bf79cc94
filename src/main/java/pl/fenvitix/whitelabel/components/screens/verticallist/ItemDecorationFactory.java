/*
 * Supplies the list's SpacingItemDecoration: each get resolves HexViewParameters from
 * paramsProvider and asks VerticalUserListProviders.provideItemDecoration for a decoration with
 * zero horizontal spacing and a negative vertical spacing of a quarter hex height.
 */
package pl.fenvitix.whitelabel.components.screens.verticallist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.fenvitix.whitelabel.models.data.HexViewParameters;

public final class ItemDecorationFactory implements Factory<SpacingItemDecoration> {
    private final VerticalUserListModule.VerticalUserListProviders providers;
    private final Provider<HexViewParameters> paramsProvider;

    public ItemDecorationFactory(final VerticalUserListModule.VerticalUserListProviders verticalUserListProviders, final Provider<HexViewParameters> paramsProvider) {
        this.providers = verticalUserListProviders;
        this.paramsProvider = paramsProvider;
    }

    @Override
    public SpacingItemDecoration get() {
        return getItemDecoration();
    }

    public SpacingItemDecoration getItemDecoration() {
        // With hexH 153 the vertical spacing is -153 / 4 = -38, since Java integer division
        // truncates toward zero; a null decoration from the module throws instead of being
        // returned.
        return Preconditions.checkNotNull(providers.provideItemDecoration(paramsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SpacingItemDecoration> create(final VerticalUserListModule.VerticalUserListProviders verticalUserListProviders, final Provider<HexViewParameters> paramsProvider) {
        return new ItemDecorationFactory(verticalUserListProviders, paramsProvider);
    }
}
