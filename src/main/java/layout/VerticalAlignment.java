/*
 * Wraps an int vertical alignment code, and equality and hashing use only that value. format lets
 * containers that store the bare int print it, as EmittableColumn and EmittableRow do.
 */
package layout;

import glance.modifiers.StringFormat;

public final class VerticalAlignment {

    public final int value;

    public VerticalAlignment(int i2) {
        this.value = i2;
    }

    public static String format(int value) {
        return StringFormat.concatIntChar("Vertical(value=", value, ')');
    }

    @Override
    public final String toString() {
        return format(this.value);
    }

    /**
     * A new wrapper is allocated on each call, so compare results with equals rather than ==.
     */
    public static final VerticalAlignment of(int value) {
        return new VerticalAlignment(value);
    }

    @Override
    public final boolean equals(Object other) {
        return (other instanceof VerticalAlignment) && this.value == ((VerticalAlignment) other).value;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }
}
