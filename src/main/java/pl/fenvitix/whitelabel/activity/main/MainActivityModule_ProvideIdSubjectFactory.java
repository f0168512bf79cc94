package pl.fenvitix.whitelabel.activity.main;

/**
 * Factory for the module's id subject.
 */
public final class MainActivityModule_ProvideIdSubjectFactory
        implements b.a.b_2 {
    private final MainActivity.MainActivityModule module;

    public MainActivityModule_ProvideIdSubjectFactory(MainActivity.MainActivityModule module) {

        this.module = module;
    }

    @Override
    public Object a() {
        return provideIdSubject();
    }

    /**
     * Every call reaches the module, which creates a fresh subject, so repeated calls return
     * different subjects.
     */
    public j.i.a_2<String> provideIdSubject() {
        return b.a.c_2.a(
                                module.provideIdSubject(),
                        "Cannot return null from a non-@Nullable @Provides method");
    }

    public static b.a.b_2<j.i.a_2<String>> create(MainActivity.MainActivityModule module) {
        return new MainActivityModule_ProvideIdSubjectFactory(module);
    }
}
