package app.cache.localsettings;

import app.serialization.ModelSerializer;

import org.jetbrains.annotations.NotNull;

public final class MyListPreferencesCacheModelCompanion {
    @NotNull
    public final ModelSerializer serializer() {
        return MyListPreferencesCacheModelSerializer.INSTANCE;
    }
}
