/*
 * Static setters that write the package-private injection fields of ProfileActivity, one field
 * each. The inject* methods do the assignment. The set* methods, injectLogger and setAppUtils only
 * forward to them, so any change to how a field is set belongs in the inject* method. No method
 * checks for null, so a null argument is stored as given.
 */
package pl.fenvitix.whitelabel.activity.profile;

import pl.fenvitix.whitelabel.utils.TaggedLogger;

public final class ProfileActivityInjector {

    public static void injectPresenter(ProfileActivity target, ProfilePresenter presenter) { target.presenter = presenter; }

    public static void injectIdSubject(ProfileActivity target, rx.subjects.BehaviorSubject<String> idSubject) { target.idSubject = idSubject; }

    public static void injectThemeSubject(ProfileActivity target, rx.subjects.BehaviorSubject<ProfileState> themeSubject) { target.themeSubject = themeSubject; }

    public static void injectMessagesSubject(
            ProfileActivity target, rx.subjects.BehaviorSubject<Boolean> messagesSubject) { target.messagesSubject = messagesSubject; }

    public static void injectInboxSubject(ProfileActivity target, rx.subjects.BehaviorSubject<Boolean> inboxSubject) { target.inboxSubject = inboxSubject; }

    /**
     * Writes the field named preferences with a TaggedLogger. injectLogger and setAppUtils below
     * write the same field.
     */
    public static void injectPreferences(ProfileActivity target, TaggedLogger preferences) { target.preferences = preferences; }

    // Other names the generated components use for the setters above.
    public static void injectLogger(ProfileActivity target, TaggedLogger preferences) {
        injectPreferences(target, preferences);
    }

    /**
     * Same effect as injectPresenter. The presenter stored here is what createDelegate later
     * returns.
     */
    public static void setPresenter(ProfileActivity target, ProfilePresenter presenter) {
        injectPresenter(target, presenter);
    }

    public static void setIdSubject(ProfileActivity target, rx.subjects.BehaviorSubject<String> idSubject) {
        injectIdSubject(target, idSubject);
    }

    public static void setThemeSubject(ProfileActivity target, rx.subjects.BehaviorSubject<ProfileState> themeSubject) {
        injectThemeSubject(target, themeSubject);
    }

    public static void setMessagesSubject(ProfileActivity target, rx.subjects.BehaviorSubject<Boolean> messagesSubject) {
        injectMessagesSubject(target, messagesSubject);
    }

    public static void setInboxSubject(ProfileActivity target, rx.subjects.BehaviorSubject<Boolean> inboxSubject) {
        injectInboxSubject(target, inboxSubject);
    }

    public static void setAppUtils(ProfileActivity target, TaggedLogger preferences) {
        injectPreferences(target, preferences);
    }
}
