/*
 * Supplies RestoreAccountData for injection; each get() calls
 * LoginModule.provideRestoreAccountData, so every caller gets a new default-constructed object,
 * and a null result throws NullPointerException with the fixed message.
 */
package pl.fenvitix.whitelabel.components.screens.signin.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import pl.fenvitix.whitelabel.models.mint.RestoreAccountData;

public final class LoginModuleRestoreAccountDataFactory implements Factory {

    private final LoginScreen.LoginModule module;

    public LoginModuleRestoreAccountDataFactory(LoginScreen.LoginModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return createRestoreAccountData();
    }

    public RestoreAccountData createRestoreAccountData() {
        return Preconditions.checkNotNull(module.provideRestoreAccountData(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RestoreAccountData> create(LoginScreen.LoginModule module) {
        return new LoginModuleRestoreAccountDataFactory(module);
    }
}
