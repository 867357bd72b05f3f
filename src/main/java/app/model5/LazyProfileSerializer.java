/*
 * Each serializer() call reads the holder stored in ProfileLazySerializer.cachedSerializer and
 * returns its getValue() result cast to KSerializer.
 */
package app.model5;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class LazyProfileSerializer {
    public LazyProfileSerializer() {
    }

    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) ((ix.m) ProfileLazySerializer.cachedSerializer).getValue();
    }
}
