package pl.fenvitix.whitelabel.adapters;

public class ViewResetter extends c.s {
    /**
     * Delegates entirely to target.a() and adds no checks of its own.
     */
    @Override public void a(c.r.a_2 target) {
        target.a();
    }
}
