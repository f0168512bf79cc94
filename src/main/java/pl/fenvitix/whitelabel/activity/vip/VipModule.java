package pl.fenvitix.whitelabel.activity.vip;

public class VipModule {
    /**
     * Static, so the factory calls it without any VipModule instance.
     */
    static j.i.a_2<Boolean> provideModeSubject() {
        return j.i.a_2.n();
    }
}
