/*
 * Returns the serializer for IxriDorSettingsCacheEntity, obtained from that type's companion
 * object on each call.
 */
package app.cache.proto;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class IxriDorSettingsCompanion {

  @NotNull
  public final KSerializer serializer() {
    return IxriDorSettingsCacheEntity.Companion.serializer();
  }
}
