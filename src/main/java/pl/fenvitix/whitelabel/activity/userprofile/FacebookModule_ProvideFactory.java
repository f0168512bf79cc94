/*
 * Wraps FacebookModule as a Dagger Factory. get() delegates to provideFacebookManager(), which
 * calls the module and rejects a null result, so each get() yields whatever new CallbackManager
 * the module creates.
 */
package pl.fenvitix.whitelabel.activity.userprofile;

import com.facebook.CallbackManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FacebookModule_ProvideFactory
        implements Factory<CallbackManager>
{
    private final FacebookModule module;

    public FacebookModule_ProvideFactory(FacebookModule module) {
        this.module = module;
    }

    public CallbackManager provideFacebookManager() {
        // If the module returns null, this throws NullPointerException with the message below
        // instead of handing null onward.
        return Preconditions.checkNotNull(
                        module.provideFacebookManager(),
                        "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public CallbackManager get() {
        return provideFacebookManager();
    }

    public static Factory<CallbackManager> create(FacebookModule module) {
        return new FacebookModule_ProvideFactory(module);
    }
}
