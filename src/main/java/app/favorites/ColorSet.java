/*
 * Immutable group of four packed color longs whose equality and hash depend only on those four
 * values, so equal sets can be swapped for each other or used as keys.
 */
package app.favorites;

import app.graphics.ColorValue;
import app.image.HashUtils;
import app.numbers.NumberCompanion;
import app.numbers.NumberTypes;

public final class ColorSet {
    public final long topColor;
    public final long startColor;
    public final long endColor;
    public final long disabledColor;

    public ColorSet(long j6, long j9, long j10, long j11) {
        this.topColor = j6;
        this.startColor = j9;
        this.endColor = j10;
        this.disabledColor = j11;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || !(other instanceof ColorSet)) {
            return false;
        }
        ColorSet other2 = (ColorSet) other;
        // Compares each color through ColorValue.areEqual rather than as a raw long, and stops at
        // the first mismatch.
        if (!ColorValue.areEqual(this.topColor, other2.topColor) || !ColorValue.areEqual(this.startColor, other2.startColor) || !ColorValue.areEqual(this.endColor, other2.endColor) || !ColorValue.areEqual(this.disabledColor, other2.disabledColor)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i7 = ColorValue.typeCode;
        NumberCompanion numberCompanion = NumberTypes.companion;
        // Folds topColor, startColor and endColor in that order with multiplier 31 through
        // HashUtils.mix, then adds disabledColor's hash, so the field order matters to the result.
        return Long.hashCode(this.disabledColor) + HashUtils.mix(HashUtils.mix(Long.hashCode(this.topColor) * 31, 31, this.startColor), 31, this.endColor);
    }
}
