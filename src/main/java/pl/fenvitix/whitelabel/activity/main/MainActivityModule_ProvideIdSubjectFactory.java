/*
 * Adapts `MainActivityModule.provideIdSubject` to a Dagger factory. `get` calls `a`, which calls
 * `provideIdSubject`, and that call asks the module each time, so every `get` yields a new
 * subject. A null from the module is rejected by `checkNotNull` with the quoted message.
 */
package pl.fenvitix.whitelabel.activity.main;

public final class MainActivityModule_ProvideIdSubjectFactory
        implements dagger.internal.Factory {
    private final MainActivity.MainActivityModule module;

    public MainActivityModule_ProvideIdSubjectFactory(MainActivity.MainActivityModule module) {

        this.module = module;
    }

    @Override
    public Object get() {
        return a();
    }

    public Object a() {
        return provideIdSubject();
    }

    public rx.subjects.BehaviorSubject<String> provideIdSubject() {
        return dagger.internal.Preconditions.checkNotNull(
                                module.provideIdSubject(),
                        "Cannot return null from a non-@Nullable @Provides method");
    }

    public static dagger.internal.Factory<rx.subjects.BehaviorSubject<String>> create(MainActivity.MainActivityModule module) {
        return new MainActivityModule_ProvideIdSubjectFactory(module);
    }
}
