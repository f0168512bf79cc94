/*
 * Dagger factory for the radius value list. It resolves a Context from its provider, passes it to
 * MainScreenProviders.provideRadiusValues and rejects a null result.
 */
package pl.fenvitix.whitelabel.components.screens.main;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class RadiusValuesFactory implements Factory<List<String>> {
    private final MainScreenModule.MainScreenProviders module;
    /**
     * Resolved on every get(), not at construction.
     */
    private final Provider<Context> contextProvider;

    public RadiusValuesFactory(MainScreenModule.MainScreenProviders module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public List<String> get() {
        return provideRadiusValues();
    }

    public List<String> provideRadiusValues() {
        return Preconditions.checkNotNull(
                module.provideRadiusValues(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<List<String>> create(
            MainScreenModule.MainScreenProviders module, Provider<Context> contextProvider) {
        return new RadiusValuesFactory(module, contextProvider);
    }
}
