/*
 * Event carrying a volume value, with the same equality rules as VolumeChange: Float.compare makes
 * NaN equal to NaN and keeps 0.0f unequal to -0.0f.
 */
package backgroundaudio2;

public final class VolumeChanged extends BackgroundAudioEvent {
    public final float volume;

    public VolumeChanged(float volume) {
        this.volume = volume;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return !(obj instanceof VolumeChanged) ? false : Float.compare(this.volume, ((VolumeChanged) obj).volume) == 0;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.volume);
    }

    @Override
    public final String toString() {
        return "VolumeChanged(volume=" + this.volume + ")";
    }
}
