/*
 * Passes serializer() on to PlayerType2.Companion and returns that KSerializer unchanged.
 */
package app.cache.proto;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class PlayerType2Companion {
    @NotNull
    public final KSerializer serializer() {
        return PlayerType2.Companion.serializer();
    }
}
