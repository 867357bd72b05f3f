/*
 * Returns the object held in DurationSerializer.INSTANCE on every serializer() call, without
 * building one.
 */
package app.model5;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class DurationSerializers {
    @NotNull
    public final KSerializer serializer() {
        return DurationSerializer.INSTANCE;
    }
}
