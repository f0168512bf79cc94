package pl.fenvitix.whitelabel.activity.main;

import pl.fenvitix.whitelabel.adapters.ScreenFactory;
import pl.fenvitix.whitelabel.components.panes.menu.MenuAdapter;

/**
 * Dagger factory that builds a `MenuAdapter` through `MainActivityModule.provideMenuPresenter`.
 */
public final class MainActivityModule_ProvideMenuPresenterFactory implements dagger.internal.Factory {
    private final MainActivity.MainActivityModule module;

    /**
     * Consulted on every `get`, so whether adapters share a `ScreenFactory` depends on how this
     * provider is scoped.
     */
    private final javax.inject.Provider<ScreenFactory> screenFactoryProvider;

    public MainActivityModule_ProvideMenuPresenterFactory(
            MainActivity.MainActivityModule module,
            javax.inject.Provider<ScreenFactory> screenFactoryProvider) {

        this.module = module;
        this.screenFactoryProvider = screenFactoryProvider;
    }

    @Override
    public Object get() {
        return a();
    }

    public Object a() {
        return provideMenuPresenter();
    }

    /**
     * Resolves the screen factory first and then passes it to the module, which wraps it in a new
     * `MenuAdapter`; a null adapter throws with the quoted message rather than being returned.
     */
    public MenuAdapter provideMenuPresenter() {
        return dagger.internal.Preconditions.checkNotNull(
                                module.provideMenuPresenter(
                                        screenFactoryProvider.get()
                                ),
                        "Cannot return null from a non-@Nullable @Provides method");
    }

    public static dagger.internal.Factory<MenuAdapter> create(
            MainActivity.MainActivityModule module,
            javax.inject.Provider<ScreenFactory> screenFactoryProvider) {
        return new MainActivityModule_ProvideMenuPresenterFactory(module, screenFactoryProvider);
    }
}
