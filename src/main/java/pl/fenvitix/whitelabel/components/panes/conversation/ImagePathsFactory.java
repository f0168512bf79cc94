/*
 * Supplies the small/large picture File pair once per get().
 * ConversationProviders.createImagePaths builds both names from the current time, formatted with
 * the provided DateTimeFormatter.
 */
package pl.fenvitix.whitelabel.components.panes.conversation;

import java.io.File;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ImagePathsFactory implements Factory {
    private final ConversationModule.ConversationProviders module;
    /**
     * Provides the DateTimeFormatter that createImagePaths prints the timestamp with.
     */
    private final Provider<org.joda.time.format.DateTimeFormatter> pathProvider;

    @Override
    public Object get() {
        return provideImagePaths();
    }

    public ImagePathsFactory(ConversationModule.ConversationProviders module, Provider<org.joda.time.format.DateTimeFormatter> pathProvider) {
        this.module = module;
        this.pathProvider = pathProvider;
    }

    public android.support.v4.util.Pair<File, File> provideImagePaths() {
        // createImagePaths returns null when the pictures directory is unavailable. checkNotNull
        // then throws NullPointerException with this message, so callers see an exception rather
        // than null.
        return Preconditions.checkNotNull(module.createImagePaths(pathProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<android.support.v4.util.Pair<File, File>> create(ConversationModule.ConversationProviders module, Provider<org.joda.time.format.DateTimeFormatter> pathProvider) {
        return new ImagePathsFactory(module, pathProvider);
    }

}
