/*
 * Returns CalloutSettingsCacheEntitySerializer.INSTANCE directly as the serializer for a single
 * callout settings entry.
 */
package app.cache.proto;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class CalloutSettingsCacheEntityCompanion {

  @NotNull
  public final KSerializer serializer() {
    return CalloutSettingsCacheEntitySerializer.INSTANCE;
  }
}
