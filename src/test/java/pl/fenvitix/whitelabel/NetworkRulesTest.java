/*
 * Checks, under Robolectric, how the app's REST client turns failures into ErrorMessage values,
 * which headers its requests carry, and when the network monitor reports visibility. The helper
 * answering rebuilds the app's Retrofit with an extra interceptor that records each request and
 * returns a fixed status and XML body, so no server is reached. failureOf drives one getMyProfile
 * call through such a client and hands the thrown exception to the component's ErrorHandler. The
 * component is looked up once per test from the Robolectric application, and the visibility test
 * waits for the bus to deliver events before reading them.
 */
package pl.fenvitix.whitelabel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.app.ServiceLocator;
import pl.fenvitix.whitelabel.data.VisibilityEvent;
import pl.fenvitix.whitelabel.models.data.MintSettings;
import pl.fenvitix.whitelabel.models.rest.ErrorMessage;
import pl.fenvitix.whitelabel.network.RetrofitService;
import retrofit2.Retrofit;

/**
 * The REST client's error mapping (utils/ErrorHandlingCallAdapterFactory, ApiException, ErrorHandler) that every job's
 * error branch compares codes from, the request headers, and network2/NetworkMonitor.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkRulesTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Looked up from the Robolectric application; its error handler, network monitor, event bus
     * and headers provider are what the tests exercise.
     */
    private final App.AppComponent component = ServiceLocator.getService(app);

    /** The app's REST client, built as AppModule builds it, with every call answered by status and body; requests go to seen. */
    private RetrofitService answering(int status, String body, List<Request> seen) {
        // Starts from the app's own Retrofit so its converters, call adapter and interceptors stay
        // as built; only the HTTP client is replaced below.
        Retrofit retrofit = new AppModule(app).provideDefaultRetrofit(component.getNetworkMonitor());
        // The request is recorded here, after the interceptors already on the client have run,
        // which is why the header test can read the app headers from seen.
        OkHttpClient client = ((OkHttpClient) retrofit.callFactory()).newBuilder().addInterceptor(chain -> {
            seen.add(chain.request());
            // Every call through this client gets the same status and text/xml body; the message
            // text is not checked.
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(status).message("-")
                    .body(ResponseBody.create(MediaType.parse("text/xml"), body)).build();
        }).build();
        // newBuilder keeps the base URL and factories, so the service differs from the app's only
        // in its client.
        return retrofit.newBuilder().client(client).build().create(RetrofitService.class);
    }

    /**
     * Returns what the app would show for a failed profile fetch: toBlocking().first() surfaces
     * the failure as a RuntimeException, which the handler maps with its second argument false.
     */
    private ErrorMessage failureOf(RetrofitService api) {
        try {
            api.getMyProfile("token-1").toBlocking().first();
        } catch (RuntimeException e) {
            return component.getErrorHandler().handle(e, false);
        }
        // fail throws, so the null return after it is never reached.
        fail("expected an error");
        return null;
    }

    @Test
    public void aServerErrorGivesItsCodeAndOtherFailuresAGenericOne() {
        // A 409 whose body is an error document keeps the server's code as the message text.
        assertEquals("TALK_ALREADY_STARTED", failureOf(answering(409,
                "<error><message>TALK_ALREADY_STARTED</message></error>", new ArrayList<>())).getMessage());
        // A code with a known string resource gives that resource id, here a 404 carrying
        // ACCOUNT_NOT_FOUND.
        assertEquals(R.string.server_error_account_not_found, failureOf(answering(404,
                "<error><message>ACCOUNT_NOT_FOUND</message></error>", new ArrayList<>())).getMessageResId());
        // no server listening on the endpoint
        assertEquals("NETWORK_ERROR", failureOf(component.getRetrofitService()).getMessage());
        // a success body that is not the expected document
        assertEquals("UNEXPECTED_ERROR", failureOf(answering(200, "<html>?</html>", new ArrayList<>())).getMessage());
        // handleError maps an exception that is neither a network nor a server failure to the
        // generic code.
        assertEquals("UNKNOWN_ERROR", component.getErrorHandler().handleError(new IllegalStateException(), false));

        // an error page that is no error document (e.g. from a proxy)
        ErrorMessage proxy = failureOf(answering(502, "<html><body>Bad Gateway</body></html>", new ArrayList<>()));
        // A 5xx body that does not parse as an error document falls back to UNKNOWN_ERROR with the
        // global server error string.
        assertEquals("UNKNOWN_ERROR", proxy.getMessage());
        assertEquals(R.string.server_error_gloabl, proxy.getMessageResId());
    }

    @Test
    public void restCallsCarryTheAppHeadersAndImageRequestsTheCurrentSessionToken() {
        // One call is made, so seen.get(0) is the request the stub answered.
        List<Request> seen = new ArrayList<>();
        failureOf(answering(404, "<error><message>TOKEN_NOT_FOUND</message></error>", seen));
        assertEquals("6", seen.get(0).header("dv-version"));
        assertEquals("ANDROID", seen.get(0).header("Platform-KEY"));
        // The token header is the one passed to getMyProfile, not the one stored in MintSettings.
        assertEquals("token-1", seen.get(0).header("Authorization-Token"));

        // The image headers are read again on each getHeaders call: the two asserts show the token
        // follows MintSettings without building a new provider.
        com.bumptech.glide.load.model.Headers images = component.getHeadersProvider();
        MintSettings.INSTANCE.setSesionToken("first");
        assertEquals("first", images.getHeaders().get("Authorization-Token"));
        MintSettings.INSTANCE.setSesionToken("second");
        assertEquals("second", images.getHeaders().get("Authorization-Token"));
    }

    @Test
    public void onlyAConnectedMobileOrWifiNetworkCountsAsVisible() throws Exception {
        List<VisibilityEvent> events = new ArrayList<>();
        // Subscribed before any check so that both VisibilityEvents land in events.
        component.eventBus().observe(VisibilityEvent.class).subscribe(events::add);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);

        // First state: a mobile network that is only connecting.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTING,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTING));
        component.getNetworkMonitor().checkConnectivity();
        // Second state: connected, but over ethernet, a type outside mobile and Wi-Fi.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_ETHERNET, 0, true, NetworkInfo.State.CONNECTED));
        component.getNetworkMonitor().checkConnectivity();
        // Events may arrive after checkConnectivity returns, so wait up to 2000 ms for both.
        AppRun.runUntil(() -> events.size() == 2, 2000);

        // The flag is read through reflection after setAccessible, so this test depends on the
        // field keeping the name visible.
        Field visible = VisibilityEvent.class.getDeclaredField("visible");
        visible.setAccessible(true);
        assertEquals(2, events.size());
        // Both states give not visible: connecting does not count, and neither does a connected
        // ethernet network.
        assertFalse(visible.getBoolean(events.get(0)));
        assertFalse(visible.getBoolean(events.get(1)));
    }
}
