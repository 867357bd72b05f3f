/*
 * Returns the object held in TagSerializer.INSTANCE on every serializer() call.
 */
package app.model5;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class PriceSerializers {
    @NotNull
    public final KSerializer serializer() {
        return TagSerializer.INSTANCE;
    }
}
