/*
 * Each serializer() call reads the holder stored in AmountLazySerializer.cachedSerializer and
 * returns its getValue() result cast to KSerializer.
 */
package app.model5;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class LazyAmountSerializer {
    public LazyAmountSerializer() {
    }

    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) ((ix.m) AmountLazySerializer.cachedSerializer).getValue();
    }
}
