/*
 * Empty interface whose serialization goes through IndexedSerializer, with its Companion set to
 * the shared ComparableCompanion.INSTANCE object.
 */
package app.model5;

import app.serialization.IndexedSerializer;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

@Serializable(with = IndexedSerializer.class)
public interface ComparableValue {
    @NotNull
    public static final ComparableCompanion Companion = ComparableCompanion.INSTANCE;
}
