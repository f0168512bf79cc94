/*
 * Adapts `MainActivityModule.provideInvitationsSubject` to a Dagger factory in the same way.
 * `get`, `a` and `provideInvitationsSubject` all delegate to the module on each call, so each call
 * returns a new `BehaviorSubject`. A null result throws with the quoted message.
 */
package pl.fenvitix.whitelabel.activity.main;

public final class MainActivityModule_ProvideInvitationsSubjectFactory
        implements dagger.internal.Factory {
    private final MainActivity.MainActivityModule module;

    public MainActivityModule_ProvideInvitationsSubjectFactory(MainActivity.MainActivityModule module) {

        this.module = module;
    }

    @Override
    public Object get() {
        return a();
    }

    public Object a() {
        return provideInvitationsSubject();
    }

    public rx.subjects.BehaviorSubject<String> provideInvitationsSubject() {
        return dagger.internal.Preconditions.checkNotNull(
                                module.provideInvitationsSubject(),
                        "Cannot return null from a non-@Nullable @Provides method");
    }

    public static dagger.internal.Factory<rx.subjects.BehaviorSubject<String>> create(MainActivity.MainActivityModule module) {
        return new MainActivityModule_ProvideInvitationsSubjectFactory(module);
    }
}
