/*
 * Returns the object held in UserSerializer.INSTANCE on every serializer() call.
 */
package app.model5;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class UserSerializers {
    @NotNull
    public final KSerializer serializer() {
        return UserSerializer.INSTANCE;
    }
}
