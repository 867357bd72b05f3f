/*
 * Returns the kotlinx.serialization serializer for AddRecentlyPlayedCacheEntity by asking that
 * type's own companion.
 */
package app.cache.proto;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class AddRecentlyPlayedCacheEntityCompanion {

  @NotNull
  public final KSerializer serializer() {
    return AddRecentlyPlayedCacheEntity.Companion.serializer();
  }
}
