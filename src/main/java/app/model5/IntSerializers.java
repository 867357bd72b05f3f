/*
 * Reached through the INSTANCE field; serializer() builds a new IndexedSerializer with index 10 on
 * every call rather than reusing one.
 */
package app.model5;

import app.serialization.IndexedSerializer;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class IntSerializers {

    public static final IntSerializers INSTANCE = new IntSerializers();

    @NotNull
    public final KSerializer serializer() {
        return new IndexedSerializer(10);
    }
}
