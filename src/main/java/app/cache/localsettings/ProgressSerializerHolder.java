/*
 * Returns a serializer by delegating to the BackgroundAudioPreferenceCacheModel companion. It
 * holds no state of its own.
 */
package app.cache.localsettings;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ProgressSerializerHolder {
    @NotNull
    public final KSerializer serializer() {
        return BackgroundAudioPreferenceCacheModel.Companion.serializer();
    }
}
