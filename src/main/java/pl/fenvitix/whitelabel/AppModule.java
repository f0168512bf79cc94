/*
 * Factory methods for the objects the application component hands out. They cover the application
 * Context, preferences, system services, two Joda formatters, three Retrofit clients and the
 * services made from them, Realm, image request headers, flags, a counter and three option maps
 * read from resource arrays. Most methods construct a new object on each call, so whether one is
 * shared depends on how often the component calls them. The Retrofit clients differ in base URL
 * resource, body format, call adapter and log level; only the default one adds version and
 * platform headers and sets timeouts.
 */
package pl.fenvitix.whitelabel;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;

import io.realm.Realm;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.models.data.MintSettings;
import pl.fenvitix.whitelabel.models.mint.MessagesIconViewModel;
import pl.fenvitix.whitelabel.network2.NetworkMonitor;
import pl.fenvitix.whitelabel.network.GoogleMapsRetrofitService;
import pl.fenvitix.whitelabel.network.InstagramService;
import pl.fenvitix.whitelabel.network.RetrofitService;
import pl.fenvitix.whitelabel.chat.ApiService;
import pl.fenvitix.whitelabel.chat.RealmChatRepository;
import pl.fenvitix.whitelabel.utils.AvatarUrls;
import pl.fenvitix.whitelabel.utils.ErrorHandlingCallAdapterFactory;
import pl.fenvitix.whitelabel.utils.TaggedLogger;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

public class AppModule {
    private final static String TAG = "pl.fenvitix.whitelabel.a";

    private Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    /**
     * Returns the Application given to the constructor; App passes itself, so this Context lives
     * as long as the application.
     */
    public Context getContext() {
        return application;
    }

    SharedPreferences provideSharedPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(application);
    }

    ConnectivityManager provideConnectivityManager() {
        // application is the App instance, so this lookup goes through App.getSystemService, which
        // answers from the Mortar scope only if the scope holds this name, and otherwise from the
        // platform.
        return (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    org.joda.time.format.DateTimeFormatter provideDateTimeFormatter() {
        // The pattern reads and prints day.month.four-digit year with 24-hour time down to the
        // second. Each call builds a new formatter, and Joda formatters are immutable.
        return new org.joda.time.format.DateTimeFormatterBuilder().appendPattern("dd.MM.yyyy HH:mm:ss").toFormatter();
    }

    org.joda.time.format.DateTimeFormatter provideDateFormatter() {
        return new org.joda.time.format.DateTimeFormatterBuilder().appendPattern("dd.MM.yyyy").toFormatter();
    }

    Retrofit provideDefaultRetrofit(NetworkMonitor networkMonitor) {

        // Logging is built but set to NONE, so it records nothing; raising the level here is
        // enough to see this client's traffic.
        okhttp3.logging.HttpLoggingInterceptor loggingInterceptor = new okhttp3.logging.HttpLoggingInterceptor().setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.NONE);
        okhttp3.Interceptor interceptor = chain -> {
            // Every request on this client gets these two headers before it is sent; header()
            // replaces any earlier value with the same name instead of adding a second one.
            okhttp3.Response response = chain.proceed(chain.request().newBuilder()
                    .header("dv-version", String.valueOf(6))
                    .header("Platform-KEY", "ANDROID").build());
            return response;
        };

        // The poll interval is read as seconds for both the read and connect limits, so an
        // interval of 30 allows 30 seconds for each; OkHttp treats zero as no limit.
        long timeout = networkMonitor.getPollInterval();
        // Interceptors run in the order they are added, so the request the logger sees already
        // carries the headers.
        okhttp3.OkHttpClient client = new okhttp3.OkHttpClient.Builder().
                addInterceptor(interceptor).
                addInterceptor(loggingInterceptor).

                readTimeout(timeout, TimeUnit.SECONDS).
                connectTimeout(timeout, TimeUnit.SECONDS).build();

        // The base URL comes from the endpoint_url resource, and Retrofit rejects one whose path
        // does not end with a slash. Bodies are converted as XML, and calls go through
        // ErrorHandlingCallAdapterFactory rather than the standard RxJava adapter the other two
        // clients use.
        return new Retrofit.Builder()
                .baseUrl(application.getString(R.string.endpoint_url))
                .addConverterFactory(SimpleXmlConverterFactory.create())
                .addCallAdapterFactory(ErrorHandlingCallAdapterFactory.create())
                .client(client)
                .build();
    }


    Retrofit provideMapsRetrofit() {
        okhttp3.logging.HttpLoggingInterceptor loggingInterceptor = new okhttp3.logging.HttpLoggingInterceptor();
        loggingInterceptor.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.NONE);

        // No timeouts are set, so OkHttp's own defaults apply.
        okhttp3.OkHttpClient client = new okhttp3.OkHttpClient.Builder().
                addInterceptor(loggingInterceptor).

                build();

        return new Retrofit.Builder()
                .baseUrl(application.getString(R.string.maps_api_url))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(client)
                .build();
    }

    RetrofitService provideRetrofitService(Retrofit retrofit) {
        return retrofit.create(RetrofitService.class);
    }

    /**
     * The parameter name does not decide which Retrofit arrives; the component does, and the
     * interface's relative paths resolve against that client's base URL.
     */
    GoogleMapsRetrofitService provideGoogleMapsService(Retrofit mintRetrofit) {
        return mintRetrofit.create(GoogleMapsRetrofitService.class);
    }

    Retrofit provideInstagramRetrofit() {
        okhttp3.logging.HttpLoggingInterceptor loggingInterceptor = new okhttp3.logging.HttpLoggingInterceptor();
        // BASIC logs request and response lines only, not headers or bodies.
        loggingInterceptor.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.BASIC);

        okhttp3.OkHttpClient client = new okhttp3.OkHttpClient.Builder().
                addInterceptor(loggingInterceptor).

                build();

        return new Retrofit.Builder()
                .baseUrl(application.getString(R.string.instagram_base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(client)
                .build();
    }

    InstagramService provideInstagramService(Retrofit mintRetrofit) {
        return mintRetrofit.create(InstagramService.class);
    }

    EventBus provideStore() {
        return new EventBus();
    }

    /**
     * Realm.getDefaultInstance uses the default configuration set in App.onCreate, so this must
     * run after it. The instance may be used only on the thread that opened it, and that thread's
     * id is logged here.
     */
    Realm provideRealm(TaggedLogger logger) {
        logger.info(this, "realm thread id " + Thread.currentThread().getId());
        return Realm.getDefaultInstance();
    }

    AvatarUrls provideUtils(Context context) {
        return new AvatarUrls(context);
    }

    com.bumptech.glide.load.model.Headers provideHeadersProvider() {
        // The method reference makes Glide rebuild the map on every getHeaders call, so a session
        // token that changes after startup is sent with the next image request.
        return AppModule::createHeaders;
    }

    private static Map createHeaders() {
        Map headers = new HashMap();

        headers.put("Authorization-Token", MintSettings.INSTANCE.getSesionToken());
        // Uses the same version and platform values that the default Retrofit client adds, so
        // image requests and API requests carry matching headers.
        headers.put("dv-version", String.valueOf(6));
        headers.put("Platform-KEY", "ANDROID");

        return headers;
    }

    ApiService provideCache() {
        // ApiService here is a Realm-backed repository, not a Retrofit proxy.
        return new RealmChatRepository();
    }

    rx.subjects.BehaviorSubject<Boolean> provideBooleanSubject() {
        // Starts with false, so a subscriber receives false immediately until something pushes
        // true.
        return rx.subjects.BehaviorSubject.create(Boolean.valueOf(false));
    }

    /**
     * Each call returns a new flag; this one starts true, provideDisabledFlag starts false and
     * provideActiveFlag starts true.
     */
    AtomicBoolean provideEnabledFlag() {
        return new AtomicBoolean(true);
    }

    com.google.android.gms.analytics.Tracker provideAnalyticsTracker() {
        // R.xml.analytics holds the tracker settings, and advertising id collection is switched on
        // for every tracker made here.
        com.google.android.gms.analytics.Tracker tracker = com.google.android.gms.analytics.GoogleAnalytics.getInstance(application).newTracker(R.xml.analytics);
        tracker.enableAdvertisingIdCollection(true);
        return tracker;
    }

    AtomicBoolean provideDisabledFlag() {
        return new AtomicBoolean(false);
    }

    AtomicBoolean provideActiveFlag() {
        return new AtomicBoolean(true);
    }

    AtomicInteger provideCounter() {
        // The counter starts at 1, not 0.
        return new AtomicInteger(1);
    }

    LinkedHashMap<String, String> provideZodiacMap(Context context) {
        LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
        String[] keys = context.getResources().getStringArray(R.array.zodiac_keys);
        String[] values = context.getResources().getStringArray(R.array.zodiac_values);
        // Keys and values are paired by index only up to the shorter array, so extra entries in
        // the longer one are dropped. A repeated key keeps its first position but takes the later
        // value: keys [a, b, a] with values [1, 2, 3] give {a=3, b=2}.
        for (int i = 0; i < Math.min(keys.length, values.length); i++)
            map.put(keys[i], values[i]);
        return map;
    }

    LinkedHashMap<String, String> provideEyeColorMap(Context context) {
        LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
        String[] keys = context.getResources().getStringArray(R.array.eye_keys);
        String[] values = context.getResources().getStringArray(R.array.eye_values);
        // Uses the same pairing rule as provideZodiacMap, over the eye colour arrays.
        for (int i = 0; i < Math.min(keys.length, values.length); i++)
            map.put(keys[i], values[i]);
        return map;
    }

    LinkedHashMap<String, String> provideHairColorMap(Context context) {
        LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
        String[] keys = context.getResources().getStringArray(R.array.hair_keys);
        String[] values = context.getResources().getStringArray(R.array.hair_values);
        // Uses the same pairing rule again, over the hair colour arrays.
        for (int i = 0; i < Math.min(keys.length, values.length); i++)
            map.put(keys[i], values[i]);
        return map;
    }

    MessagesIconViewModel provideMessagesIconViewModel() {
        // A new view model on each call, with no arguments.
        return new MessagesIconViewModel();
    }

}
