/*
 * Returns the shared NorvoNexCacheModelSettingSerializer singleton as this class's serializer.
 */
package app.cache.localsettings;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SettingCompanion {
    @NotNull
    public final KSerializer serializer() {
        return NorvoNexCacheModelSettingSerializer.INSTANCE;
    }
}
