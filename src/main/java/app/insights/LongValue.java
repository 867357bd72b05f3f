/*
 * Immutable serializable wrapper around one double that implements NumericValueMarker and is
 * compared by value; its Companion is a LongValueSerializers instance.
 */
package app.insights;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class LongValue implements NumericValueMarker {
    @NotNull
    public static final LongValueSerializers Companion = new LongValueSerializers();
    public final double value;

    public LongValue(double value) {
        this.value = value;
    }

    public boolean equals(Object other) {
        boolean z = false;
        // Double.compare makes NaN equal to itself and keeps 0.0 apart from -0.0, agreeing with
        // Double.hashCode so that equal objects always hash alike.
        if (other instanceof LongValue
                && Double.compare(this.value, ((LongValue) other).value) == 0) {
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
