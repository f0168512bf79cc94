package pl.fenvitix.whitelabel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.support.v4.view.ViewPager;
import android.widget.Spinner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.activity.main.MainActivity;
import pl.fenvitix.whitelabel.activity.splash.SplashActivity;
import pl.fenvitix.whitelabel.activity.userprofile.UserProfileActivity;
import pl.fenvitix.whitelabel.app.ServiceLocator;
import pl.fenvitix.whitelabel.components.screens.userprofile.UserProfileScreen;
import pl.fenvitix.whitelabel.components.screens.userprofile.edit.EditProfileComponent;
import pl.fenvitix.whitelabel.models.data.MintSettings;
import pl.fenvitix.whitelabel.network.RetrofitService;

/** J23/J24: the signed-in user's own profile, its photos, and editing it. */
@RunWith(RobolectricTestRunner.class)
public class OwnProfileTest {

    @Before
    public void setUp() throws Exception {
        AppRun.signIn("OLA", "ola-haslo");
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertTrue(AppRun.runUntil(() -> AppRun.activityStarted(MainActivity.class)));
        AppRun.launchNext(MainActivity.class);
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    private RetrofitService api() {
        return ((App.AppComponent) ServiceLocator.getService(RuntimeEnvironment.getApplication())).getRetrofitService();
    }

    @Test
    public void editProfileRefusesABadNickAndSavesNickAndAge() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserProfileActivity.class).putExtra("edit_screen", true);
        UserProfileActivity activity = Robolectric.buildActivity(UserProfileActivity.class, intent).setup().get();
        assertTrue(AppRun.runUntil(() -> AppRun.topKey(activity) instanceof EditProfileComponent));
        assertTrue(AppRun.runUntil(() -> activity.findViewById(R.id.nickLabel) != null));
        TextInputLayout nickLabel = activity.findViewById(R.id.nickLabel);
        Spinner age = activity.findViewById(R.id.spinner_age);
        assertTrue(AppRun.runUntil(() -> "OLA".equalsIgnoreCase(nickLabel.getEditText().getText().toString())));

        nickLabel.getEditText().setText("O#");
        activity.findViewById(R.id.submit).performClick();
        AppRun.runUntil(() -> false, 1000);
        assertTrue(nickLabel.getEditText().getError() != null);
        assertEquals("Ola", api().getMyProfile(MintSettings.INSTANCE.getSesionToken()).toBlocking().first().getNick());

        nickLabel.getEditText().setText("OLEŃKA");
        age.setSelection(30 - 18);
        AppRun.runUntil(() -> false, 1000);
        activity.findViewById(R.id.submit).performClick();
        assertTrue(AppRun.runUntil(() -> "OLEŃKA".equals(api().getMyProfile(MintSettings.INSTANCE.getSesionToken()).toBlocking().first().getNick())));
        assertEquals(30, api().getMyProfile(MintSettings.INSTANCE.getSesionToken()).toBlocking().first().getAge());
    }

    @Test
    public void ownProfileShowsAvatarAndGalleryPhotos() throws Exception {
        UserProfileActivity activity = Robolectric.buildActivity(UserProfileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserProfileActivity.class)).setup().get();
        assertTrue(AppRun.runUntil(() -> AppRun.topKey(activity) instanceof UserProfileScreen));
        ViewPager pager = activity.findViewById(R.id.photo_pager);
        assertTrue(AppRun.runUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3));
    }
}
