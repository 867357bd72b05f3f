/*
 * Eagerly created singleton, used as NumericValue's Companion, whose serializer() builds a new
 * CompletionScreenEntityMapper from 2 on every call.
 */
package app.insights;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class TimestampSerializers {
    public static final TimestampSerializers instance;

    static {
        TimestampSerializers timestampSerializers = new TimestampSerializers();
        instance = timestampSerializers;
    }

    @NotNull
    public final KSerializer serializer() {
        return new CompletionScreenEntityMapper(2);
    }
}
