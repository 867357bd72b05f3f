package app.player.presentation;


/**
 * In-memory data class holding the current state of player controls.
 */
public final class ControlsState {

    /** True when the player is actively playing. */
    public final boolean isPlaying;
    /** True when the player is loading/buffering. */
    public final boolean isLoading;
    /** True when controls are blocked. */
    public final boolean isControlBlocked;
    /** True when the seek-to-previous button should be visible. */
    public final boolean isSeekToPreviousVisible;
    /** True when the seek-to-next button should be visible. */
    public final boolean isSeekToNextVisible;

    public ControlsState(boolean isPlaying, boolean isLoading, boolean isControlBlocked,
                         boolean isSeekToPreviousVisible, boolean isSeekToNextVisible) {
        this.isPlaying = isPlaying;
        this.isLoading = isLoading;
        this.isControlBlocked = isControlBlocked;
        this.isSeekToPreviousVisible = isSeekToPreviousVisible;
        this.isSeekToNextVisible = isSeekToNextVisible;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ControlsState)) return false;
        ControlsState other = (ControlsState) obj;
        if (isPlaying != other.isPlaying) return false;
        if (isLoading != other.isLoading) return false;
        if (isControlBlocked != other.isControlBlocked) return false;
        if (isSeekToPreviousVisible != other.isSeekToPreviousVisible) return false;
        return isSeekToNextVisible == other.isSeekToNextVisible;
    }

    @Override
    public final int hashCode() {
        int result = Boolean.hashCode(isPlaying);
        // Each step folds the previous result with multiplier 31 and the next flag; the order must
        // match equals to keep the hash stable.
        result = (result * 31 + Boolean.hashCode(isLoading)) * 31;
        result = (result + Boolean.hashCode(isControlBlocked)) * 31;
        result = (result + Boolean.hashCode(isSeekToPreviousVisible)) * 31;
        // The last flag is added without a further multiply.
        return Boolean.hashCode(isSeekToNextVisible) + result;
    }

    @Override
    public final String toString() {
        // The labels must stay in field order.
        return "ControlsState(isPlaying=" + isPlaying
                + ", isLoading=" + isLoading
                + ", isControlBlocked=" + isControlBlocked
                + ", isSeekToPreviousVisible=" + isSeekToPreviousVisible
                + ", isSeekToNextVisible=" + isSeekToNextVisible + ")";
    }
}
