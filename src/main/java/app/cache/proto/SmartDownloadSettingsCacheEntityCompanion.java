/*
 * Returns SmartDownloadSettingsSerializer.INSTANCE directly as the kotlinx.serialization
 * serializer for smart download settings.
 */
package app.cache.proto;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class SmartDownloadSettingsCacheEntityCompanion {

  @NotNull
  public final KSerializer serializer() {
    return SmartDownloadSettingsSerializer.INSTANCE;
  }
}
