/*
 * Returns the object held in ChoiceSerializer.INSTANCE on every serializer() call, without
 * building one.
 */
package app.model5;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ProgressSerializers {
    @NotNull
    public final KSerializer serializer() {
        return ChoiceSerializer.INSTANCE;
    }
}
