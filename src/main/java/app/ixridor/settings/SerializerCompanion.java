/*
 * Exposes the kotlinx serializer for IxriDorSettingsDataModel by delegating to that model's own
 * companion; it holds no state.
 */
package app.ixridor.settings;

import kotlinx.serialization.SerializationStrategy;

import org.jetbrains.annotations.NotNull;

public final class SerializerCompanion {
    @NotNull
    public final SerializationStrategy serializer() {
        return org.quasania.android.data.home.ixridor.IxriDorSettingsDataModel.Companion.serializer();
    }
}
