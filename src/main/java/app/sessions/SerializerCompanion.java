/*
 * Hands out the shared SessionData.serializer strategy; every call returns the same static field.
 */
package app.sessions;

import org.jetbrains.annotations.NotNull;

import serialization.SerializationStrategy;

public final class SerializerCompanion {
    @NotNull
    public final SerializationStrategy serializer() {
        return SessionData.serializer;
    }

}
