/*
 * Supplies a VerticalListItemViewModel by calling VerticalUserListProviders.provideAdapterParams
 * on every get, so each request builds a new view model from the profile colors as they are at
 * that moment.
 */
package pl.fenvitix.whitelabel.components.screens.verticallist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pl.fenvitix.whitelabel.components.screens.verticallist.viewmodel.VerticalListItemViewModel;

public final class AdapterParamsFactory implements Factory<VerticalListItemViewModel> {
    private final VerticalUserListModule.VerticalUserListProviders providers;

    public AdapterParamsFactory(final VerticalUserListModule.VerticalUserListProviders verticalUserListProviders) {
        this.providers = verticalUserListProviders;
    }

    @Override
    public VerticalListItemViewModel get() {
        return getAdapterParams();
    }

    public VerticalListItemViewModel getAdapterParams() {
        // Preconditions.checkNotNull throws a NullPointerException with this message if the module
        // returns null, so callers never receive null.
        return Preconditions.checkNotNull(providers.provideAdapterParams(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<VerticalListItemViewModel> create(final VerticalUserListModule.VerticalUserListProviders verticalUserListProviders) {
        return new AdapterParamsFactory(verticalUserListProviders);
    }
}
