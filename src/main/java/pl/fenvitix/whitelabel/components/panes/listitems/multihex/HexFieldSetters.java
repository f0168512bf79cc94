/*
 * Static helpers that write values and dependencies straight into the package-visible fields of a
 * HexRowPresenter, one field per method. The class holds no state of its own and does no checking:
 * each call overwrites its target field, so the last call wins, and a null argument is stored as
 * given.
 */
package pl.fenvitix.whitelabel.components.panes.listitems.multihex;

import android.content.Context;

import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.network.RetrofitService;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;
import pl.fenvitix.whitelabel.utils.AvatarUrls;
import pl.fenvitix.whitelabel.utils.ErrorHandler;

public final class HexFieldSetters {

    public static void setTimestamp(HexRowPresenter presenter, long timestamp) {
        presenter.debounceMillis = timestamp;
    }

    /**
     * The AvatarUrls object is stored in the presenter's analytics field.
     */
    public static void setLabels(HexRowPresenter presenter, AvatarUrls avatarUrls) {
        presenter.analytics = avatarUrls;
    }

    public static void setWidth(HexRowPresenter presenter, int width) {
        presenter.dimension = width;
    }

    /**
     * The height is stored in frameColor, not in a height field.
     */
    public static void setHeight(HexRowPresenter presenter, int height) {
        presenter.frameColor = height;
    }

    /**
     * The depth is stored in emptyColor.
     */
    public static void setDepth(HexRowPresenter presenter, int depth) {
        presenter.emptyColor = depth;
    }

    /**
     * The ActivityHolder is stored in navigator.
     */
    public static void setActivity(HexRowPresenter presenter, ActivityHolder activity) {
        presenter.navigator = activity;
    }

    public static void setEventBus(HexRowPresenter presenter, EventBus eventBus) {
        presenter.eventBus = eventBus;
    }

    public static void setContext(HexRowPresenter presenter, Context context) {
        presenter.context = context;
    }

    public static void setSelectionSubject(HexRowPresenter presenter, rx.subjects.BehaviorSubject<String> selectionSubject) {
        presenter.selectionSubject = selectionSubject;
    }

    /**
     * The tracker goes into the tracker field despite this method's name.
     */
    public static void setPreferences(HexRowPresenter presenter, AnalyticsTracker tracker) {
        presenter.tracker = tracker;
    }

    public static void setService(HexRowPresenter presenter, RetrofitService ratingService) {
        presenter.ratingService = ratingService;
    }

    /**
     * The ErrorHandler is stored in errorHandler despite this method's name.
     */
    public static void setStore(HexRowPresenter presenter, ErrorHandler errorHandler) {
        presenter.errorHandler = errorHandler;
    }
}
