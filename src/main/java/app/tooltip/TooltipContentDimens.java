/*
 * Width and height of tooltip content in dp, compared through DpValue.isEqual. hashCode equals
 * heightHash + 31 × widthHash, so swapping width and height usually changes the hash.
 */
package app.tooltip;

import text.StringConcat;
import units.DpValue;

public final class TooltipContentDimens {
    public final float heightDp;
    public final float widthDp;

    public TooltipContentDimens(float widthDp, float heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TooltipContentDimens) {
                TooltipContentDimens tooltipContentDimens = (TooltipContentDimens) obj;
                return DpValue.isEqual(this.widthDp, tooltipContentDimens.widthDp) && DpValue.isEqual(this.heightDp, tooltipContentDimens.heightDp);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.heightDp) + (Float.hashCode(this.widthDp) * 31);
    }

    @Override
    public final String toString() {
        return StringConcat.concat("TooltipContentDimens(widthDp=", DpValue.toString(this.widthDp), ", heightDp=", DpValue.toString(this.heightDp), ")");
    }
}
