/*
 * Returns the object held in ScheduleSerializer.INSTANCE on every serializer() call, without
 * building one.
 */
package app.model5;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ScheduleSerializers {
    @NotNull
    public final KSerializer serializer() {
        return ScheduleSerializer.INSTANCE;
    }
}
