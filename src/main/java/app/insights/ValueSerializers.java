/*
 * Used as LongValueAlt's Companion; serializer() returns the static TimeSerializers.a field
 * unchanged.
 */
package app.insights;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class ValueSerializers {
    @NotNull
    public final KSerializer serializer() {
        return TimeSerializers.a;
    }
}
