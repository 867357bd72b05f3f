/*
 * Empty interface whose serialization goes through IndexedSerializer, with its Companion set to
 * the shared NumericCompanion.INSTANCE object.
 */
package app.model5;

import app.serialization.IndexedSerializer;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

@Serializable(with = IndexedSerializer.class)
public interface NumericValue {
    @NotNull
    public static final NumericCompanion Companion = NumericCompanion.INSTANCE;
}
