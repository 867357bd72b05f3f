package app.cache.localsettings;

import app.serialization.ModelSerializer;

import org.jetbrains.annotations.NotNull;

public final class BackgroundAudioProgressCacheModelCompanion {
    @NotNull
    public final ModelSerializer serializer() {
        return BackgroundAudioProgressCacheSerializer.INSTANCE;
    }
}
