/*
 * Builds the dependency component for the horizontal list screen on top of the main screen's
 * component. Its module provides a linked list for items, the page transformer, an ARGB colour
 * evaluator, an accelerate-decelerate interpolator, a hash map of colour schemes by key, a view
 * model, a user-info subject and a subject seeded with a square screen size. Each provides method
 * returns a new object, so sharing depends on how the component scopes them. HorizontalListView
 * casts its located service to HorizontalListComponent, so the object returned by convert must
 * implement it.
 */
package pl.fenvitix.whitelabel.components.screens.horizontallist;

import android.animation.ArgbEvaluator;
import android.animation.TimeInterpolator;
import android.animation.TypeEvaluator;
import android.content.Context;
import android.graphics.Point;
import android.support.v4.view.ViewPager;
import android.view.Display;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.adapters.Converter;
import pl.fenvitix.whitelabel.components.ScreenLayout;
import pl.fenvitix.whitelabel.components.screens.horizontallist.image.model.ColorScheme;
import pl.fenvitix.whitelabel.components.screens.horizontallist.viewmodel.HorizontalListViewModel;
import pl.fenvitix.whitelabel.components.screens.main.MainScreenModule.MainScreenInjector;
import pl.fenvitix.whitelabel.models.rest.UserInfo;
import pl.fenvitix.whitelabel.utils.PageTransformer;

@ScreenLayout(R.layout.screen_horizontal_list)
public class HorizontalListScreen implements Converter<MainScreenInjector> {
    @Override
    public Object convert(MainScreenInjector component) {
        // Each component built gets its own new HorizontalListModule.
        return HorizontalListComponentImpl.builder()
                .mainComponent(component)
                .setModule(new HorizontalListModule())
                .build();
    }

    public interface HorizontalListComponent extends MainScreenInjector {
        HorizontalListPresenter getHorizontalListPresenter();

        rx.subjects.BehaviorSubject<Point> getScreenSize();

        /**
         * Called from HorizontalListView's constructor to set its presenter.
         */
        void inject(HorizontalListView view);
    }

    public class HorizontalListModule {
        /**
         * A new, empty list on every call.
         */
        List<Object> provideItems() {
            return new LinkedList<>();
        }

        ViewPager.PageTransformer providePageChangeListener() {
            return new PageTransformer();
        }

        TypeEvaluator provideColorEvaluator() {
            return new ArgbEvaluator();
        }

        TimeInterpolator provideInterpolator() {
            return new AccelerateDecelerateInterpolator();
        }

        Map<String, ColorScheme> provideImageCache() {
            return new HashMap<>();
        }

        HorizontalListViewModel provideViewModel() {
            return new HorizontalListViewModel();
        }

        /**
         * Created without a value, so subscribers receive nothing until a UserInfo is pushed.
         */
        rx.subjects.BehaviorSubject<UserInfo> provideUserInfoSubject() {
            return rx.subjects.BehaviorSubject.create();
        }

        rx.subjects.BehaviorSubject<Point> provideScreenSize(Context context) {
            Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            Point size = new Point();
            // Example: a display reported as 1080 by 1920 ends as a 1080 by 1080 point.
            display.getSize(size);
            // Square sized by the shorter side of the display
            size.x = size.y = Math.min(size.x, size.y);

            // The subject is seeded, so a subscriber gets the size at once; it is measured only
            // when this method runs.
            return rx.subjects.BehaviorSubject.create(size);
        }
    }
}
