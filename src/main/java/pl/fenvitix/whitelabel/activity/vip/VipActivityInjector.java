/*
 * Static setters for the activity's three injected fields. modeSubject has to be set before
 * handleIntent runs, or its onNext call fails on null.
 */
package pl.fenvitix.whitelabel.activity.vip;

import pl.fenvitix.whitelabel.utils.TaggedLogger;

public final class VipActivityInjector {

    public static void setModeSubject(VipActivity instance, rx.subjects.BehaviorSubject<Boolean> modeSubject) {
        instance.modeSubject = modeSubject;
    }

    public static void setPresenter(VipActivity instance, VipPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void setNavigator(VipActivity instance, TaggedLogger navigator) {
        instance.navigator = navigator;
    }

}
