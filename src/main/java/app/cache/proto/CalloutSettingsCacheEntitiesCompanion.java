/*
 * Returns the kotlinx.serialization serializer for CalloutSettingsCacheEntities, delegating to
 * that type's own companion.
 */
package app.cache.proto;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class CalloutSettingsCacheEntitiesCompanion {

  @NotNull
  public final KSerializer serializer() {
    return CalloutSettingsCacheEntities.Companion.serializer();
  }
}
