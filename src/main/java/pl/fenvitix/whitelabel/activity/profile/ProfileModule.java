package pl.fenvitix.whitelabel.activity.profile;

public class ProfileModule {

    /**
     * Id and theme start from n(), while messages and inbox start from b(false).
     */
    static j.i.a_2<String> provideIdSubject() {
        return j.i.a_2.n();
    }

    static j.i.a_2<Boolean> provideMessagesSubject() {
        return j.i.a_2.b(false);
    }

    static j.i.a_2<Boolean> provideInboxSubject() {
        return j.i.a_2.b(false);
    }

    static j.i.a_2<ProfileState> provideThemeSubject() {
        return j.i.a_2.n();
    }
}
