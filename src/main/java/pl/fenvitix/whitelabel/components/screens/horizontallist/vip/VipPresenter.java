/*
 * Presenter for the VIP pane. On create it styles the view's hex image, sets the vip_on drawable
 * and subscribes to clicks on that image. Each click records an analytics event with the current
 * user id and starts VipActivity from the activity in the injected holder. The click subscription
 * is added as a load subscription, so the base lifecycle component manages its lifetime.
 */
package pl.fenvitix.whitelabel.components.screens.horizontallist.vip;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.activity.vip.VipActivity;
import pl.fenvitix.whitelabel.components.LifecycleComponent;
import pl.fenvitix.whitelabel.models.data.UserProfile;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;

public class VipPresenter extends LifecycleComponent<VipImageView> {

    /**
     * Set by VipPresenterInjector; supplies the activity used to build and start the VIP intent.
     */
    ActivityHolder activity;
    AnalyticsTracker analytics;

    VipPresenter() {
    }

    @Override
    protected void onBind(mortar.MortarScope scope) {
        super.onBind(scope);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view's binding must already be set here, which VipImageView does before attaching.
        VipImageView view = getView();
        Context context = view.getContext();
        view.binding.hexImageView.setBorderColor(0);
        view.binding.hexImageView.setImageResource(R.drawable.vip_on);
        // Clicks on the image are handled on the main thread
        addLoadSubscription(com.jakewharton.rxbinding.view.RxView.clicks(view.binding.hexImageView)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(this::openVipActivity));
    }

    /**
     * Takes Void to match the click observable's element type, so the method reference can serve
     * as the subscriber.
     */
    private void openVipActivity(Void v) {
        analytics.trackEvent("Klik w VIP na Grid1", "gridItem:click", UserProfile.INSTANCE.getUserId());
        // The same holder supplies both the Intent's context and the starting activity, so it must
        // hold an activity when the click arrives.
        Intent intent = new Intent(activity.getActivityRef(), VipActivity.class);
        activity.getActivityRef().startActivity(intent);
    }
}
