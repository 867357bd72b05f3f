/*
 * Wraps an int scale value so that it compares, hashes and prints by that value alone. format
 * builds the same text from a bare int without creating an instance.
 */
package layout;

import glance.modifiers.StringFormat;

public final class ContentScale {

    public final int value;

    public ContentScale(int i2) {
        this.value = i2;
    }

    public static String format(int value) {
        return StringFormat.concatIntChar("ContentScale(value=", value, ')');
    }

    @Override
    public final String toString() {
        return format(this.value);
    }

    @Override
    public final boolean equals(Object other) {
        return (other instanceof ContentScale) && this.value == ((ContentScale) other).value;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }
}
