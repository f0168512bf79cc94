/*
 * Defines the user profile screen key for Flow navigation. It names its layout through
 * @ScreenLayout, gives UserProfileScreenController as its parent key, and builds its Dagger
 * component from the parent's component. The inner UserProfileModule creates the screen-level
 * objects that the Provide*Factory classes hand out, and each of its methods returns a new object
 * per call. UserProfileComponent is the resulting component interface: it exposes the presenter
 * and some animation helpers and injects UserProfileView.
 */
package pl.fenvitix.whitelabel.components.screens.userprofile;

import android.animation.ArgbEvaluator;
import android.animation.TimeInterpolator;
import android.animation.TypeEvaluator;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.animation.LinearInterpolator;

import flow.TreeKey;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.adapters.Converter;
import pl.fenvitix.whitelabel.components.ScreenLayout;
import pl.fenvitix.whitelabel.components.screens.userprofile.state.ProfileBindingState;
import pl.fenvitix.whitelabel.components.screens.userprofile.values.ProfileQuadValue;
import pl.fenvitix.whitelabel.utils.PageTransformer;

@ScreenLayout(R.layout.screen_user_profile)
public class UserProfileScreen extends flow.ClassKey implements TreeKey, Converter<UserProfileScreenController.UserProfileScreenComponent> {

    @Override
    public Object getParentKey() {
        // Returns a new controller key on each call; convert below needs that parent's component
        // as its input.
        return new UserProfileScreenController();
    }

    @Override
    public Object convert(UserProfileScreenController.UserProfileScreenComponent component) {
        // Combines the parent's UserProfileScreenComponent with a fresh UserProfileModule, so each
        // conversion builds a separate component with its own module.
        return DaggerUserProfileComponent.builder()
                .screenComponent(component)
                .module(new UserProfileModule())
                .build();
    }

    /**
     * An inner, non-static class, so every module belongs to a UserProfileScreen instance. Its
     * methods are package-private, so they can be called only from this package, for example by
     * the Provide*Factory classes.
     */
    public class UserProfileModule {
        List<Object> provideList() {
            return new LinkedList<>();
        }

        ViewPager.PageTransformer providePageListener() {
            return new PageTransformer();
        }

        TypeEvaluator provideTypeEvaluator() {
            return new ArgbEvaluator();
        }

        // Temporary image file in the public DCIM directory
        File provideFile() {
            File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            return new File(path, "CzaterTemp.jpg");
        }

        TimeInterpolator provideInterpolator() {
            return new LinearInterpolator();
        }

        android.support.v4.util.SparseArrayCompat<ProfileQuadValue> provideSparseArray() {
            return new android.support.v4.util.SparseArrayCompat<>();
        }

        ProfileBindingState provideState() {
            return new ProfileBindingState();
        }
    }

    public interface UserProfileComponent extends UserProfileScreenController.UserProfileScreenComponent {
        UserProfilePresenter getUserProfileViewProvider();

        File getCacheDir();

        TypeEvaluator getTypeEvaluator();

        TimeInterpolator getInterpolator();

        void inject(UserProfileView view);

        // Names the edit profile component's providers call this component's getters by.
        default pl.fenvitix.whitelabel.utils.ErrorHandler getNetworkUtils() { return getErrorHandler(); }
        default TimeInterpolator getTimeInterpolator() { return getInterpolator(); }
    }
}
