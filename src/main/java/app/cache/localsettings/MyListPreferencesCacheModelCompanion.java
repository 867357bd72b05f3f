/*
 * Returns the MyList preferences serializer by delegating to that model's companion object.
 */
package app.cache.localsettings;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class MyListPreferencesCacheModelCompanion {
    @NotNull
    public final KSerializer serializer() {
        return MyListPreferencesCacheModel.Companion.serializer();
    }
}
