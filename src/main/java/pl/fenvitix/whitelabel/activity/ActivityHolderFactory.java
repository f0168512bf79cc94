/*
 * Hands out a new ActivityHolder on each get(). The factory itself is a single shared instance
 * that create() returns.
 */
package pl.fenvitix.whitelabel.activity;

public final class ActivityHolderFactory implements dagger.internal.Factory {
    private static final ActivityHolderFactory instance;

    @Override
    public Object get() {
        return a();
    }

    public Object a() {
        return this.provideActivityHolder();
    }

    public ActivityHolderFactory() {
    }

    public ActivityHolder provideActivityHolder() {
        return new ActivityHolder();
    }

    public static dagger.internal.Factory<ActivityHolder> create() {
        return ActivityHolderFactory.instance;
    }

    static {
        // Built once when the class loads, so every create() call returns this same object.
        instance = new ActivityHolderFactory();
    }
}
