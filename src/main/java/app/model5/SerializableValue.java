/*
 * Empty interface serialized through IndexedSerializer, whose Companion field points at the shared
 * Platform.INSTANCE object.
 */
package app.model5;

import app.serialization.IndexedSerializer;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

@Serializable(with = IndexedSerializer.class)
public interface SerializableValue {
    @NotNull
    public static final Platform Companion = Platform.INSTANCE;
}
