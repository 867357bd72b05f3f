/*
 * Returns the serializer for UpdateUserProgressCacheEntity, obtained from that type's companion
 * object on each call.
 */
package app.cache.proto;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class UpdateUserProgressCompanion {

  @NotNull
  public final KSerializer serializer() {
    return UpdateUserProgressCacheEntity.Companion.serializer();
  }
}
