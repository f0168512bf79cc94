/*
 * Dagger factory for the search radius list. Each get() reads the Context from its provider at
 * that moment and passes it to the RadiusValues object, which turns a string-array resource into a
 * list.
 */
package pl.fenvitix.whitelabel.components.screens.search;

import android.content.Context;

import java.util.List;

public final class RadiusValuesFactory implements dagger.internal.Factory<List<String>> {
    private final SearchModule.RadiusValues radiusValues;

    private final javax.inject.Provider<Context> contextProvider;

    public RadiusValuesFactory(SearchModule.RadiusValues radiusValues, javax.inject.Provider<Context> contextProvider) {
        this.radiusValues = radiusValues;
        this.contextProvider = contextProvider;
    }

    @Override
    public List<String> get() {
        return provideRadiusValues();
    }

    public List<String> provideRadiusValues() {
        // checkNotNull throws a NullPointerException with this message when the list is null.
        // Because getRadiusValues builds a new list on every call, each get() returns a separate
        // list instance.
        return dagger.internal.Preconditions.checkNotNull(radiusValues.getRadiusValues(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static dagger.internal.Factory<List<String>> create(SearchModule.RadiusValues radiusValues, javax.inject.Provider<Context> contextProvider) {
        return new RadiusValuesFactory(radiusValues, contextProvider);
    }
}
