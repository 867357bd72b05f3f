/*
 * Immutable record of a target rectangle for placing a tooltip. It holds the absolute position and
 * size as floats, and matching relative values as doubles. It also holds a content distance and a
 * preferred position coded as an int. equals and hashCode cover all ten fields. toString turns the
 * position code into a side name.
 */
package app.tooltip;

import enums.IntEnums;
import app.image.HashUtils;
import helpers.Helpers;

public final class TargetRectangleInfo {
    public final double contentDistance;
    /**
     * Codes 1 to 4 stand for TOP, BOTTOM, LEFT, RIGHT as toString shows; 0 is treated as no value
     * in hashCode.
     */
    public final int prefPosition;
    public final double relativeHeight;
    public final double relativeWidth;
    public final double relativeX;
    public final double relativeY;

    public final float x;

    public final float y;
    public final float width;
    public final float height;

    public TargetRectangleInfo(float x, float y, double relativeX, double relativeY, float width, float height, double relativeWidth, double relativeHeight, double contentDistance, int prefPosition) {
        this.x = x;
        this.y = y;
        this.relativeX = relativeX;
        this.relativeY = relativeY;
        this.width = width;
        this.height = height;
        this.relativeWidth = relativeWidth;
        this.relativeHeight = relativeHeight;
        this.contentDistance = contentDistance;
        this.prefPosition = prefPosition;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TargetRectangleInfo) {
                TargetRectangleInfo targetRectangleInfo = (TargetRectangleInfo) obj;
                // Float.compare and Double.compare treat NaN as equal to NaN, and treat 0.0 and
                // -0.0 as different, unlike ==.
                return Float.compare(this.x, targetRectangleInfo.x) == 0 && Float.compare(this.y, targetRectangleInfo.y) == 0 && Double.compare(this.relativeX, targetRectangleInfo.relativeX) == 0 && Double.compare(this.relativeY, targetRectangleInfo.relativeY) == 0 && Float.compare(this.width, targetRectangleInfo.width) == 0 && Float.compare(this.height, targetRectangleInfo.height) == 0 && Double.compare(this.relativeWidth, targetRectangleInfo.relativeWidth) == 0 && Double.compare(this.relativeHeight, targetRectangleInfo.relativeHeight) == 0 && Double.compare(this.contentDistance, targetRectangleInfo.contentDistance) == 0 && this.prefPosition == targetRectangleInfo.prefPosition;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration-like order: x, y, relativeX, relativeY, width, height,
        // relativeWidth, relativeHeight, contentDistance, each step using factor 31.
        int hash = Float.hashCode(this.x) * 31;
        int positionHash = Helpers.hashDouble(Helpers.hashDouble(HashUtils.hashFloat(this.y, hash, 31), 31, this.relativeX), 31, this.relativeY);
        int widthHash = HashUtils.hashFloat(this.width, positionHash, 31);
        int sizeHash = Helpers.hashDouble(Helpers.hashDouble(Helpers.hashDouble(HashUtils.hashFloat(this.height, widthHash, 31), 31, this.relativeWidth), 31, this.relativeHeight), 31, this.contentDistance);
        int position = this.prefPosition;
        // A zero position adds nothing. Any other code adds IntEnums.hashOf of it, and this last
        // term is added without a further multiply by 31.
        return sizeHash + (position == 0 ? 0 : IntEnums.hashOf(position));
    }

    @Override
    public final String toString() {
        String str;
        float x = this.x;
        float y = this.y;
        double relativeX = this.relativeX;
        double relativeY = this.relativeY;
        float width = this.width;
        float height = this.height;
        double relativeWidth = this.relativeWidth;
        double relativeHeight = this.relativeHeight;
        double contentDistance = this.contentDistance;
        int position = this.prefPosition;
        // Example: prefPosition 3 prints LEFT. 0, 5 or any code outside 1 to 4 prints the text
        // null.
        if (position == 1) {
            str = "TOP";
        } else if (position == 2) {
            str = "BOTTOM";
        } else if (position == 3) {
            str = "LEFT";
        } else {
            str = position == 4 ? "RIGHT" : "null";
        }
        StringBuilder sb = new StringBuilder("TargetRectangleInfo(x=");
        sb.append(x);
        sb.append(", y=");
        sb.append(y);
        sb.append(", relativeX=");
        sb.append(relativeX);
        sb.append(", relativeY=");
        sb.append(relativeY);
        sb.append(", width=");
        sb.append(width);
        sb.append(", height=");
        sb.append(height);
        sb.append(", relativeWidth=");
        sb.append(relativeWidth);
        sb.append(", relativeHeight=");
        sb.append(relativeHeight);
        sb.append(", contentDistance=");
        sb.append(contentDistance);
        sb.append(", prefPosition=");
        sb.append(str);
        sb.append(")");
        return sb.toString();
    }
}
