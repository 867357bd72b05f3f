/*
 * Returns the kotlinx.serialization serializer for BackgroundAudioPreferencesCacheEntity, fetched
 * from that type's companion object.
 */
package app.cache.proto;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class BackgroundAudioPreferencesCacheEntityCompanion {

  @NotNull
  public final KSerializer serializer() {
    return BackgroundAudioPreferencesCacheEntity.Companion.serializer();
  }
}
