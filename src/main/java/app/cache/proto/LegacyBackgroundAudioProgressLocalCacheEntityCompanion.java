/*
 * Returns the kotlinx.serialization serializer for LegacyBackgroundAudioProgressLocalCacheEntity,
 * delegating to that type's own companion object.
 */
package app.cache.proto;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class LegacyBackgroundAudioProgressLocalCacheEntityCompanion {

  @NotNull
  public final KSerializer serializer() {
    return LegacyBackgroundAudioProgressLocalCacheEntity.Companion.serializer();
  }
}
