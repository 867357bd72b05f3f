/*
 * Returns a serializer by delegating to the LegacyBackgroundAudioCacheModel companion object.
 */
package app.cache.localsettings;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class PlaybackPreferencesCompanion {
    @NotNull
    public final KSerializer serializer() {
        return LegacyBackgroundAudioCacheModel.Companion.serializer();
    }
}
