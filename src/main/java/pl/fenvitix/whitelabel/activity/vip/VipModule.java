/*
 * Supplies a new, empty BehaviorSubject<Boolean> on every call.
 */
package pl.fenvitix.whitelabel.activity.vip;

public class VipModule {
    static rx.subjects.BehaviorSubject<Boolean> provideModeSubject() {
        return rx.subjects.BehaviorSubject.create();
    }
}
