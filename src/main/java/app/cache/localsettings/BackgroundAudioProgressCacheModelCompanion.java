/*
 * Returns the progress model's serializer as the shared BackgroundAudioProgressCacheSerialization
 * singleton instead of creating one per call.
 */
package app.cache.localsettings;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class BackgroundAudioProgressCacheModelCompanion {
    @NotNull
    public final KSerializer serializer() {
        return BackgroundAudioProgressCacheSerialization.INSTANCE;
    }
}
