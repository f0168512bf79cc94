package pl.fenvitix.whitelabel.components.screens.search;

import android.content.Context;

import java.util.List;

/**
 * Provides the radius choices. The resource array is read again on each call, so each call yields
 * a new list.
 */
public final class RadiusValuesFactory implements b.a.b_2<List<String>> {
    private final SearchModule.RadiusValues radiusValues;

    private final javax.a.a_2<Context> contextProvider;

    public RadiusValuesFactory(SearchModule.RadiusValues radiusValues, javax.a.a_2<Context> contextProvider) {
        this.radiusValues = radiusValues;
        this.contextProvider = contextProvider;
    }

    @Override
    public List<String> a() {
        return provideRadiusValues();
    }

    public List<String> provideRadiusValues() {
        // A null list from getRadiusValues is rejected with this message rather than handed to the
        // presenter.
        return b.a.c_2.a(radiusValues.getRadiusValues(contextProvider.a()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static b.a.b_2<List<String>> create(SearchModule.RadiusValues radiusValues, javax.a.a_2<Context> contextProvider) {
        return new RadiusValuesFactory(radiusValues, contextProvider);
    }
}
