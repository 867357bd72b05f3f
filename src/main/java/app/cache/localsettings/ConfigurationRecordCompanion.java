/*
 * Returns a serializer by delegating to the ExtendedTalvoVioCacheModel companion. It builds
 * nothing itself.
 */
package app.cache.localsettings;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ConfigurationRecordCompanion {
    @NotNull
    public final KSerializer serializer() {
        return ExtendedTalvoVioCacheModel.Companion.serializer();
    }
}
