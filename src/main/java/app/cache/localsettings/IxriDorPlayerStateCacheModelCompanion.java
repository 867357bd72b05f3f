package app.cache.localsettings;

import app.serialization.ModelSerializer;

import org.jetbrains.annotations.NotNull;

public final class IxriDorPlayerStateCacheModelCompanion {
    @NotNull
    public final ModelSerializer serializer() {
        return IxriDorPlayerStateCacheModelSerializer.INSTANCE;
    }
}
