/*
 * Holds an immutable pair of playback progress and track index, with value equality, hashing and a
 * readable text form. One constructor takes both values directly. The other takes a presence
 * bitmask first and zeroes any field whose bit is clear. The Companion instance is built once in
 * the static initializer.
 */
package app.cache.proto;

import org.jetbrains.annotations.NotNull;

@m10.i_2
public final class BackgroundAudioProgressCacheEntity {

  @NotNull
  public static final BackgroundAudioProgressCacheEntityCompanion Companion;
  public final long progress;
  public final int trackIndex;

  static {
    Companion = new BackgroundAudioProgressCacheEntityCompanion();
  }

  // Bits of seen mark which fields were present; missing ones default to zero.
  public BackgroundAudioProgressCacheEntity(int seen, int trackIndex, long progress) {
    // Bit 1 guards progress and bit 2 guards trackIndex. With seen = 2, trackIndex = 4 and
    // progress = 900, the result is progress 0 and trackIndex 4. The arguments arrive as
    // trackIndex then progress, the reverse of the other constructor.
    if ((1 & seen) == 0) {
      progress = 0;
    }
    this.progress = progress;
    if ((seen & 2) == 0) {
      trackIndex = 0;
    }
    this.trackIndex = trackIndex;
  }

  /**
   * Takes progress before trackIndex, so moving a call between this and the bitmask constructor
   * needs the arguments reordered.
   */
  public BackgroundAudioProgressCacheEntity(long progress, int trackIndex) {
    this.progress = progress;
    this.trackIndex = trackIndex;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof BackgroundAudioProgressCacheEntity)) {
      return false;
    }
    BackgroundAudioProgressCacheEntity other = (BackgroundAudioProgressCacheEntity) o;
    if (this.progress != other.progress) {
      return false;
    }
    return this.trackIndex == other.trackIndex;
  }

  @Override
  public final int hashCode() {
    // The hash is 31 times the progress hash plus the track hash. Progress 0 and trackIndex 5 give
    // 0 * 31 + 5 = 5.
    int h = Long.hashCode(this.progress);
    return Integer.hashCode(this.trackIndex) + h * 31;
  }

  @Override
  public final String toString() {
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("BackgroundAudioProgressCacheEntity(progress=");
    stringBuilder.append(this.progress);
    stringBuilder.append(", trackIndex=");
    stringBuilder.append(this.trackIndex);
    stringBuilder.append(")");
    return stringBuilder.toString();
  }

}
