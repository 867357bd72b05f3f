package app.cache.localsettings;

import app.serialization.ModelSerializer;

import org.jetbrains.annotations.NotNull;

public final class SettingCompanion {
    @NotNull
    public final ModelSerializer serializer() {
        return NorvoNexCacheModelSettingSerializer.INSTANCE;
    }
}
