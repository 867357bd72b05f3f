/*
 * Returns the profile trends serializer by delegating to that model's companion object.
 */
package app.cache.localsettings;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ProfileTrendsCacheModelCompanion {
    @NotNull
    public final KSerializer serializer() {
        return ProfileTrendsCacheModel.Companion.serializer();
    }
}
