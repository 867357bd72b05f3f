/*
 * Passes serializer() on to SleepStyleCacheType.Companion and returns its KSerializer unchanged,
 * holding no state here.
 */
package app.cache.proto;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class SleepStyleCacheTypeCompanion {
    @NotNull
    public final KSerializer serializer() {
        return SleepStyleCacheType.Companion.serializer();
    }
}
