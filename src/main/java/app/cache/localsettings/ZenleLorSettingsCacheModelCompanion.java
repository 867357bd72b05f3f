package app.cache.localsettings;

import app.serialization.ModelSerializer;

import org.jetbrains.annotations.NotNull;

public final class ZenleLorSettingsCacheModelCompanion {
    @NotNull
    public final ModelSerializer serializer() {
        return ZenleLorSettingsCacheModelSerializer.INSTANCE;
    }
}
