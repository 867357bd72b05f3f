package app.cache.localsettings;

import app.serialization.ModelSerializer;

import org.jetbrains.annotations.NotNull;

public final class ConfigurationRecordCompanion {
    @NotNull
    public final ModelSerializer serializer() {
        return ExtendedTalvoVioCacheModelSerializer.INSTANCE;
    }
}
