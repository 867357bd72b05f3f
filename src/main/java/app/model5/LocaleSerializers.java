/*
 * Returns the object held in LocaleSerializer.INSTANCE on every serializer() call.
 */
package app.model5;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class LocaleSerializers {
    @NotNull
    public final KSerializer serializer() {
        return LocaleSerializer.INSTANCE;
    }
}
