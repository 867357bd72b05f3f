/*
 * Returns the NorvoNex cache model's serializer by asking that model's companion.
 */
package app.cache.localsettings;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class NorvoNexCacheModelCompanion {
    @NotNull
    public final KSerializer serializer() {
        return NorvoNexCacheModel.Companion.serializer();
    }
}
