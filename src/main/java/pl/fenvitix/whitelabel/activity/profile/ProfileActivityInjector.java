package pl.fenvitix.whitelabel.activity.profile;

import pl.fenvitix.whitelabel.utils.TaggedLogger;

public final class ProfileActivityInjector {

    /**
     * Each setter assigns a package-private ProfileActivity field directly, so this class must
     * share that package. The preferences field receives a TaggedLogger.
     */
    public static void injectPresenter(ProfileActivity target, ProfilePresenter presenter) { target.presenter = presenter; }

    public static void injectIdSubject(ProfileActivity target, j.i.a_2<String> idSubject) { target.idSubject = idSubject; }

    public static void injectThemeSubject(ProfileActivity target, j.i.a_2<ProfileState> themeSubject) { target.themeSubject = themeSubject; }

    public static void injectMessagesSubject(
            ProfileActivity target, j.i.a_2<Boolean> messagesSubject) { target.messagesSubject = messagesSubject; }

    public static void injectInboxSubject(ProfileActivity target, j.i.a_2<Boolean> inboxSubject) { target.inboxSubject = inboxSubject; }

    public static void injectPreferences(ProfileActivity target, TaggedLogger preferences) { target.preferences = preferences; }

}
