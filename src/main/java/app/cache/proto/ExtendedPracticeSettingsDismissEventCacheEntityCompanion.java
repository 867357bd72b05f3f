/*
 * Returns ExtendedPracticeSettingsDismissEventCacheEntitySerializer.INSTANCE directly as the
 * kotlinx.serialization serializer for this dismiss event entity.
 */
package app.cache.proto;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class ExtendedPracticeSettingsDismissEventCacheEntityCompanion {

  @NotNull
  public final KSerializer serializer() {
    return ExtendedPracticeSettingsDismissEventCacheEntitySerializer.INSTANCE;
  }
}
