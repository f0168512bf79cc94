/*
 * Presenter for the VIP activity that adds no behaviour beyond BaseActivity. Its onCreate only
 * calls super and fetches the view.
 */
package pl.fenvitix.whitelabel.activity.vip;

import android.os.Bundle;

import pl.fenvitix.whitelabel.activity.BaseActivity;

public class VipPresenter extends BaseActivity<VipActivityView> {

    VipPresenter() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VipActivityView view = getView();
    }
}
