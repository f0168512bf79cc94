/*
 * Wraps SignInModule.provideScreens as an injection factory; every get() calls the module again,
 * so each caller gets its own empty list, and a null result throws NullPointerException with the
 * fixed message.
 */
package pl.fenvitix.whitelabel.components.screens.signin;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SignInScreensFactory implements Factory {

    private final SignInScreen.SignInModule module;

    public SignInScreensFactory(SignInScreen.SignInModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return createScreens();
    }

    public List<Object> createScreens() {
        return Preconditions.checkNotNull(module.provideScreens(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<List<Object>> create(SignInScreen.SignInModule module) {
        return new SignInScreensFactory(module);
    }
}
