/*
 * Immutable pair of distance and velocity coefficients, returned by
 * CubicBezierEasing.computeFlingResult and compared by value.
 */
package app.motion;

import app.image.HashUtils;

public final class FlingResult {
    public final float distanceCoefficient;
    public final float velocityCoefficient;

    public FlingResult(float distanceCoefficient, float velocityCoefficient) {
        this.distanceCoefficient = distanceCoefficient;
        this.velocityCoefficient = velocityCoefficient;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FlingResult)) {
            return false;
        }
        FlingResult flingResult = (FlingResult) obj;
        // Float.compare counts NaN as equal to itself and keeps 0.0 distinct from -0.0.
        if (Float.compare(this.distanceCoefficient, flingResult.distanceCoefficient) != 0) {
            return false;
        }
        if (Float.compare(this.velocityCoefficient, flingResult.velocityCoefficient) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier combination: 31 × hash(distanceCoefficient) +
        // hash(velocityCoefficient). Float.hashCode matches the Float.compare equality used above.
        return Float.hashCode(this.velocityCoefficient) + ((Float.hashCode(this.distanceCoefficient) + 0) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder a = new StringBuilder("FlingResult(distanceCoefficient=");
        a.append(this.distanceCoefficient);
        a.append(", velocityCoefficient=");
        return HashUtils.appendAndClose(a, this.velocityCoefficient, ')');
    }
}
