/*
 * An event carrying a single float position. It uses value equality and hashing based on that
 * float.
 */
package app.player.presentation;

/**
 * Event carrying a changed playback position.
 */
public final class PositionChanged extends PlayerEvent {

    public final float position;

    public PositionChanged(float position) {
        this.position = position;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PositionChanged)) {
            return false;
        }
        PositionChanged other = (PositionChanged) obj;
        // Float.compare counts NaN as equal to NaN and treats 0.0f and -0.0f as different. This
        // keeps equals consistent with Float.hashCode below.
        return Float.compare(position, other.position) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(position);
    }

    @Override
    public final String toString() {
        return "PositionChanged(position=" + position + ")";
    }
}
