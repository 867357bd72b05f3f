/*
 * Eagerly created singleton, used as NumericValueMarker's Companion, whose serializer() builds a
 * new CompletionScreenEntityMapper from 0 on every call.
 */
package app.insights;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class DoubleSerializers {
    public static final DoubleSerializers instance;

    static {
        DoubleSerializers doubleSerializers = new DoubleSerializers();
        instance = doubleSerializers;
    }

    @NotNull
    public final KSerializer serializer() {
        return new CompletionScreenEntityMapper(0);
    }
}
