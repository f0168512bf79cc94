/*
 * A Dagger Factory that builds a new TreeNavigator on each get(). The constructor takes the
 * ActivityHolder and reads the activity's Mortar scope right away, so get() must run once that
 * scope exists. ScreenFactory is assigned afterwards through TreeNavigatorInjector, so the
 * navigator's constructor cannot use it. create only wraps the two providers, and get() is the
 * point where they are read.
 */
package pl.fenvitix.whitelabel.adapters;

import javax.inject.Provider;

import dagger.internal.Factory;
import pl.fenvitix.whitelabel.activity.ActivityHolder;

    public final class TreeNavigatorFactory implements Factory<TreeNavigator> {
        private final Provider<ActivityHolder> activityHolderProvider;

        private final Provider<ScreenFactory> screenFactoryProvider;

        public TreeNavigatorFactory(
            Provider<ActivityHolder> activityHolderProvider,
            Provider<ScreenFactory> screenFactoryProvider
        ) {
            this.activityHolderProvider = activityHolderProvider;
            this.screenFactoryProvider = screenFactoryProvider;
        }

        @Override
        public TreeNavigator get() {
            return createNavigator();
        }

        public TreeNavigator createNavigator() {
            TreeNavigator instance =
                new TreeNavigator(activityHolderProvider.get());
            TreeNavigatorInjector.setScreenFactory(instance, screenFactoryProvider.get());
            return instance;
        }

        public static Factory<TreeNavigator> create(
            Provider<ActivityHolder> activityHolderProvider,
            Provider<ScreenFactory> screenFactoryProvider
        ) {
            return new TreeNavigatorFactory(activityHolderProvider, screenFactoryProvider);
        }
    }
