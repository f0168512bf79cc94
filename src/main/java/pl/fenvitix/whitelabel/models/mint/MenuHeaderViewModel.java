/*
 * Empty bindable model that adds nothing to BaseObservable.
 */
package pl.fenvitix.whitelabel.models.mint;

import android.databinding.BaseObservable;

public class MenuHeaderViewModel extends BaseObservable {}
