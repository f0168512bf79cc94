/*
 * Sets TreeNavigator's package-private screenFactory, which TreeNavigatorFactory assigns right
 * after construction.
 */
package pl.fenvitix.whitelabel.adapters;

    public final class TreeNavigatorInjector {

        public static void setScreenFactory(TreeNavigator instance, ScreenFactory value) {
            instance.screenFactory = value;
        }
    }
