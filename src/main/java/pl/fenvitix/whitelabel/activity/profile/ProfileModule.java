/*
 * Creates the screen's four subjects, a new BehaviorSubject on each call. The two flag subjects
 * start at false, so subscribers get false at once. The id and theme subjects emit nothing until
 * their first onNext.
 */
package pl.fenvitix.whitelabel.activity.profile;

public class ProfileModule {

    static rx.subjects.BehaviorSubject<String> provideIdSubject() {
        return rx.subjects.BehaviorSubject.create();
    }

    static rx.subjects.BehaviorSubject<Boolean> provideMessagesSubject() {
        return rx.subjects.BehaviorSubject.create(false);
    }

    static rx.subjects.BehaviorSubject<Boolean> provideInboxSubject() {
        return rx.subjects.BehaviorSubject.create(false);
    }

    static rx.subjects.BehaviorSubject<ProfileState> provideThemeSubject() {
        return rx.subjects.BehaviorSubject.create();
    }
}
