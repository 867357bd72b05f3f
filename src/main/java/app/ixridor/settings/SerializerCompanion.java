package app.ixridor.settings;

import serialization.SerializationStrategy;

import org.jetbrains.annotations.NotNull;

/**
 * Hands out the shared serializer instance for the guided sleep settings model.
 */
public final class SerializerCompanion {
    @NotNull
    public final SerializationStrategy serializer() {
        return IxriDorSettingsDataModelSerializer.INSTANCE;
    }
}
