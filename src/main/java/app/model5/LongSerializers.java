/*
 * Reached through the INSTANCE field; serializer() builds a new IndexedSerializer with index 13 on
 * every call rather than reusing one.
 */
package app.model5;

import app.serialization.IndexedSerializer;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class LongSerializers {

    public static final LongSerializers INSTANCE = new LongSerializers();

    @NotNull
    public final KSerializer serializer() {
        return new IndexedSerializer(13);
    }
}
