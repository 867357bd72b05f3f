/*
 * Immutable pair of light and dark color values stored as longs, with equality, hashing and the
 * string form all based on both values.
 */
package app.style;

public final class ComponentColor {

    public final long light;
    public final long dark;


    public ComponentColor(long light, long dark) {
        this.light = light;
        this.dark = dark;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof ComponentColor)) {
            return false;
        } else {
            ComponentColor other = (ComponentColor)object;
            if (this.light != other.light) {
                return false;
            } else {
                return this.dark == other.dark;
            }
        }
    }

    public int hashCode() {
        // Combines both hashes as light*31+dark, so equal colors hash alike; for light 1 and dark
        // 2 the result is 1*31+2 = 33.
        return Long.hashCode(this.light) * 31 + Long.hashCode(this.dark);
    }

    public String toString() {
        return "ComponentColor(light=" + this.light + ", dark=" + this.dark + ")";
    }
}
