/*
 * Supplies the KSerializer for this type: serializer() always returns the
 * GarraFenPreferencesSerializer.INSTANCE singleton.
 */
package app.content6;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ContentTypeCompanion {
    @NotNull
    public final KSerializer serializer() {
        return GarraFenPreferencesSerializer.INSTANCE;
    }
}
