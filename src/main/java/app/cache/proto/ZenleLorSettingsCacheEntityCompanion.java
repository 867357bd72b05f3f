/*
 * Returns the kotlinx.serialization serializer for ZenleLorSettingsCacheEntity, delegating to that
 * type's own companion.
 */
package app.cache.proto;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class ZenleLorSettingsCacheEntityCompanion {

  @NotNull
  public final KSerializer serializer() {
    return ZenleLorSettingsCacheEntity.Companion.serializer();
  }
}
