/*
 * Returns BackgroundAudioTypeSettingsCacheSerializer.INSTANCE directly, without going through
 * another companion object, as the serializer for this type.
 */
package app.cache.proto;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class BackgroundAudioTypeSettingsCacheEntityCompanion {

  @NotNull
  public final KSerializer serializer() {
    return BackgroundAudioTypeSettingsCacheSerializer.INSTANCE;
  }
}
