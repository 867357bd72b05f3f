package app.cache.localsettings;

import app.serialization.ModelSerializer;

import org.jetbrains.annotations.NotNull;

public final class ProgressSerializerHolder {
    @NotNull
    public final ModelSerializer serializer() {
        // Returns the static instance held by the named serializer class.
        return BackgroundAudioPreferenceCacheModelSerializer.instance;
    }
}
