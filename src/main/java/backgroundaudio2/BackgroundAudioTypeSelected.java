/*
 * Event carrying a selected index. Equality and hashing depend only on that index; for example,
 * two instances built with 1 are equal and both hash to 1.
 */
package backgroundaudio2;


public final class BackgroundAudioTypeSelected extends BackgroundAudioEvent {
    public final int index;

    public BackgroundAudioTypeSelected(int index) {
        this.index = index;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity short-circuits to true; otherwise the other object must be the same type with
        // the same index.
        if (this != obj) {
            if (!(obj instanceof BackgroundAudioTypeSelected)) {
                return false;
            }
            BackgroundAudioTypeSelected other = (BackgroundAudioTypeSelected) obj;
            if (this.index != other.index) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.index);
    }

    @Override
    public final String toString() {
        return "BackgroundAudioTypeSelected(index=" + this.index + ")";
    }
}
