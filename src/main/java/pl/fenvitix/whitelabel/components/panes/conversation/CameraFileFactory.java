/*
 * Supplies the camera photo File by calling ConversationProviders.createCameraFile on every get().
 * Dagger's Preconditions.checkNotNull turns a null result into a NullPointerException carrying the
 * given message.
 */
package pl.fenvitix.whitelabel.components.panes.conversation;

import java.io.File;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CameraFileFactory implements Factory {
    private final ConversationModule.ConversationProviders module;

    @Override
    public Object get() {
        return provideCameraFile();
    }

    public CameraFileFactory(ConversationModule.ConversationProviders module) {
        this.module = module;
    }

    public File provideCameraFile() {
        // Nothing is cached, so each call runs createCameraFile again and rebuilds the same DCIM
        // path.
        return Preconditions.checkNotNull(module.createCameraFile(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<File> create(ConversationModule.ConversationProviders module) {
        return new CameraFileFactory(module);
    }

}
