/*
 * Hosts the VIP screen and pushes a boolean mode from the launching intent into an injected
 * BehaviorSubject. createScope finds or builds a Mortar child scope named after the class, holding
 * a VipActivityComponent. initialize takes that component from the scope, injects the activity,
 * publishes EXTRA_MODE into modeSubject and inflates the layout. onNewIntent publishes the new
 * intent's value, so subscribers see the latest mode, with false when the extra is absent.
 */
package pl.fenvitix.whitelabel.activity.vip;

import android.content.Intent;
import android.os.Bundle;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.activity.BaseActivity;
import pl.fenvitix.whitelabel.activity.ScopedActivity;
import pl.fenvitix.whitelabel.adapters.FadeTransition;
import pl.fenvitix.whitelabel.components.screens.vip.VipScreen;
import pl.fenvitix.whitelabel.di.ComponentService;
import pl.fenvitix.whitelabel.utils.TaggedLogger;

public class VipActivity extends ScopedActivity {

    private static final String TAG = VipActivity.class.getName();
    /**
     * Derived from the class name, for example
     * pl.fenvitix.whitelabel.activity.vip.VipActivity#mode. This keeps the key distinct from
     * extras built the same way for other activities.
     */
    public static final String EXTRA_MODE = TAG + "#mode";

    VipPresenter presenter;
    /**
     * Being a BehaviorSubject, it replays the last published mode to subscribers that arrive
     * later.
     */
    rx.subjects.BehaviorSubject<Boolean> modeSubject;
    TaggedLogger navigator;

    @Override
    protected Object createModule() {
        return new VipScreen();
    }

    @Override
    protected flow.KeyChanger createModules() {
        return new FadeTransition();
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        VipActivityComponent component = (VipActivityComponent) ComponentService.getService(this);
        component.inject(this);
        // Must follow inject, since handleIntent calls onNext on modeSubject, which is null until
        // injection sets it.
        handleIntent(getIntent());
        setContentView(R.layout.activity_vip);
    }

    private void handleIntent(Intent intent) {
        // An intent without this extra publishes false.
        boolean mode = intent.getBooleanExtra(EXTRA_MODE, false);
        modeSubject.onNext(mode);
    }

    @Override
    protected mortar.MortarScope createScope(mortar.MortarScope baseScope) {
        // A non-null child means the component already exists in this base scope, so it is
        // returned without building another.
        mortar.MortarScope scope = baseScope.findChild(TAG);
        if (scope == null) {
            VipActivityComponent component = DaggerVipActivityComponent.builder()
                    .activityComponent((ActivityComponent) ComponentService.getService(this))
                    .module(new VipModule())
                    .build();

            return baseScope.buildChild()
                    .withService(ComponentService.SERVICE_NAME, component)
                    .build(TAG);
        }

        return scope;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Reads the mode from the passed intent. getIntent() keeps returning the original intent
        // unless setIntent is called, so handleIntent(getIntent()) here would repeat the old mode.
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    @Override
    public BaseActivity createDelegate() {
        return presenter;
    }

    @Override
    public void finish() {
        // Requests no enter animation (0) and the platform fade-out for the closing activity,
        // before super.finish().
        overridePendingTransition(0, android.R.anim.fade_out);
        super.finish();
    }

    /**
     * The five default methods override inject overloads inherited from ActivityComponent and
     * forward each to its inject-prefixed counterpart, so callers can keep using inject(...).
     */
    public interface VipActivityComponent extends ActivityComponent {

        void inject(VipActivityView view);
        void inject(VipActivity activity);

        // DaggerVipActivityComponent implements the App-level injections under these names.
        void injectApp(pl.fenvitix.whitelabel.App app);
        void injectLocationService(pl.fenvitix.whitelabel.services.LocationService locationService);
        void injectGalleryViewPager(pl.fenvitix.whitelabel.activity.ActivityGalleryViewPager galleryViewPager);
        void injectCloudMessagingService(pl.fenvitix.whitelabel.services.CloudMessagingService cloudMessagingService);
        void injectMintService(pl.fenvitix.whitelabel.services.MintService mintService);

        @Override
        default void inject(pl.fenvitix.whitelabel.App app) { injectApp(app); }
        @Override
        default void inject(pl.fenvitix.whitelabel.services.LocationService service) { injectLocationService(service); }
        @Override
        default void inject(pl.fenvitix.whitelabel.activity.ActivityGalleryViewPager pager) { injectGalleryViewPager(pager); }
        @Override
        default void inject(pl.fenvitix.whitelabel.services.CloudMessagingService service) { injectCloudMessagingService(service); }
        @Override
        default void inject(pl.fenvitix.whitelabel.services.MintService service) { injectMintService(service); }
    }
}
