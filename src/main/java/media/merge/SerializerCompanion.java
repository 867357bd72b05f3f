package media.merge;

import org.jetbrains.annotations.NotNull;
import serialization.SerializationStrategy;

public final class SerializerCompanion {
    @NotNull
    public final SerializationStrategy serializer() {
        // Always returns the single MediaMetadataExtrasSerializer instance.
        return MediaMetadataExtrasSerializer.INSTANCE;
    }
}
