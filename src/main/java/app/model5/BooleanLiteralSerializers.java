/*
 * Returns the object held in ScheduleOptionSerializer.INSTANCE, which BooleanLiteral's Companion
 * hands out as its serializer.
 */
package app.model5;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class BooleanLiteralSerializers {
    @NotNull
    public final KSerializer serializer() {
        return ScheduleOptionSerializer.INSTANCE;
    }
}
