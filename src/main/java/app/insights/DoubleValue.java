/*
 * Immutable serializable wrapper around one double that implements NumericValue and is compared by
 * value; its Companion is a ListSerializers instance.
 */
package app.insights;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class DoubleValue implements NumericValue {
    @NotNull
    public static final ListSerializers Companion = new ListSerializers();
    public final double value;

    public DoubleValue(double value) {
        this.value = value;
    }

    public boolean equals(Object other) {
        boolean z = false;
        // Double.compare, unlike ==, makes NaN equal to NaN and keeps 0.0 apart from -0.0, which
        // matches Double.hashCode so equal objects hash alike.
        if (other instanceof DoubleValue
                && Double.compare(this.value, ((DoubleValue) other).value) == 0) {
            z = true;
        }
        return z;
    }

    public int hashCode() {
        return Double.hashCode(this.value);
    }

    public String toString() {
        return "DoubleValue(value=" + this.value + ")";
    }
}
