/*
 * Each serializer() call reads the holder in ScheduleItem.cachedSerializer and returns its
 * getValue() result as a KSerializer.
 */
package app.model5;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class LazyAnswerSerializer {
    public LazyAnswerSerializer() {
    }

    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) ((ix.m) ScheduleItem.cachedSerializer).getValue();
    }
}
