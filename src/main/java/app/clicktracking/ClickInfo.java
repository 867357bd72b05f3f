/*
 * Value type for a click position and its timestamp, compared and hashed field by field.
 */
package app.clicktracking;

import app.image.HashUtils;

public final class ClickInfo {
    public final float x;
    public final float y;
    public final long timestamp;

    public ClickInfo(float f, float f2, long j) {
        this.x = f;
        this.y = f2;
        this.timestamp = j;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClickInfo)) {
            return false;
        }
        ClickInfo clickInfo = (ClickInfo) obj;
        // Float.compare rather than == treats NaN as equal to NaN and tells 0.0f from -0.0f, which
        // keeps equals consistent with Float.hashCode.
        return Float.compare(this.x, clickInfo.x) == 0 && Float.compare(this.y, clickInfo.y) == 0 && this.timestamp == clickInfo.timestamp;
    }

    public final int hashCode() {
        // Combines x's hash times 31 with y through HashUtils.mixFloat, then adds the timestamp's
        // Long hash, so every field that equals compares feeds the hash.
        return Long.hashCode(this.timestamp) + HashUtils.mixFloat(this.y, Float.hashCode(this.x) * 31, 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ClickInfo(x=");
        sb.append(this.x);
        sb.append(", y=");
        sb.append(this.y);
        sb.append(", timestamp=");
        sb.append(this.timestamp);
        sb.append(')');
        return sb.toString();
    }
}
