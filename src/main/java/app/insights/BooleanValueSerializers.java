/*
 * Eagerly created singleton, used as BooleanValue's Companion, whose serializer() builds a new
 * CompletionScreenEntityMapper from 3 on every call instead of reusing one.
 */
package app.insights;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class BooleanValueSerializers {
    public static final BooleanValueSerializers instance;

    static {
        BooleanValueSerializers booleanValueSerializers = new BooleanValueSerializers();
        instance = booleanValueSerializers;
    }

    @NotNull
    public final KSerializer serializer() {
        return new CompletionScreenEntityMapper(3);
    }
}
