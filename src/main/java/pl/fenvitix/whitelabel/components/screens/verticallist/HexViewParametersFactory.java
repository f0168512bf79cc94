/*
 * Supplies the hex grid geometry: each get resolves a display-size Point and a Context and passes
 * both to VerticalUserListProviders.provideHexViewParameters, which turns them into hex width, hex
 * height, hexes per row and row count. Nothing is cached, so each get recomputes from whatever the
 * two providers return then.
 */
package pl.fenvitix.whitelabel.components.screens.verticallist;

import android.content.Context;
import android.graphics.Point;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.fenvitix.whitelabel.models.data.HexViewParameters;

public final class HexViewParametersFactory implements Factory<HexViewParameters> {
    private final VerticalUserListModule.VerticalUserListProviders providers;
    /**
     * Its x decides the hexes per row and its y the row count.
     */
    private final Provider<Point> pointProvider;
    private final Provider<Context> contextProvider;

    public HexViewParametersFactory(final VerticalUserListModule.VerticalUserListProviders verticalUserListProviders, final Provider<Point> pointProvider, final Provider<Context> contextProvider) {
        this.providers = verticalUserListProviders;
        this.pointProvider = pointProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public HexViewParameters get() {
        return getHexViewParameters();
    }

    public HexViewParameters getHexViewParameters() {
        // Lower bound in action: a 400 px width with a 200 px dimension rounds up to 2 per row, is
        // raised to 3, and each hex becomes 400 / 3 = 133 px wide.
        return Preconditions.checkNotNull(providers.provideHexViewParameters(pointProvider.get(), contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<HexViewParameters> create(final VerticalUserListModule.VerticalUserListProviders verticalUserListProviders, final Provider<Point> pointProvider, final Provider<Context> contextProvider) {
        return new HexViewParametersFactory(verticalUserListProviders, pointProvider, contextProvider);
    }
}
