/*
 * An event holding one float position. Equality and hashing are defined by that single value.
 */
package app.player.presentation;

/**
 * Event carrying a playback position that is being changed.
 */
public final class PositionChanging extends PlayerEvent {

    public final float position;

    public PositionChanging(float position) {
        this.position = position;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PositionChanging)) {
            return false;
        }
        PositionChanging other = (PositionChanging) obj;
        // Float.compare makes NaN equal to itself and separates -0.0f from 0.0f, matching how
        // Float.hashCode distinguishes them.
        return Float.compare(position, other.position) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(position);
    }

    @Override
    public final String toString() {
        return "PositionChanging(position=" + position + ")";
    }
}
