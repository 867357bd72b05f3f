/*
 * Returns the object held in IdentifierSerializer.INSTANCE on every serializer() call, without
 * building one.
 */
package app.model5;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class IdentifierSerializers {
    @NotNull
    public final KSerializer serializer() {
        return IdentifierSerializer.INSTANCE;
    }
}
