package app.cache.localsettings;

import app.serialization.ModelSerializer;

import org.jetbrains.annotations.NotNull;

public final class UserLocalSettingsCacheModelCompanion {
    @NotNull
    public final ModelSerializer serializer() {
        return UserLocalSettingsCacheModelSerializer.INSTANCE;
    }
}
