/*
 * Returns the object held in RatingSerializer.INSTANCE on every serializer() call.
 */
package app.model5;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class RatingSerializers {
    @NotNull
    public final KSerializer serializer() {
        return RatingSerializer.INSTANCE;
    }
}
