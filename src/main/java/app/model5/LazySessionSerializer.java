/*
 * Each serializer() call reads the holder stored in SessionLazySerializer.cachedSerializer and
 * returns its getValue() result cast to KSerializer.
 */
package app.model5;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class LazySessionSerializer {
    public LazySessionSerializer() {
    }

    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) ((ix.m) SessionLazySerializer.cachedSerializer).getValue();
    }
}
