/*
 * Flow key for the main screen that also converts the activity's component into the screen's own
 * component, built with a fresh set of providers. MainScreenProviders holds the provider methods
 * that the *Factory classes call, each wrapping the result in a null check. Search criteria come
 * from the first RequestSearch stored in Realm, or from defaults, combined with the radius strings
 * from resources. MainScreenInjector is the type the screen component is used as; it exposes
 * inject(MainView), the presenter and alias getters that forward to parent bindings.
 */
package pl.fenvitix.whitelabel.components.screens.main;

import android.content.Context;
import android.text.TextUtils;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.activity.main.MainActivity;
import pl.fenvitix.whitelabel.components.ScreenLayout;
import pl.fenvitix.whitelabel.components.screens.main.header.ColorSettings;
import pl.fenvitix.whitelabel.components.screens.search.viewmodel.SearchCriteriaViewModel;
import pl.fenvitix.whitelabel.adapters.Converter;
import pl.fenvitix.whitelabel.models.data.UserProfile;
import pl.fenvitix.whitelabel.models.data.VipRandomParams;
import pl.fenvitix.whitelabel.models.rest.RequestSearch;

/**
 * Main screen; builds its {@link MainScreenComponent} on top of the activity's component.
 */
@ScreenLayout(R.layout.screen_main)
public class MainScreenModule extends flow.ClassKey implements Converter<MainActivity.MainActivityComponent> {

    /**
     * Each call builds a new MainScreenComponent with the activity component as parent and a new
     * MainScreenProviders, so provider instances are never shared between two conversions.
     */
    @Override
    public Object convert(MainActivity.MainActivityComponent component) {
        return MainScreenComponent.builder()
                .initialize(component)
                .providers(new MainScreenProviders())
                .build();
    }

    /**
     * MainView casts its service to this type. The service found for the view's context must
     * therefore implement it, or construction fails with ClassCastException.
     */
    public interface MainScreenInjector extends MainActivity.MainActivityComponent {

        /**
         * Fills MainView's injected fields and is called from MainView's constructor.
         */
        void inject(MainView view);

        /**
         * getMainPresenter forwards here, so both names return whatever the component binds for
         * MainPresenter.
         */
        MainPresenter getPresenter6();

        /**
         * Also reachable as getVipPromptSubject.
         */
        rx.subjects.BehaviorSubject<Boolean> getLoadingState();

        ArrayList<Integer> getEmptyIds();

        // Names the vertical list component (VerticalUserListComponentImpl) calls its parent's
        // getters by; each forwards to the getter of that binding in App/Activity/MainActivity
        // component or above.
        default pl.fenvitix.whitelabel.bus.EventBus getEventBus() { return getSessionComponent(); }
        /**
         * getLoadingFlag and getPendingFlag both return getEnabledFlag, and getBusyFlag and
         * getRefreshFlag both return getActiveFlag, so each pair yields the same binding.
         */
        default java.util.concurrent.atomic.AtomicBoolean getLoadingFlag() { return getEnabledFlag(); }
        default java.util.concurrent.atomic.AtomicBoolean getBusyFlag() { return getActiveFlag(); }
        /**
         * The three LinkedHashMap aliases map to the zodiac, eye color and hair color maps, in
         * that order.
         */
        default java.util.LinkedHashMap<String, String> getHeaders() { return getZodiacMap(); }
        default java.util.LinkedHashMap<String, String> getParams() { return getEyeColorMap(); }
        default java.util.LinkedHashMap<String, String> getQueryParams() { return getHairColorMap(); }
        default pl.fenvitix.whitelabel.activity.main.MainActivityPresenter getMainActivityPresenter() { return getPresenter3(); }
        default MainPresenter getMainPresenter() { return getPresenter6(); }
        default rx.subjects.BehaviorSubject<Boolean> getVipPromptSubject() { return getLoadingState(); }
        // Names the hex row component (panes/listitems/multihex/MultiHexComponentImpl) calls them by.
        default org.joda.time.format.DateTimeFormatter getIoScheduler() { return getDateTimeFormatter(); }
        default java.util.concurrent.atomic.AtomicBoolean getPendingFlag() { return getEnabledFlag(); }
        /**
         * getConsumedFlag is the only alias that uses getDisabledFlag.
         */
        default java.util.concurrent.atomic.AtomicBoolean getConsumedFlag() { return getDisabledFlag(); }
        default java.util.concurrent.atomic.AtomicBoolean getRefreshFlag() { return getActiveFlag(); }
    }

    /**
     * A non-static inner class, so it can only be created through a MainScreenModule instance, as
     * convert does.
     */
    public class MainScreenProviders {

        rx.subjects.BehaviorSubject<Boolean> provideLoadingState() {
            // The subject is seeded with false. Each new subscriber first receives the latest
            // value, which is false until something else is emitted.
            return rx.subjects.BehaviorSubject.create(false);
        }

        ColorSettings provideColorSettings() {
            // The colors are read from the UserProfile singleton at call time and passed to
            // ColorSettings accent first, background second.
            int backgroundColor = UserProfile.INSTANCE.getBackgroundColor();
            int accentColor = UserProfile.INSTANCE.getAccentColor();
            return new ColorSettings(accentColor, backgroundColor);
        }

        List<String> provideRadiusValues(Context context) {
            // Arrays.asList gives a fixed-size list backed by the resource array, so add or remove
            // throws UnsupportedOperationException. provideSearchParams turns a stored radius
            // string into its index in such a list.
            return Arrays.asList(context.getResources().getStringArray(R.array.search_radius_values));
        }

        ArrayList<Integer> provideEmptyIds() {
            // Returns a new empty list on every call, with nothing pre-filled.
            return new ArrayList<>();
        }

        VipRandomParams provideVipRandomParams() {
            // Returns a new VipRandomParams on every call, always with the same four constructor
            // values.
            return new VipRandomParams(10, 14, 6, 20);
        }

        RequestSearch provideRequestSearch(Context context) {
            // first stored search criteria, defaults are used when none is stored
            Realm realm = Realm.getDefaultInstance();
            RequestSearch requestSearch;
            try {
                RequestSearch stored = (RequestSearch) realm.
                        where(RequestSearch.class).
                        findFirst();
                // copyFromRealm makes an unmanaged copy, because a managed object could not be
                // read after realm.close() below. A null from findFirst stays null and leads to
                // the defaults.
                requestSearch = stored == null ? null : realm.copyFromRealm(stored);
            } finally {
                // Runs even when the query throws, so the Realm instance is not left open.
                realm.close();
            }

            // No stored criteria. The exception is created, not thrown, and handed to
            // Crashlytics.logException. The defaults below are then used: "MALE", ages 11 to 99, and the
            // default radius string.
            if (requestSearch == null) {
                Exception exception = new NullPointerException("RequestSearch field cannot be empty");
                com.crashlytics.android.Crashlytics.logException(exception);
                requestSearch = new RequestSearch("MALE", 11, 99, context.getString(R.string.search_radius_default_value), null, null, null);
            }

            return requestSearch;
        }

        SearchCriteriaViewModel provideSearchParams(Context context,
                                                    List<String> searchKeywords,
                                                    RequestSearch requestSearch) {

            String genderSeek = requestSearch.getSex();
            // Null ages fall back to 11 and 99, the same bounds as the defaults in
            // provideRequestSearch.
            int minAge = requestSearch.getMinAge() == null ? 11 : requestSearch.getMinAge();
            int maxAge = requestSearch.getMaxAge() == null ? 99 : requestSearch.getMaxAge();
            // indexOf compares with equals. It returns -1 when the stored radius is null or not
            // one of the listed strings.
            int radius = searchKeywords.indexOf(requestSearch.getRadius());
            String city = requestSearch.getCity();
            Double cityLatitude = requestSearch.getCityLatitude();
            Double cityLongitude = requestSearch.getCityLongitude();

            // Gender maps to the filters as follows: null or empty gives both true, "FEMALE" gives
            // women only, "MALE" gives men only, and any other value, including lower case, gives
            // both false.
            boolean filterWomen = TextUtils.isEmpty(genderSeek) || "FEMALE".equals(genderSeek);
            boolean filterMen = TextUtils.isEmpty(genderSeek) || "MALE".equals(genderSeek);

            // An unknown radius selects the middle entry by integer division. With 7 values, index
            // -1 becomes 7 / 2 = 3; with an empty list it becomes 0.
            return new SearchCriteriaViewModel(context, "", filterWomen, filterMen, minAge, maxAge,
                    false, city, cityLatitude, cityLongitude, radius < 0 ? searchKeywords.size() / 2 : radius,
                    requestSearch.getOnlyNewUsers(), requestSearch.getOnlyWithPicture(), requestSearch.getZodiacSign(),
                    requestSearch.getEyeColor(), requestSearch.getHairColor(), requestSearch.getExpectedRelation(),
                    requestSearch.getRelationshipStatus(), requestSearch.getUseFilterEyesColor(), requestSearch.getUseFilterHairColor(),
                    requestSearch.getUseFilterExpectedRelation(), requestSearch.getUseFilterZodiac(), requestSearch.getUseFilterRelationship());
        }
    }
}
