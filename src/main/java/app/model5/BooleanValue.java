/*
 * Wraps one boolean as a ValueType with value-based equality, so two instances holding the same
 * flag are equal and hash alike.
 */
package app.model5;

import app.util.Texts;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Serializable
public final class BooleanValue implements ValueType {

    /**
     * Serializer accessor for this type; its serializer() returns SessionSerializer.INSTANCE.
     */
    @NotNull
    public static final ValueSerializers Companion = new ValueSerializers();
    public final boolean value;

    public BooleanValue(boolean value) {
        this.value = value;
    }

    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BooleanValue)) {
            return false;
        }
        // Equality rests on the flag alone; null and other types were rejected by the instanceof
        // check.
        if (!(this.value == ((BooleanValue) obj).value)) {
            return false;
        }
        return true;
    }

    /**
     * Matches equals, since equal flags give the same Boolean.hashCode result.
     */
    public int hashCode() {
        return Boolean.hashCode(this.value);
    }

    @NotNull
    public String toString() {
        return Texts.concat("BooleanValue(value=", ")", this.value);
    }
}
