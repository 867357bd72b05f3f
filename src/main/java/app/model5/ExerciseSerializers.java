/*
 * Returns the object held in ExerciseSerializer.INSTANCE on every serializer() call, without
 * building one.
 */
package app.model5;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ExerciseSerializers {
    @NotNull
    public final KSerializer serializer() {
        return ExerciseSerializer.INSTANCE;
    }
}
