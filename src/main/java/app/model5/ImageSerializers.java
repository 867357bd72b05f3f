/*
 * Returns the object held in ImageSerializer.INSTANCE on every serializer() call.
 */
package app.model5;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ImageSerializers {
    @NotNull
    public final KSerializer serializer() {
        return ImageSerializer.INSTANCE;
    }
}
