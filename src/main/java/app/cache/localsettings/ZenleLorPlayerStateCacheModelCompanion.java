package app.cache.localsettings;

import app.serialization.ModelSerializer;

import org.jetbrains.annotations.NotNull;

public final class ZenleLorPlayerStateCacheModelCompanion {
    @NotNull
    public final ModelSerializer serializer() {
        return ZenleLorPlayerStateCacheModelSerializer.INSTANCE;
    }
}
