/*
 * A Dagger Factory whose get() builds a new BackHandlerStack on each call, while getProvider
 * always hands out the same factory object.
 */
package pl.fenvitix.whitelabel.adapters;

import dagger.internal.Factory;

public final class BackHandlerStackFactory implements Factory<BackHandlerStack> {
    private static final BackHandlerStackFactory instance = new BackHandlerStackFactory();

    @Override
    public BackHandlerStack get() {
        BackHandlerStack instance = createStack();
        return instance;
    }

    public BackHandlerStack createStack() {
        return new BackHandlerStack();
    }

    public static Factory<BackHandlerStack> getProvider() {
        return instance;
    }
}
