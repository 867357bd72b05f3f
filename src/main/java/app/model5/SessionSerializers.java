/*
 * Returns the object held in ReminderSerializer.INSTANCE on every serializer() call, without
 * building one.
 */
package app.model5;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SessionSerializers {
    @NotNull
    public final KSerializer serializer() {
        return ReminderSerializer.INSTANCE;
    }
}
