/*
 * Dagger factory for VipRandomParams. get() delegates to
 * MainScreenProviders.provideVipRandomParams and guards the result with
 * Preconditions.checkNotNull.
 */
package pl.fenvitix.whitelabel.components.screens.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pl.fenvitix.whitelabel.models.data.VipRandomParams;

public final class VipRandomParamsFactory implements Factory<VipRandomParams> {
    private final MainScreenModule.MainScreenProviders module;

    public VipRandomParamsFactory(MainScreenModule.MainScreenProviders module) {
        this.module = module;
    }

    @Override
    public VipRandomParams get() {
        return provideVipRandomParams();
    }

    public VipRandomParams provideVipRandomParams() {
        // Nothing is cached here. Each call constructs a new VipRandomParams with the module's
        // fixed four values.
        return Preconditions.checkNotNull(
                module.provideVipRandomParams(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<VipRandomParams> create(MainScreenModule.MainScreenProviders module) {
        return new VipRandomParamsFactory(module);
    }
}
