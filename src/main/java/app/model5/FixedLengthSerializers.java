/*
 * Reached through the INSTANCE field; serializer() builds a fresh IndexedSerializer with index 19
 * on each call, so results are never the same object.
 */
package app.model5;

import app.serialization.IndexedSerializer;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class FixedLengthSerializers {

    public static final FixedLengthSerializers INSTANCE = new FixedLengthSerializers();

    @NotNull
    public final KSerializer serializer() {
        return new IndexedSerializer(19);
    }
}
