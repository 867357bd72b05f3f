/*
 * Returns PlaybackSpeedCacheEntitySerializer.INSTANCE directly as the kotlinx.serialization
 * serializer for playback speed entries.
 */
package app.cache.proto;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class PlaybackSpeedCacheEntityCompanion {

  @NotNull
  public final KSerializer serializer() {
    return PlaybackSpeedCacheEntitySerializer.INSTANCE;
  }
}
