/*
 * Provides a static setter that stores a presenter into a VipView's package-private field.
 */
package pl.fenvitix.whitelabel.components.screens.vip;

public final class VipViewInjector {

	public static void setPresenter(VipView instance, VipPresenter presenter) {
		instance.presenter = presenter;
	}
}
