/*
 * Eagerly created singleton, used as IntValue's Companion, whose serializer() builds a new
 * CompletionScreenEntityMapper from 1 on every call instead of caching one.
 */
package app.insights;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class IntValueSerializers {
    public static final IntValueSerializers instance;

    static {
        IntValueSerializers intValueSerializers = new IntValueSerializers();
        instance = intValueSerializers;
    }

    @NotNull
    public final KSerializer serializer() {
        return new CompletionScreenEntityMapper(1);
    }
}
