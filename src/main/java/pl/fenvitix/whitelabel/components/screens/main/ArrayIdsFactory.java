/*
 * Dagger factory for the screen's ArrayList<Integer>. get() delegates to
 * MainScreenProviders.provideEmptyIds, and Preconditions.checkNotNull turns a null result into an
 * exception, so callers only ever receive a non-null list.
 */
package pl.fenvitix.whitelabel.components.screens.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

public final class ArrayIdsFactory implements Factory<ArrayList<Integer>> {
    private final MainScreenModule.MainScreenProviders module;

    public ArrayIdsFactory(MainScreenModule.MainScreenProviders module) {
        this.module = module;
    }

    @Override
    public ArrayList<Integer> get() {
        // Nothing is cached here. The module builds a new empty list on each call, so repeated
        // get() calls yield separate lists.
        return provideEmptyIds();
    }

    public ArrayList<Integer> provideEmptyIds() {
        return Preconditions.checkNotNull(
                module.provideEmptyIds(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ArrayList<Integer>> create(MainScreenModule.MainScreenProviders module) {
        return new ArrayIdsFactory(module);
    }
}
