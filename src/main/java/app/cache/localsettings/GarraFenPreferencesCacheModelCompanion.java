/*
 * Returns the GarraFen preferences serializer by delegating to that model's companion object.
 */
package app.cache.localsettings;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class GarraFenPreferencesCacheModelCompanion {
    @NotNull
    public final KSerializer serializer() {
        return GarraFenPreferencesCacheModel.Companion.serializer();
    }
}
