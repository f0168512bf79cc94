package pl.fenvitix.whitelabel;

import android.content.Context;
import android.text.TextUtils;

import io.realm.ai;
import io.realm.al;

import java.util.LinkedHashMap;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.activity.ActivityGalleryViewPager;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.app.ServiceLocator;
import pl.fenvitix.whitelabel.models.data.MintSettings;
import pl.fenvitix.whitelabel.models.mint.MessagesIconViewModel;
import pl.fenvitix.whitelabel.network2.NetworkMonitor;
import pl.fenvitix.whitelabel.network.GoogleMapsRetrofitService;
import pl.fenvitix.whitelabel.network.InstagramService;
import pl.fenvitix.whitelabel.network.RetrofitService;
import pl.fenvitix.whitelabel.chat.ApiService;
import pl.fenvitix.whitelabel.services.CloudMessagingService;
import pl.fenvitix.whitelabel.services.CloudMessagingTokenUpdateService;
import pl.fenvitix.whitelabel.services.LocationService;
import pl.fenvitix.whitelabel.services.MintService;
import pl.fenvitix.whitelabel.preferences.SharedCore;
import pl.fenvitix.whitelabel.preferences.SharedUser;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;
import pl.fenvitix.whitelabel.utils.AvatarUrls;
import pl.fenvitix.whitelabel.utils.ErrorHandler;
import pl.fenvitix.whitelabel.utils.ProfileMigration;
import pl.fenvitix.whitelabel.utils.TaggedLogger;

/**
 * Application whose dependency component is built lazily inside getSystemService and whose own
 * fields are filled during onCreate.
 */
public class App extends android.support.e.b_2 {
    /*inject into this fields*/
    SharedCore accountStore;
    SharedUser sessionStore;
    RetrofitService retrofitService;

    private f.b_2 component;

    @Override
    public void onCreate() {
        super.onCreate();

        com.c.a.a_2.a.a(this);

        ai.a(this);
        android.support.v7.app.f_2.a(true);

        com.twitter.sdk.android.core.p twitterConfig = new com.twitter.sdk.android.core.p(getString(R.string.twitter_api_key), getString(R.string.twitter_secret));
        io.a.a.a.c_2.a(this, new com.d.a.a_2(), new com.twitter.sdk.android.a_2(twitterConfig));

        AppComponent serviceLocator = (AppComponent) ServiceLocator.getService(this);
        // accountStore, sessionStore and retrofitService stay null until this inject call returns.
        serviceLocator.inject(this);

        com.facebook.m.a(this.getApplicationContext());
        com.i.a.a.a.a.a_2.a(this);
        g.a.a.a.b_2.a(this);
        // A random id is generated only when none is stored, so an existing id is never replaced.
        if (MintSettings.INSTANCE.getApplicationId() == null) {
            MintSettings.INSTANCE.setApplicationId(UUID.randomUUID().toString());
        }

        ai.c(new al.a_2().a(7L).a(new ProfileMigration()).a());

        // TextUtils.isEmpty treats null and an empty string alike, so either one starts the token
        // update service.
        if (TextUtils.isEmpty(MintSettings.INSTANCE.getGcmToken())) {
            CloudMessagingTokenUpdateService.start(this, false);
        }
    }

    @Override
    public Object getSystemService(String name) {
        // Created once on first lookup and reused for the lifetime of the application; nothing
        // here resets it.
        if (component == null) {
            component = f.b_2.a()
                    .a(ServiceLocator.serviceName, AppComponentImpl.builder()
                            .appModule(new AppModule(this))
                            .build())
                    .a(getClassName());
        }

        // Names the component does not hold fall through to the platform system services, so
        // ordinary lookups keep working.
        return component.a(name) ? component.b(name) : super.getSystemService(name);
    }

    private String getClassName() {
        return getClass().getName();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }


    /**
     * Injection targets and the objects exposed to them; AppComponentImpl, built with AppModule,
     * supplies the implementation.
     */
    public interface AppComponent {
        void inject(App app);

        void inject(CloudMessagingService app);

        void inject(MintService app);

        void inject(LocationService app);

        void inject(ActivityGalleryViewPager app);

        Context getContext();

        NetworkMonitor getNetworkMonitor();

        org.a.a.e.b_2 getDateTimeFormatter();

        org.a.a.e.b_2 getDateFormatter();

        RetrofitService getRetrofitService();

        InstagramService getInstagramService();

        GoogleMapsRetrofitService getGoogleMapsService();

        TaggedLogger getLogger();

        SharedCore getSharedCore();

        SharedUser getSharedUser();

        ai getRealmConfig();

        AvatarUrls getAvatarUrls();

        com.a.a.d.c.e_2 getHeadersProvider();

        ApiService getApiService();

        AtomicBoolean getEnabledFlag();

        ErrorHandler getErrorHandler();

        EventBus getSessionComponent();

        AnalyticsTracker getAnalyticsTracker();

        MessagesIconViewModel getMessagesIconViewModel();

        j.i.a_2<Boolean> getBooleanSubject();

        AtomicBoolean getDisabledFlag();

        AtomicBoolean getActiveFlag();

        LinkedHashMap<String, String> getZodiacMap();

        LinkedHashMap<String, String> getEyeColorMap();

        LinkedHashMap<String, String> getHairColorMap();

        AtomicInteger getCounter();
    }
}
