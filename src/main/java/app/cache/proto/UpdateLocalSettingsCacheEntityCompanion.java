/*
 * Returns the kotlinx.serialization serializer for UpdateLocalSettingsCacheEntity, delegating to
 * that type's own companion.
 */
package app.cache.proto;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class UpdateLocalSettingsCacheEntityCompanion {

  @NotNull
  public final KSerializer serializer() {
    return UpdateLocalSettingsCacheEntity.Companion.serializer();
  }
}
