/*
 * Returns the object held in AmountSerializer.INSTANCE on every serializer() call.
 */
package app.model5;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ColorSerializers {
    @NotNull
    public final KSerializer serializer() {
        return AmountSerializer.INSTANCE;
    }
}
