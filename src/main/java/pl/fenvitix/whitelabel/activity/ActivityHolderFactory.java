package pl.fenvitix.whitelabel.activity;

public final class ActivityHolderFactory implements b.a.b_2 {
    private static final ActivityHolderFactory instance;

    @Override
    public Object a() {
        return this.provideActivityHolder();
    }

    public ActivityHolderFactory() {
    }

    /**
     * The factory is one shared instance, but every call still builds a new, empty holder.
     */
    public ActivityHolder provideActivityHolder() {
        return new ActivityHolder();
    }

    public static b.a.b_2<ActivityHolder> create() {
        return ActivityHolderFactory.instance;
    }

    static {
        instance = new ActivityHolderFactory();
    }
}
