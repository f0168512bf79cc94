/*
 * Defines the navigation key for the profile edit screen and the object graph its view is injected
 * from. Because the key sits under UserProfileScreen in the key tree, convert() receives the
 * parent screen's component and builds UserProfileEditComponent from it plus a fresh
 * EditProfileModule. The module supplies the gender and age spinner lists, an empty spinner
 * adapter and the relation form model. EditProfileInjector declares the view as an inject target
 * and maps the parent interface's accessors through default methods.
 */
package pl.fenvitix.whitelabel.components.screens.userprofile.edit;

import android.content.Context;
import android.widget.ArrayAdapter;

import dagger.Component;
import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.components.ScreenLayout;
import pl.fenvitix.whitelabel.components.screens.userprofile.UserProfileScreen;
import pl.fenvitix.whitelabel.components.screens.userprofile.edit.form.ProfileEditViewModel;
import pl.fenvitix.whitelabel.models.mint.SpinnerItem;
import pl.fenvitix.whitelabel.adapters.Converter;

/**
 * Ties this key to the screen_edit_profile layout resource.
 */
@ScreenLayout(R.layout.screen_edit_profile)
public class EditProfileComponent extends flow.ClassKey implements flow.TreeKey, Converter<UserProfileScreen.UserProfileComponent> {

    @Override
    public Object getParentKey() {
        return new UserProfileScreen();
    }

    @Override
    public Object convert(UserProfileScreen.UserProfileComponent parent) {
        return UserProfileEditComponent.builder().userProfileComponent(parent)
                .editProfileModule(new EditProfileModule()).build();
    }

    @Module
    public class EditProfileModule {

        @Provides
        List<SpinnerItem> createSexItems(Context context) {
            List<SpinnerItem> items = new ArrayList<>();
            items.add(new SpinnerItem("FEMALE", context.getString(R.string.register_sex_female)));
            items.add(new SpinnerItem("MALE", context.getString(R.string.register_sex_male)));
            return items;
        }

        @Provides
        List<SpinnerItem> createAgeItems() {
            List<SpinnerItem> items = new ArrayList<>();
            // Produces 82 entries, one for each age from 18 to 99 inclusive. Key and label are the
            // same decimal text, for example "18" and "18".
            for (int i = 18; i < 100; i++) items.add(new SpinnerItem(String.valueOf(i), String.valueOf(i)));
            return items;
        }

        @Provides
        ArrayAdapter<SpinnerItem> createSpinnerAdapter(ActivityHolder activity) {
            // The adapter is built on the activity held by ActivityHolder, not on the injected
            // Context, and it starts with no items. The closed spinner uses the platform
            // simple_spinner_item row, and the open list uses the app's layout_spinner.
            ArrayAdapter<SpinnerItem> adapter = new ArrayAdapter<>(activity.getActivityRef(), android.R.layout.simple_spinner_item);
            adapter.setDropDownViewResource(R.layout.layout_spinner);
            return adapter;
        }

        @Provides
        ProfileEditViewModel createRelations(Context context) {
            // The keys array and the values array are read from resources and handed over as two
            // separate arrays, keys first.
            return new ProfileEditViewModel(context.getResources().getStringArray(R.array.relations_keys),
                    context.getResources().getStringArray(R.array.relations_values));
        }

    }


    /**
     * Anything the module does not provide comes from the parent UserProfileComponent. The
     * injector also extends that interface, so its accessors must be satisfied here.
     */
    @Component(dependencies = {UserProfileScreen.UserProfileComponent.class}, modules = {EditProfileModule.class})
    public interface EditProfileInjector extends UserProfileScreen.UserProfileComponent {
        // EditProfileView casts its context service to this interface and calls this method to
        // receive its presenter.
        void inject(EditProfileView view);

        // Names UserProfileEditComponent implements; the parent interfaces' own names forward to them.
        org.joda.time.format.DateTimeFormatter getStickyBus();
        @Override default org.joda.time.format.DateTimeFormatter getDateFormatter() { return getStickyBus(); }
        java.util.concurrent.atomic.AtomicBoolean getLoadingFlag();
        @Override default java.util.concurrent.atomic.AtomicBoolean getEnabledFlag() { return getLoadingFlag(); }
        java.util.concurrent.atomic.AtomicBoolean getRefreshFlag();
        @Override default java.util.concurrent.atomic.AtomicBoolean getDisabledFlag() { return getRefreshFlag(); }
        java.util.concurrent.atomic.AtomicBoolean getBusyFlag();
        @Override default java.util.concurrent.atomic.AtomicBoolean getActiveFlag() { return getBusyFlag(); }
        // getNetworkUtils is redeclared as abstract here, and getErrorHandler below returns
        // whatever it yields.
        @Override pl.fenvitix.whitelabel.utils.ErrorHandler getNetworkUtils();
        @Override default pl.fenvitix.whitelabel.utils.ErrorHandler getErrorHandler() { return getNetworkUtils(); }
        @Override android.animation.TimeInterpolator getTimeInterpolator();
        @Override default android.animation.TimeInterpolator getInterpolator() { return getTimeInterpolator(); }
        pl.fenvitix.whitelabel.components.screens.userprofile.UserProfilePresenter getUserProfileView();
        @Override default pl.fenvitix.whitelabel.components.screens.userprofile.UserProfilePresenter getUserProfileViewProvider() { return getUserProfileView(); }
        @Override pl.fenvitix.whitelabel.activity.userprofile.UserProfilePresenter getUserProfileActivityPresenter();
        @Override default pl.fenvitix.whitelabel.activity.userprofile.UserProfilePresenter getPresenter4() { return getUserProfileActivityPresenter(); }
    }
}
