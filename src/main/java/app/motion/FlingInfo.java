/*
 * Immutable value that holds a fling's initial velocity, distance and duration, with value-based
 * equals, hashCode and toString.
 */
package app.motion;


import app.image.HashUtils;

public final class FlingInfo {
    public final float initialVelocity;
    public final float distance;
    public final long duration;

    public FlingInfo(float initialVelocity, float distance, long duration) {
        this.initialVelocity = initialVelocity;
        this.distance = distance;
        this.duration = duration;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FlingInfo)) {
            return false;
        }
        FlingInfo flingInfo = (FlingInfo) obj;
        // Float.compare makes NaN equal to NaN and treats 0.0 and -0.0 as different, unlike ==.
        if (Float.compare(this.initialVelocity, flingInfo.initialVelocity) != 0) {
            return false;
        }
        if (Float.compare(this.distance, flingInfo.distance) != 0) {
            return false;
        }
        if (this.duration != flingInfo.duration) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from 31 times the velocity hash, mixes in distance through HashUtils.combineHash,
        // then adds the duration's hash.
        return Long.hashCode(this.duration) + HashUtils.combineHash(this.distance, (Float.hashCode(this.initialVelocity) + 0) * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder p = new StringBuilder("FlingInfo(initialVelocity=").append(this.initialVelocity).append(", distance=").append(this.distance);
        p.append(", duration=");
        return p.append(this.duration).append(')').toString();
    }
}
