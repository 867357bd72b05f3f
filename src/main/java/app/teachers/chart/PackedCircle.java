/*
 * Immutable snapshot of one circle's index, position, radius and active flag, with value equality.
 */
package app.teachers.chart;

import app.image.HashUtils;

public final class PackedCircle {
    public final int index;
    public final float posX;
    public final float posY;
    public final float radius;
    public final boolean active;

    public PackedCircle(int index, float posX, float posY, float radius, boolean active) {
        this.index = index;
        this.posX = posX;
        this.posY = posY;
        this.radius = radius;
        this.active = active;
    }

    /**
     * Floats are compared with Float.compare, so NaN equals NaN while 0.0f and -0.0f are unequal;
     * this matches float hashing and keeps equals consistent with hashCode.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PackedCircle)) {
            return false;
        }
        PackedCircle other = (PackedCircle) obj;
        if (this.index != other.index) {
            return false;
        }
        if (Float.compare(this.posX, other.posX) != 0) {
            return false;
        }
        if (Float.compare(this.posY, other.posY) != 0) {
            return false;
        }
        return Float.compare(this.radius, other.radius) == 0 && this.active == other.active;
    }

    @Override
    public final int hashCode() {
        // Starts from the index hash times 31, then folds posX, posY and radius in that order
        // through HashUtils.hashFloat with 31, and finally adds the active flag's hash.
        return Boolean.hashCode(this.active) + HashUtils.hashFloat(this.radius, HashUtils.hashFloat(this.posY, HashUtils.hashFloat(this.posX, Integer.hashCode(this.index) * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        // The labels x, y and isActive differ from the field names; for example, the result reads
        // PackedCircle(index=2, x=1.0, y=3.5, radius=4.0, isActive=true).
        StringBuilder builder = new StringBuilder("PackedCircle(index=").append(this.index).append(", x=").append(this.posX);
        builder.append(", y=");
        builder.append(this.posY);
        builder.append(", radius=");
        builder.append(this.radius);
        builder.append(", isActive=");
        return builder.append(this.active).append(")").toString();
    }
}
