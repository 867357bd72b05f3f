/*
 * Returns the object held in AddressSerializer.INSTANCE from serializer(); no new serializer is
 * built per call.
 */
package app.model5;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class AddressSerializers {
    @NotNull
    public final KSerializer serializer() {
        return AddressSerializer.INSTANCE;
    }
}
