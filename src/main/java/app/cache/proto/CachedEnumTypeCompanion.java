/*
 * Reads CachedEnumType's cached-serializer delegate on every call and casts the stored value to
 * KSerializer before returning it.
 */
package app.cache.proto;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class CachedEnumTypeCompanion {
    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) CachedEnumType.$cachedSerializer$delegate.getValue();
    }
}
