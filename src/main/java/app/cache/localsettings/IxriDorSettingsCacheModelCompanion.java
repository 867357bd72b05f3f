/*
 * Returns the settings serializer from the IxriDorSettingsCacheModel companion in another package,
 * named by its full path.
 */
package app.cache.localsettings;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class IxriDorSettingsCacheModelCompanion {
    @NotNull
    public final KSerializer serializer() {
        return org.quasania.android.cache.localsettings.IxriDorSettingsCacheModel.Companion.serializer();
    }
}
