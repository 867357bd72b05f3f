package app.cache.localsettings;

import app.serialization.ModelSerializer;

import org.jetbrains.annotations.NotNull;

public final class IxriDorSettingsCacheModelCompanion {
    @NotNull
    public final ModelSerializer serializer() {
        return IxriDorSettingsCacheModelSerializer.INSTANCE;
    }
}
