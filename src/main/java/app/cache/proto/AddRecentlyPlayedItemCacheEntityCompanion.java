/*
 * Returns the kotlinx.serialization serializer for AddRecentlyPlayedItemCacheEntity, taken from
 * that type's companion object.
 */
package app.cache.proto;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class AddRecentlyPlayedItemCacheEntityCompanion {

  @NotNull
  public final KSerializer serializer() {
    return AddRecentlyPlayedItemCacheEntity.Companion.serializer();
  }
}
