/*
 * Returns the serialization strategy for MediaMetadataExtras by delegating to that class's
 * companion serializer.
 */
package media.merge;

import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.SerializationStrategy;

public final class SerializerCompanion {
    @NotNull
    public final SerializationStrategy serializer() {
        return org.quasania.presentation.mediaService.extensions.MediaMetadataExtras.Companion.serializer();
    }
}
