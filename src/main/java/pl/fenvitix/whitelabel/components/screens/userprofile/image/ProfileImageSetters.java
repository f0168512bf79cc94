/*
 * Static setters that write values straight into fields of a ProfileImagePresenter, one field per
 * method, so a caller can fill a presenter after creating it. No method checks its argument: null,
 * zero or false is stored as given, and calling a setter again replaces the earlier value.
 * setRepository and setEventBus both end in the repository field, so whichever runs last wins.
 */
package pl.fenvitix.whitelabel.components.screens.userprofile.image;

import android.content.Context;

import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.utils.PaletteColorProvider;

public final class ProfileImageSetters {
    public static void setTitle(final ProfileImagePresenter profileImagePresenter, final String imageKey) {
        // Only imageKey changes; the string is stored as given, null included.
        profileImagePresenter.imageKey = imageKey;
    }

    public static void setRepository(final ProfileImagePresenter profileImagePresenter, final EventBus eventBus) {
        profileImagePresenter.repository = eventBus;
    }

    /**
     * The name ProfileImagePresenterFactory uses for setRepository.
     */
    public static void setEventBus(final ProfileImagePresenter profileImagePresenter, final EventBus eventBus) {
        setRepository(profileImagePresenter, eventBus);
    }

    public static void setPlaceholderRes(final ProfileImagePresenter profileImagePresenter, final int profileId) {
        profileImagePresenter.profileId = profileId;
    }

    /**
     * The subject reference itself is kept, so values the caller later pushes into it reach the
     * presenter, and as a BehaviorSubject it replays its latest value to each new subscriber.
     */
    public static void setLoadingFlag(final ProfileImagePresenter profileImagePresenter, final rx.subjects.BehaviorSubject<Boolean> avatarFlagSubject) {
        profileImagePresenter.avatarFlagSubject = avatarFlagSubject;
    }

    /**
     * Same sharing as setLoadingFlag; the subject lands in enabledSubject as the same object, not
     * a copy.
     */
    public static void setEnabledFlag(final ProfileImagePresenter profileImagePresenter, final rx.subjects.BehaviorSubject<Boolean> editFlagSubject) {
        profileImagePresenter.enabledSubject = editFlagSubject;
    }

    public static void setVisible(final ProfileImagePresenter profileImagePresenter, final boolean showProgress) {
        profileImagePresenter.showProgress = showProgress;
    }

    public static void setCropped(final ProfileImagePresenter profileImagePresenter, final boolean selected) {
        profileImagePresenter.selected = selected;
    }

    public static void setContext(final ProfileImagePresenter profileImagePresenter, final Context context) {
        profileImagePresenter.context = context;
    }

    public static void setActivityRouter(final ProfileImagePresenter profileImagePresenter, final ActivityHolder activityProvider) {
        profileImagePresenter.activityProvider = activityProvider;
    }

    public static void setFormatter(final ProfileImagePresenter profileImagePresenter, final PaletteColorProvider imageProcessor) {
        profileImagePresenter.imageProcessor = imageProcessor;
    }
}
