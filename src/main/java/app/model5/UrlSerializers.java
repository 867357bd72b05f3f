/*
 * Returns the object held in UrlSerializer.INSTANCE on every serializer() call.
 */
package app.model5;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class UrlSerializers {
    @NotNull
    public final KSerializer serializer() {
        return UrlSerializer.INSTANCE;
    }
}
