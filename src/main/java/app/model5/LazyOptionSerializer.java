/*
 * Each serializer() call reads the holder stored in OptionLazySerializer.cachedSerializer and
 * returns its getValue() result cast to KSerializer.
 */
package app.model5;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class LazyOptionSerializer {
    public LazyOptionSerializer() {
    }

    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) ((ix.m) OptionLazySerializer.cachedSerializer).getValue();
    }
}
