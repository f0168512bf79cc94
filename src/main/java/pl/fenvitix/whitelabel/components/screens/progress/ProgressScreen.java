/*
 * Lifecycle component the progress view holds as its presenter; only this package can construct
 * it.
 */
package pl.fenvitix.whitelabel.components.screens.progress;

import pl.fenvitix.whitelabel.components.LifecycleComponent;

public class ProgressScreen extends LifecycleComponent<ProgressView> {

    private static final String TAG = "b";

    ProgressScreen() {
    }
}
