/*
 * Holds a cached background audio position as a playback progress value and a track index. One
 * constructor serves deserialization and fills absent fields from a bit mask. The other
 * constructor sets both fields directly. The companion hands out the matching serializer.
 * Equality, hashing and the string form all use the same two fields.
 */
package app.cache.localsettings;

import app.serialization.SerializableModel;

import org.jetbrains.annotations.NotNull;

@SerializableModel
public final class BackgroundAudioProgressCacheModel {
    @NotNull public static final BackgroundAudioProgressCacheModelCompanion Companion;
    /**
     * Stored exactly as given. Only the mask constructor can replace it with zero.
     */
    public final long progress;
    /**
     * Has no range check, so negative values are kept as given.
     */
    public final int trackIndex;

    static {
        Companion = new BackgroundAudioProgressCacheModelCompanion();
    }

    // Deserialization constructor; fields missing from the mask fall back to zero.
    public BackgroundAudioProgressCacheModel(int seen, int trackIndex, long progress) {
        // Bit value 1 stands for progress and bit value 2 for trackIndex. For example, seen=2
        // gives progress 0 and keeps the passed trackIndex, while seen=3 keeps both.
        this.progress = (seen & 1) == 0 ? 0L : progress;
        if ((seen & 2) == 0) {
            this.trackIndex = 0;
            return;
        }
        this.trackIndex = trackIndex;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        boolean z3 = other instanceof BackgroundAudioProgressCacheModel;
        if (!z3) {
            return false;
        }
        long value = this.progress;

        BackgroundAudioProgressCacheModel other2 = (BackgroundAudioProgressCacheModel) other;
        long other2Value = other2.progress;

        // Compares progress first and trackIndex second, the same two fields hashCode mixes, so
        // equal objects always hash alike.
        if (value != other2Value) {
            return false;
        }
        int trackIndex = this.trackIndex;
        int other2TrackIndex = other2.trackIndex;
        if (trackIndex != other2TrackIndex) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int progressHash = Long.hashCode(this.progress);
        int trackIndex = this.trackIndex;
        // For progress 5 and trackIndex 2, Long.hashCode(5) is 5, and 5*31+2 gives 157.
        int result = progressHash * 31;
        return result + Integer.hashCode(trackIndex);
    }

    @Override
    public final String toString() {
        long progress = this.progress;
        int trackIndex = this.trackIndex;
        StringBuilder sb = new StringBuilder("BackgroundAudioProgressCacheModel(progress=");
        sb.append(progress);
        sb.append(", trackIndex=");
        sb.append(trackIndex);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Used when building a model in code rather than from serialized data.
     */
    public BackgroundAudioProgressCacheModel(long progress, int trackIndex) {
        this.progress = progress;
        this.trackIndex = trackIndex;
    }
}
