package pl.fenvitix.whitelabel.activity.main;

import pl.fenvitix.whitelabel.adapters.ScreenFactory;
import pl.fenvitix.whitelabel.components.panes.menu.MenuAdapter;

/**
 * Factory for the module's provideMenuPresenter.
 */
public final class MainActivityModule_ProvideMenuPresenterFactory implements b.a.b_2 {
    private final MainActivity.MainActivityModule module;

    private final javax.a.a_2<ScreenFactory> screenFactoryProvider;

    public MainActivityModule_ProvideMenuPresenterFactory(
            MainActivity.MainActivityModule module,
            javax.a.a_2<ScreenFactory> screenFactoryProvider) {

        this.module = module;
        this.screenFactoryProvider = screenFactoryProvider;
    }

    @Override
    public Object a() {
        return provideMenuPresenter();
    }

    public MenuAdapter provideMenuPresenter() {
        // A ScreenFactory is taken from the provider on every call. The module then builds a new
        // MenuAdapter around it, so calls never share an adapter.
        return b.a.c_2.a(
                                module.provideMenuPresenter(
                                        screenFactoryProvider.a()
                                ),
                        "Cannot return null from a non-@Nullable @Provides method");
    }

    public static b.a.b_2<MenuAdapter> create(
            MainActivity.MainActivityModule module,
            javax.a.a_2<ScreenFactory> screenFactoryProvider) {
        return new MainActivityModule_ProvideMenuPresenterFactory(module, screenFactoryProvider);
    }
}
