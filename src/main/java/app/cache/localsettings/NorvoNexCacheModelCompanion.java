package app.cache.localsettings;

import app.serialization.ModelSerializer;

import org.jetbrains.annotations.NotNull;

public final class NorvoNexCacheModelCompanion {
    @NotNull
    public final ModelSerializer serializer() {
        return NorvoNexCacheModelSerializer.INSTANCE;
    }
}
