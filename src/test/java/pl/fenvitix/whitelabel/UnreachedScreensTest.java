/*
 * Reaches screens and panes that normal navigation does not open, by setting Flow keys, starting
 * activities or inflating panes directly. The local backend is started and stopped around each
 * test. The search tests start SearchActivity for result 28, pass its result back to the main
 * screen by hand and read the user ids shown in the pager. The chat tests sign Ola in and use the
 * Retrofit service as Kasia to message her. They then open a profile, inflate the conversation
 * pane into its bottom sheet, and check sending, the VIP dialog and request 37 to VipActivity.
 */
package pl.fenvitix.whitelabel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import io.realm.Realm;
import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.activity.main.MainActivity;
import pl.fenvitix.whitelabel.activity.profile.ProfileActivity;
import pl.fenvitix.whitelabel.activity.search.SearchActivity;
import pl.fenvitix.whitelabel.activity.vip.VipActivity;
import pl.fenvitix.whitelabel.adapters.PaneInflater;
import pl.fenvitix.whitelabel.app.ServiceLocator;
import pl.fenvitix.whitelabel.components.panes.conversation.ConversationModule;
import pl.fenvitix.whitelabel.components.panes.conversation.message.MessageView;
import pl.fenvitix.whitelabel.components.panes.conversation.vip.ConversationVipView;
import pl.fenvitix.whitelabel.components.screens.horizontallist.image.ImageItem;
import pl.fenvitix.whitelabel.components.screens.horizontallist.image.ImageView;
import pl.fenvitix.whitelabel.components.screens.progress.ProgressScreenComponentFactory;
import pl.fenvitix.whitelabel.components.screens.progress.ProgressView;
import pl.fenvitix.whitelabel.components.screens.search.SearchView;
import pl.fenvitix.whitelabel.components.screens.signin.login.LoginScreen;
import pl.fenvitix.whitelabel.components.screens.signin.login.LoginView;
import pl.fenvitix.whitelabel.components.screens.signin.resetpw.ResetPwScreen;
import pl.fenvitix.whitelabel.components.screens.signin.resetpw.ResetPwView;
import pl.fenvitix.whitelabel.components.screens.welcome.WelcomeScreen;
import pl.fenvitix.whitelabel.components.screens.welcome.WelcomeView;
import pl.fenvitix.whitelabel.databinding.ActionBaseBinding;
import pl.fenvitix.whitelabel.databinding.ActionTextBinding;
import pl.fenvitix.whitelabel.databinding.ChatBaseBinding;
import pl.fenvitix.whitelabel.databinding.ResetPwBinding;
import pl.fenvitix.whitelabel.databinding.SearchFilterBinding;
import pl.fenvitix.whitelabel.databinding.WelcomeBinding;
import pl.fenvitix.whitelabel.models.data.MintSettings;
import pl.fenvitix.whitelabel.models.rest.ArchiveMessage;
import pl.fenvitix.whitelabel.models.rest.MobileLoginAndPasswordRequest;
import pl.fenvitix.whitelabel.models.rest.MyProfile;
import pl.fenvitix.whitelabel.models.rest.RequestArchive2;
import pl.fenvitix.whitelabel.models.rest.RequestMessage;
import pl.fenvitix.whitelabel.models.rest.RequestSessionToken;
import pl.fenvitix.whitelabel.network.RetrofitService;
import pl.fenvitix.whitelabel.utils.AnimatedSvgView;

/** Issue 18: the parts no route opens, each run from its own start. */
@RunWith(RobolectricTestRunner.class)
public class UnreachedScreensTest {

    @Before
    public void setUp() throws Exception {
        AppRun.startBackend();
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    /** Sets the key on the running MainActivity, as a caller would, and returns the view it shows. */
    private static <T> T show(MainActivity main, Object key, Class<T> view) throws Exception {
        // Setting the key replaces the shown screen, and the view appears only after Flow inflates
        // it, hence the poll of up to 5000 ms over the decor view.
        flow.Flow.get(main).set(key);
        assertTrue(AppRun.runUntil(() -> !MainScreenTest.find(main.getWindow().getDecorView(), (Class) view).isEmpty(), 5000));
        // Returns the first matching view in search order.
        return (T) MainScreenTest.find(main.getWindow().getDecorView(), (Class) view).get(0);
    }

    /**
     * openSearch sets this and finish reads it, so finish must come after an openSearch call.
     */
    private SearchActivity search;

    /** Starts SearchActivity from the main screen for result 28, as MainPresenter expects, and returns its form. */
    private SearchFilterBinding openSearch(MainActivity main) throws Exception {
        // Robolectric only queues this start, so launchNext then builds the SearchActivity from
        // it.
        main.startActivityForResult(new Intent(main, SearchActivity.class), 28);
        search = AppRun.launchNext(SearchActivity.class).get();
        AppRun.runUntil(() -> false, 1000);
        // The form binding is taken from the first SearchView in the search window.
        return android.databinding.DataBindingUtil.findBinding(MainScreenTest.find(search.getWindow().getDecorView(), SearchView.class).get(0));
    }

    /** Hands the finished search activity's result to the main screen, as Android would, and returns the users listed. */
    private List<String> finish(MainActivity main, int resultCode) throws Exception {
        // The search activity has to finish on its own after the click, with the result code the
        // caller expects.
        assertTrue(AppRun.runUntil(search::isFinishing, 5000));
        assertEquals(resultCode, shadowOf(search).getResultCode());
        // Robolectric does not route the result back itself, so it is delivered by hand with the
        // search's result intent.
        shadowOf(main).receiveResult(new Intent(main, SearchActivity.class), resultCode, shadowOf(search).getResultIntent());
        AppRun.runUntil(() -> false, 3000);
        List<String> shown = new ArrayList<>();
        for (ImageView page : MainScreenTest.find(MainScreenTest.pager(main), ImageView.class)) {
            shown.add(((ImageItem) page.getItem()).getUserId());
        }
        // Sorted so the comparison does not depend on pager order.
        java.util.Collections.sort(shown);
        return shown;
    }

    @Test
    public void searchActivityStoresTheCriteriaAndTheMainScreenListsWhatTheBackendFinds() throws Exception {
        MainActivity main = MainScreenTest.signedIn("OLA", "ola-haslo");
        SearchFilterBinding form = openSearch(main);
        form.everyoneButton.performClick();
        form.searchInput.setText(" o "); // trimmed
        form.searchButton.performClick();
        assertEquals(java.util.Arrays.asList("1004", "1005"), finish(main, Activity.RESULT_OK)); // Zosia, Tomek
    }

    @Test
    public void closingOrBackCancelsAndKeepsTheStoredSearch() throws Exception {
        MainActivity main = MainScreenTest.signedIn("OLA", "ola-haslo");
        SearchFilterBinding form = openSearch(main);
        form.everyoneButton.performClick();
        // The everyone choice made before closing is not stored.
        form.closeButton.performClick();
        assertEquals(java.util.Arrays.asList("1005"), finish(main, Activity.RESULT_CANCELED)); // still men only: Tomek
        openSearch(main);
        // Back gives the same cancelled result as the close button.
        search.onBackPressed();
        assertEquals(java.util.Arrays.asList("1005"), finish(main, Activity.RESULT_CANCELED));
    }

    @Test
    public void welcomeLoginButtonOpensLoginAndSetupButtonToasts() throws Exception {
        MainActivity main = MainScreenTest.signedIn("OLA", "ola-haslo");
        WelcomeView welcome = show(main, new WelcomeScreen(), WelcomeView.class);
        WelcomeBinding binding = android.databinding.DataBindingUtil.findBinding(welcome);
        binding.setupButton.performClick();
        // The setup button only shows a toast and leaves WelcomeScreen on top.
        assertEquals("setup screen please", ShadowToast.getTextOfLatestToast());
        assertTrue(AppRun.topKey(main) instanceof WelcomeScreen);
        // The login button moves Flow to LoginScreen and its view.
        binding.loginButton.performClick();
        assertTrue(AppRun.runUntil(() -> !MainScreenTest.find(main.getWindow().getDecorView(), LoginView.class).isEmpty(), 5000));
        assertTrue(AppRun.topKey(main) instanceof LoginScreen);
    }

    @Test
    public void resetPwScreenShowsItsEmailFieldAndButton() throws Exception {
        MainActivity main = MainScreenTest.signedIn("OLA", "ola-haslo");
        ResetPwBinding binding = android.databinding.DataBindingUtil.findBinding(show(main, new ResetPwScreen(), ResetPwView.class));
        // Checks the email hint and the button text against their string resources.
        assertEquals(main.getString(R.string.label_email), binding.email.getHint().toString());
        assertEquals(main.getString(R.string.action_reset), binding.resetButton.getText().toString());
    }

    @Test
    public void progressScreenShowsItsAnimation() throws Exception {
        MainActivity main = MainScreenTest.signedIn("OLA", "ola-haslo");
        ProgressView progress = show(main, new ProgressScreenComponentFactory(), ProgressView.class);
        // The progress view holds exactly one AnimatedSvgView.
        assertEquals(1, MainScreenTest.find(progress, AnimatedSvgView.class).size());
    }

    /**
     * chatPane sets the fields below and the tests read them: the profile activity, Ola's id,
     * Kasia's session token and the API.
     */
    private ProfileActivity profile;
    private String ola;
    private String kasia;
    private RetrofitService api;

    /** Signs Ola in, has Kasia write to her, opens Kasia's profile and puts the old chat pane into it. */
    private View chatPane() throws Exception {
        ola = AppRun.signIn("OLA", "ola-haslo");
        App.AppComponent app = ServiceLocator.getService(RuntimeEnvironment.getApplication());
        api = app.getRetrofitService();
        // Kasia gets a second session: a fresh token for the same application id, then a nick and
        // password login on it, each call blocking.
        kasia = api.getSessionToken(new RequestSessionToken(MintSettings.INSTANCE.getApplicationId())).toBlocking().first().getToken();
        api.loginWithNickAndPassword(kasia, new MobileLoginAndPasswordRequest("KASIA", "kasia-haslo", null)).toBlocking().first();
        // Kasia sends two messages to Ola, which the pane must show before chatPane returns.
        api.sendMessage(kasia, new RequestMessage(ola, "Czesc Ola")).toBlocking().first();
        api.sendMessage(kasia, new RequestMessage(ola, "Jak leci?")).toBlocking().first();

        // Opens ProfileActivity for user id 1002 and gives it 3000 ms to load.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class).putExtra(ProfileActivity.idExtra, "1002");
        profile = Robolectric.buildActivity(ProfileActivity.class, intent).setup().get();
        AppRun.runUntil(() -> false, 3000);
        // The conversation pane is inflated into the profile's bottom sheet container by hand.
        View pane = PaneInflater.inflatePane(new ConversationModule(), profile.findViewById(R.id.bottom_sheet_container));
        assertTrue(AppRun.runUntil(() -> texts(pane).containsAll(java.util.Arrays.asList("Czesc Ola", "Jak leci?"))));
        return pane;
    }

    @Test
    public void oldChatPaneLoadsAndSendsMessagesAndKeepsMediaBehindTheVipDialog() throws Exception {
        View pane = chatPane();
        ChatBaseBinding chat = android.databinding.DataBindingUtil.findBinding(pane);
        chat.messageInput.setText("   "); // blank: not sent
        chat.sendButton.performClick();
        chat.messageInput.setText(" Hej Kasia ");
        // The padded text is shown and stored trimmed, as "Hej Kasia".
        chat.sendButton.performClick();
        assertTrue(AppRun.runUntil(() -> texts(pane).contains("Hej Kasia")));
        List<String> sent = new ArrayList<>();
        AppRun.runUntil(() -> { // the message shows before the server has it
            sent.clear();
            // Reads up to 10 archive messages with Ola using Kasia's token, and polls until there
            // are three.
            for (ArchiveMessage m : api.getArchive(kasia, new RequestArchive2(ola, "0", "10")).toBlocking().first().getMessages()) {
                sent.add(m.getContent());
            }
            return sent.size() == 3;
        });
        // The archive lists the messages in sending order.
        assertEquals(java.util.Arrays.asList("Czesc Ola", "Jak leci?", "Hej Kasia"), sent);

        // media (camera, gallery, ...) for an unpaid account: the VIP dialog, whose button leads to VipActivity
        chat.optionsButton.performClick();
        // For an unpaid account the options button opens a dialog instead of the media options.
        assertTrue(AppRun.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000));
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's content root has an ActionBase binding, and its action button leads to
        // VipActivity.
        ActionBaseBinding vip = android.databinding.DataBindingUtil.findBinding(((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0));
        vip.actionButton.performClick();
        assertTrue(AppRun.runUntil(() -> AppRun.activityStarted(VipActivity.class), 5000));
        // The profile activity starts VipActivity for result 37; peek leaves the entry queued for
        // the get below.
        assertEquals(37, shadowOf(profile).peekNextStartedActivityForResult().requestCode);
        Intent vipIntent = shadowOf(profile).getNextStartedActivityForResult().intent;

        // once paid (set here, as VipActivity's purchase would), the result 37 makes the pane re-read the profile
        Realm.getDefaultInstance().executeTransaction(r -> r.where(MyProfile.class).findFirst().setVipPhoto(true));
        shadowOf(profile).receiveResult(vipIntent, Activity.RESULT_OK, null);
        AppRun.runUntil(() -> false, 1000);
        // The dialog count before the second options click, which must not grow.
        int dialogs = ShadowDialog.getShownDialogs().size();
        chat.optionsButton.performClick();
        // The options icon switching to the X drawable shows that the media options opened.
        assertTrue(AppRun.runUntil(() -> shadowOf(chat.optionsButton.getDrawable()).getCreatedFromResId() == R.drawable.vector_user_profile_button_x, 5000));
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size()); // the media open, no VIP dialog this time
    }

    /**
     * Collects, in view order, the text of every TextView inside each MessageView of the pane.
     */
    private static List<String> texts(View pane) {
        List<String> texts = new ArrayList<>();
        for (MessageView m : MainScreenTest.find(pane, MessageView.class)) {
            for (android.widget.TextView t : MainScreenTest.find(m, android.widget.TextView.class)) {
                texts.add(t.getText().toString());
            }
        }
        return texts;
    }

    @Test
    public void theDebugMessageShowsTheVipPaneWhoseButtonOpensVip() throws Exception {
        View pane = chatPane();
        ChatBaseBinding chat = android.databinding.DataBindingUtil.findBinding(pane);
        // Sending "debug" swaps the message list for the VIP pane.
        chat.messageInput.setText("debug");
        chat.sendButton.performClick();
        assertTrue(AppRun.runUntil(() -> !MainScreenTest.find(pane, ConversationVipView.class).isEmpty(), 5000));
        assertTrue(texts(pane).isEmpty()); // the VIP pane replaces the messages
        ActionTextBinding vip = android.databinding.DataBindingUtil.findBinding(MainScreenTest.find(pane, ConversationVipView.class).get(0));
        vip.actionButton.performClick();
        assertTrue(AppRun.runUntil(() -> AppRun.activityStarted(VipActivity.class), 5000));
        // The VIP pane's button also starts VipActivity for result 37.
        assertEquals(37, shadowOf(profile).getNextStartedActivityForResult().requestCode);
    }
}
