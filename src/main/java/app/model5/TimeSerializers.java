/*
 * Returns the object held in TimeSerializer.INSTANCE on every serializer() call.
 */
package app.model5;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class TimeSerializers {
    @NotNull
    public final KSerializer serializer() {
        return TimeSerializer.INSTANCE;
    }
}
