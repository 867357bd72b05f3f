/*
 * Immutable width and height pair of doubles, with value-based equality, hashing and string form.
 */
package app.style;

public final class ComponentSize {
    public final double width;
    public final double height;


    public ComponentSize(double width, double height) {
        this.width = width;
        this.height = height;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof ComponentSize)) {
            return false;
        } else {
            ComponentSize other = (ComponentSize)object;
            // Double.compare is used rather than ==, so NaN equals NaN and 0.0 differs from -0.0.
            // This matches Double.hashCode, so sizes that compare equal also hash alike.
            if (Double.compare(this.width, other.width) != 0) {
                return false;
            } else {
                return Double.compare(this.height, other.height) == 0;
            }
        }
    }

    public int hashCode() {
        return Double.hashCode(this.width) * 31 + Double.hashCode(this.height);
    }

    public String toString() {
        return "ComponentSize(width=" + this.width + ", height=" + this.height + ")";
    }
}
