/*
 * A Dagger Factory in the same package as ScreenTransition, so it can call the package-private
 * TransitionState constructor. Each get() returns a new state, while getProvider always returns
 * the same factory.
 */
package pl.fenvitix.whitelabel.adapters;

import dagger.internal.Factory;

public final class TransitionStateFactory implements Factory<ScreenTransition.TransitionState> {
    private static final TransitionStateFactory instance = new TransitionStateFactory();

    @Override
    public ScreenTransition.TransitionState get() {
        ScreenTransition.TransitionState instance = createState();
        return instance;
    }

    public ScreenTransition.TransitionState createState() {
        return new ScreenTransition.TransitionState();
    }

    public static Factory<ScreenTransition.TransitionState> getProvider() {
        return instance;
    }
}
