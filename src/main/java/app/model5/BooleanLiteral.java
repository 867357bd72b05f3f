/*
 * Wraps one boolean as a ValueKind with value-based equality, so any two instances holding the
 * same flag are equal and share a hash code.
 */
package app.model5;

import app.util.Texts;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Serializable
public final class BooleanLiteral implements ValueKind {

    /**
     * Serializer accessor for this type; see BooleanLiteralSerializers for the object it returns.
     */
    @NotNull
    public static final BooleanLiteralSerializers Companion = new BooleanLiteralSerializers();
    public final boolean value;

    public BooleanLiteral(boolean value) {
        this.value = value;
    }

    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BooleanLiteral)) {
            return false;
        }
        // Only the wrapped flag decides equality; the instanceof check above already turns null
        // and other types into false.
        if (!(this.value == ((BooleanLiteral) obj).value)) {
            return false;
        }
        return true;
    }

    /**
     * Agrees with equals: Boolean.hashCode yields one fixed code for true and another for false.
     */
    public int hashCode() {
        return Boolean.hashCode(this.value);
    }

    @NotNull
    public String toString() {
        return Texts.concat("BooleanValue(value=", ")", this.value);
    }
}
