/*
 * Tooltip container size in dp and px, plus a corner radius. The constructor also works out the
 * inner width and height left after both corners. For example, width 100 with radius 12 gives 100
 * − 24 = 76, while width 20 gives −4, clamped to 0. equals, hashCode and toString use only the
 * five constructor values, since the inner sizes follow from them.
 */
package app.tooltip;

import app.image.HashUtils;
import ranges.RangeUtils;
import strings.StringFormatter;
import text.StringConcat;
import units.DpValue;

public final class TooltipContainerDimens {
    public final float cornerRadius;
    public final float heightDp;
    public final float heightPx;
    public final float widthDp;
    public final float widthPx;
    /**
     * Derived from widthDp and cornerRadius, never negative. It is not compared in equals, because
     * equal inputs always give equal results.
     */
    public final float innerWidth;
    public final float innerHeight;

    public TooltipContainerDimens(float widthDp, float heightDp, float widthPx, float heightPx, float cornerRadius) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
        this.widthPx = widthPx;
        this.heightPx = heightPx;
        this.cornerRadius = cornerRadius;
        // Size left after both rounded corners, never below zero
        float doubleRadius = cornerRadius * 2;
        DpValue widthValue = new DpValue(widthDp - doubleRadius);
        float zero = 0;
        // RangeUtils.atLeast returns the larger of the two DpValues, and .value unwraps it back to
        // a float.
        this.innerWidth = ((DpValue) RangeUtils.atLeast(widthValue, new DpValue(zero))).value;
        this.innerHeight = ((DpValue) RangeUtils.atLeast(new DpValue(heightDp - doubleRadius), new DpValue(zero))).value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TooltipContainerDimens) {
                TooltipContainerDimens tooltipContainerDimens = (TooltipContainerDimens) obj;
                // The dp fields and the radius are compared with DpValue.isEqual, while the px
                // fields use Float.compare.
                return DpValue.isEqual(this.widthDp, tooltipContainerDimens.widthDp) && DpValue.isEqual(this.heightDp, tooltipContainerDimens.heightDp) && Float.compare(this.widthPx, tooltipContainerDimens.widthPx) == 0 && Float.compare(this.heightPx, tooltipContainerDimens.heightPx) == 0 && DpValue.isEqual(this.cornerRadius, tooltipContainerDimens.cornerRadius);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds widthDp, heightDp, widthPx and heightPx with factor 31, then adds cornerRadius's
        // hash last.
        return Float.hashCode(this.cornerRadius) + HashUtils.hashFloat(this.heightPx, HashUtils.hashFloat(this.widthPx, HashUtils.hashFloat(this.heightDp, Float.hashCode(this.widthDp) * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        String width = DpValue.toString(this.widthDp);
        String height = DpValue.toString(this.heightDp);
        String radius = DpValue.toString(this.cornerRadius);
        // The dp values and the radius are shown through DpValue.toString. The px values are
        // appended as plain floats.
        return StringFormatter.finish(StringConcat.builder("TooltipContainerDimens(widthDp=", width, ", heightDp=", height, ", widthPx=").append(this.widthPx).append(", heightPx=").append(this.heightPx).append(", cornerRadius="), radius, ")");
    }
}
