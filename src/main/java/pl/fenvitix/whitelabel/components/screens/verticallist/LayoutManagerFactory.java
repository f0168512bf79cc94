/*
 * Supplies a RecyclerView.LayoutManager by resolving a Context and calling
 * VerticalUserListProviders.provideLayoutManager, which builds a new vertical, non-reversed
 * LinearLayoutManager on every get.
 */
package pl.fenvitix.whitelabel.components.screens.verticallist;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
    private final VerticalUserListModule.VerticalUserListProviders providers;
    private final Provider<Context> contextProvider;

    public LayoutManagerFactory(final VerticalUserListModule.VerticalUserListProviders verticalUserListProviders, final Provider<Context> contextProvider) {
        this.providers = verticalUserListProviders;
        this.contextProvider = contextProvider;
    }

    @Override
    public RecyclerView.LayoutManager get() {
        return getLayoutManager();
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        // A fresh instance per call matters because a RecyclerView rejects a LayoutManager already
        // attached to another RecyclerView; a holder of this Provider can therefore draw a
        // separate manager for each list it sets up.
        return Preconditions.checkNotNull(providers.provideLayoutManager(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RecyclerView.LayoutManager> create(final VerticalUserListModule.VerticalUserListProviders verticalUserListProviders, final Provider<Context> contextProvider) {
        return new LayoutManagerFactory(verticalUserListProviders, contextProvider);
    }
}
