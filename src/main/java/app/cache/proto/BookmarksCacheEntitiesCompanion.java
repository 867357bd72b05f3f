/*
 * Passes serializer() on to BookmarksCacheEntities.Companion and returns its KSerializer
 * unchanged, keeping no state of its own.
 */
package app.cache.proto;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class BookmarksCacheEntitiesCompanion {
    @NotNull
    public final KSerializer serializer() {
        return BookmarksCacheEntities.Companion.serializer();
    }
}
