/*
 * Returns the serializer for UpdateUserProgressItemCacheEntity, obtained from that type's
 * companion object on each call.
 */
package app.cache.proto;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class UpdateUserProgressItemCacheCompanion {

  @NotNull
  public final KSerializer serializer() {
    return UpdateUserProgressItemCacheEntity.Companion.serializer();
  }
}
