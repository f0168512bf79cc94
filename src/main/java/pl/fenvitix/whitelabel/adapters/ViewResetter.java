/*
 * Flow services factory whose bindServices only reads the binder's key and binds nothing.
 */
package pl.fenvitix.whitelabel.adapters;

public class ViewResetter extends flow.ServicesFactory {
    @Override public void bindServices(flow.Services.Binder target) {
        target.getKey();
    }
}
