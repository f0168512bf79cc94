package pl.fenvitix.whitelabel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;
import io.realm.Realm;
import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.activity.main.MainActivity;
import pl.fenvitix.whitelabel.activity.splash.SplashActivity;
import pl.fenvitix.whitelabel.components.panes.location.LocationView;
import pl.fenvitix.whitelabel.components.screens.saveaccount.SaveAccountModule;
import pl.fenvitix.whitelabel.components.screens.signin.SignInScreen;
import pl.fenvitix.whitelabel.components.screens.signin.register.RegisterView;
import pl.fenvitix.whitelabel.databinding.LocationBindingBase;
import pl.fenvitix.whitelabel.databinding.RegisterBinding;
import pl.fenvitix.whitelabel.models.rest.MyProfile;

/**
 * J7 + J14: a new profile is registered from SignInScreen's second tab (no photo: the code allows it), its city
 * chosen from the maps autocomplete predictions; an empty form is refused first.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    @Before
    public void setUp() throws Exception {
        AppRun.startBackend();
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    static MainActivity signInScreen() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertTrue(AppRun.runUntil(() -> AppRun.activityStarted(MainActivity.class)));
        MainActivity main = AppRun.launchNext(MainActivity.class).get();
        AppRun.runUntil(() -> false, 500);
        assertTrue(AppRun.topKey(main) instanceof SignInScreen);
        find(main.getWindow().getDecorView(), ViewPager.class).setCurrentItem(1);
        AppRun.runUntil(() -> find(main.getWindow().getDecorView(), RegisterView.class) != null, 2000);
        return main;
    }

    /** Types a city letter by letter, waits for the maps predictions and taps the given one in the drop-down. */
    static void chooseCity(Activity activity, String typed, int item) throws Exception {
        LocationBindingBase location = DataBindingUtil.getBinding(find(activity.getWindow().getDecorView(), LocationView.class));
        location.cityButton.performClick();
        for (int i = 1; i <= typed.length(); i++) {
            location.cityInput.setText(typed.substring(0, i));
            AppRun.runUntil(() -> false, 400);
        }
        assertTrue("no predictions", AppRun.runUntil(() -> location.cityInput.getAdapter().getCount() > item, 5000));
        location.cityInput.showDropDown();
        AppRun.runUntil(() -> false, 300);
        android.widget.ListView list = null;
        for (View root : ((org.robolectric.shadows.ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow.extract(activity.getWindowManager())).getViews()) {
            if (root != activity.getWindow().getDecorView() && find(root, android.widget.ListView.class) != null) {
                list = find(root, android.widget.ListView.class);
            }
        }
        list.performItemClick(list.getChildAt(item), item, list.getItemIdAtPosition(item));
        AppRun.runUntil(() -> false, 1000);
    }

    @Test
    public void aNewProfileIsRegisteredWithACityAndLeadsToSaveAccount() throws Exception {
        MainActivity main = signInScreen();
        RegisterBinding form = DataBindingUtil.getBinding(find(main.getWindow().getDecorView(), RegisterView.class));

        form.submitButton.performClick();
        AppRun.runUntil(() -> false, 1000);
        assertTrue(AppRun.topKey(main) instanceof SignInScreen);

        form.nickInput.setText("Ania");
        form.sexSpinner.setSelection(1);
        form.ageSpinner.setSelection(10);
        chooseCity(main, "Gd", 1);
        form.termsCheckbox.performClick();
        AppRun.runUntil(() -> ShadowDialog.getLatestDialog() != null, 2000);
        ShadowDialog.getLatestDialog().findViewById(R.id.acceptTermsButton).performClick();
        AppRun.runUntil(() -> false, 500);
        assertTrue(form.termsCheckbox.isChecked());
        form.submitButton.performClick();

        assertTrue("no SaveAccountModule", AppRun.runUntil(() -> AppRun.topKey(main) instanceof SaveAccountModule));
        MyProfile me = Realm.getDefaultInstance().where(MyProfile.class).findFirst();
        assertEquals("Ania", me.getNick());
        assertEquals("FEMALE", me.getSex());
        assertTrue(me.getCity(), me.getCity().startsWith("Gdynia"));
        assertEquals(54.5189, me.getPositionLatitude(), 0.001);
        assertEquals("DEFAULT", me.getAvatar().getType());
    }
}
