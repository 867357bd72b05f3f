/*
 * Has no fields, so all instances are equal, share the hash Boolean.hashCode(true) and print as
 * enabled=true.
 */
package app.clicktracking;

public final class RageClickOptions {
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RageClickOptions)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return Boolean.hashCode(true);
    }

    public final String toString() {
        return "RageClickOptions(enabled=true)";
    }
}
