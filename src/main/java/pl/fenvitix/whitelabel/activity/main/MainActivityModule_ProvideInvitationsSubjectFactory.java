package pl.fenvitix.whitelabel.activity.main;

/**
 * Factory for the module's invitations subject.
 */
public final class MainActivityModule_ProvideInvitationsSubjectFactory
        implements b.a.b_2 {
    private final MainActivity.MainActivityModule module;

    public MainActivityModule_ProvideInvitationsSubjectFactory(MainActivity.MainActivityModule module) {

        this.module = module;
    }

    @Override
    public Object a() {
        return provideInvitationsSubject();
    }

    /**
     * Every call reaches the module, which creates a fresh subject, so repeated calls return
     * different subjects.
     */
    public j.i.a_2<String> provideInvitationsSubject() {
        return b.a.c_2.a(
                                module.provideInvitationsSubject(),
                        "Cannot return null from a non-@Nullable @Provides method");
    }

    public static b.a.b_2<j.i.a_2<String>> create(MainActivity.MainActivityModule module) {
        return new MainActivityModule_ProvideInvitationsSubjectFactory(module);
    }
}
