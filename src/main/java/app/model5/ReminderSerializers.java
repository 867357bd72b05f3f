/*
 * Returns the object held in SearchParamsObjectSerializer.INSTANCE on every serializer() call,
 * without building one.
 */
package app.model5;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ReminderSerializers {
    @NotNull
    public final KSerializer serializer() {
        return SearchParamsObjectSerializer.INSTANCE;
    }
}
