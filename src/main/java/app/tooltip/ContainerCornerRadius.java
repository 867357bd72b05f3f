/*
 * Value object holding four corner radii in dp, in the order topStart, topEnd, bottomStart,
 * bottomEnd. The arrow-corner classes build one of these, with some corners set to zero. Equality
 * compares each corner through DpValue.isEqual. hashCode and toString cover the same four values
 * in the same order.
 */
package app.tooltip;

import app.image.HashUtils;
import text.StringConcat;
import units.DpValue;

public final class ContainerCornerRadius {
    public final float bottomEnd;
    public final float bottomStart;

    public final float topEnd;

    public final float topStart;

    public ContainerCornerRadius(float topStart, float topEnd, float bottomStart, float bottomEnd) {
        this.topStart = topStart;
        this.topEnd = topEnd;
        this.bottomStart = bottomStart;
        this.bottomEnd = bottomEnd;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ContainerCornerRadius) {
                ContainerCornerRadius containerCornerRadius = (ContainerCornerRadius) obj;
                // All four corners must match; a single differing corner makes the objects
                // unequal.
                if (DpValue.isEqual(this.topStart, containerCornerRadius.topStart) && DpValue.isEqual(this.topEnd, containerCornerRadius.topEnd) && DpValue.isEqual(this.bottomStart, containerCornerRadius.bottomStart) && DpValue.isEqual(this.bottomEnd, containerCornerRadius.bottomEnd)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from topStart's hash times 31, then folds in topEnd and bottomStart through
        // HashUtils.hashFloat with factor 31, and adds bottomEnd's plain float hash last.
        return Float.hashCode(this.bottomEnd) + HashUtils.hashFloat(this.bottomStart, HashUtils.hashFloat(this.topEnd, Float.hashCode(this.topStart) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        // Each radius is printed through DpValue.toString, not as a raw float.
        return StringConcat.builder("ContainerCornerRadius(topStart=", DpValue.toString(this.topStart), ", topEnd=", DpValue.toString(this.topEnd), ", bottomStart=").append(DpValue.toString(this.bottomStart)).append(", bottomEnd=").append(DpValue.toString(this.bottomEnd)).append(")").toString();
    }
}
