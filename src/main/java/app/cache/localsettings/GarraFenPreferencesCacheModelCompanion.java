package app.cache.localsettings;

import app.serialization.ModelSerializer;

import org.jetbrains.annotations.NotNull;

public final class GarraFenPreferencesCacheModelCompanion {
    @NotNull
    public final ModelSerializer serializer() {
        return GarraFenPreferencesCacheModelSerializer.INSTANCE;
    }
}
