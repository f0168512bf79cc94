package pl.fenvitix.whitelabel.components.screens.map2.di;

import pl.fenvitix.whitelabel.components.screens.map2.state.ToggleState;
import pl.fenvitix.whitelabel.models.rest.UserInfo;

/**
 * Objects the map screen component owns: each is created once per component (the component
 * memoizes them).
 */
public class MapModule {

    public rx.subjects.BehaviorSubject<UserInfo> userInfoSubject() {
        return rx.subjects.BehaviorSubject.create();
    }

    public ToggleState toggleState() {
        return new ToggleState();
    }
}
