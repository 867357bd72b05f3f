/*
 * Returns the kotlinx.serialization serializer for BackgroundAudioSettingsCacheEntity, fetched
 * from that type's companion object.
 */
package app.cache.proto;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class BackgroundAudioSettingsCacheEntityCompanion {

  @NotNull
  public final KSerializer serializer() {
    return BackgroundAudioSettingsCacheEntity.Companion.serializer();
  }
}
