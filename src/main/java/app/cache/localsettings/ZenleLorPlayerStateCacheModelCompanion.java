/*
 * Returns the player state serializer by delegating to the ZenleLorPlayerStateCacheModel companion
 * object.
 */
package app.cache.localsettings;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ZenleLorPlayerStateCacheModelCompanion {
    @NotNull
    public final KSerializer serializer() {
        return ZenleLorPlayerStateCacheModel.Companion.serializer();
    }
}
