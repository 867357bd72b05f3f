/*
 * Returns SessionSerializer.INSTANCE; BooleanValue's Companion hands this out as its serializer.
 */
package app.model5;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ValueSerializers {
    @NotNull
    public final KSerializer serializer() {
        return SessionSerializer.INSTANCE;
    }
}
