/*
 * Immutable UI state wrapping one flag. equals and hashCode both use only isCurrentlyPlaying, so
 * two instances with the same flag compare equal and hash alike. toString gives, for example,
 * Playing(isCurrentlyPlaying=true).
 */
package course.player;


import app.support2.UiHelpers;

public final class PlayingState extends UiHelpers {

    public final boolean isCurrentlyPlaying;

    public PlayingState(boolean isCurrentlyPlaying) {
        this.isCurrentlyPlaying = isCurrentlyPlaying;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null.
        if (!(obj instanceof PlayingState)) {
            return false;
        }
        return this.isCurrentlyPlaying == ((PlayingState) obj).isCurrentlyPlaying;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isCurrentlyPlaying);
    }

    @Override
    public final String toString() {
        return ("Playing(isCurrentlyPlaying=" + this.isCurrentlyPlaying + ")");
    }
}
