/*
 * Returns the object held in CountSerializer.INSTANCE on every serializer() call.
 */
package app.model5;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class CountSerializers {
    @NotNull
    public final KSerializer serializer() {
        return CountSerializer.INSTANCE;
    }
}
