/*
 * Supplies the background audio preferences serializer by delegating to that model's own
 * companion.
 */
package app.cache.localsettings;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class BackgroundAudioPreferencesCacheModelCompanion {
    @NotNull
    public final KSerializer serializer() {
        return BackgroundAudioPreferencesCacheModel.Companion.serializer();
    }
}
