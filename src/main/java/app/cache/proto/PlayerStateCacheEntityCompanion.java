/*
 * Passes serializer() on to PlayerStateCacheEntity.Companion and returns its KSerializer
 * unchanged, with no caching here.
 */
package app.cache.proto;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class PlayerStateCacheEntityCompanion {
    @NotNull
    public final KSerializer serializer() {
        return PlayerStateCacheEntity.Companion.serializer();
    }
}
