package app.cache.localsettings;

import app.serialization.ModelSerializer;

import org.jetbrains.annotations.NotNull;

public final class ProfileTrendsCacheModelCompanion {
    @NotNull
    public final ModelSerializer serializer() {
        return ProfileTrendsCacheModelSerializer.INSTANCE;
    }
}
