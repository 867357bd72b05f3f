/*
 * Returns the object held in TagListSerializer.INSTANCE on every serializer() call.
 */
package app.model5;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class TagSerializers {
    @NotNull
    public final KSerializer serializer() {
        return TagListSerializer.INSTANCE;
    }
}
