/*
 * BaseActivity over MapActivityView; its package-private constructor lets only same-package code
 * create it.
 */
package pl.fenvitix.whitelabel.activity.map;

import pl.fenvitix.whitelabel.activity.BaseActivity;

public class MapScreen extends BaseActivity<MapActivityView> {

    MapScreen() {
    }
}
