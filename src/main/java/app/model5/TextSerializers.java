/*
 * Reached through the INSTANCE field; serializer() builds a new IndexedSerializer with index 6 on
 * every call rather than reusing one.
 */
package app.model5;

import app.serialization.IndexedSerializer;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class TextSerializers {

    public static final TextSerializers INSTANCE = new TextSerializers();

    @NotNull
    public final KSerializer serializer() {
        return new IndexedSerializer(6);
    }
}
