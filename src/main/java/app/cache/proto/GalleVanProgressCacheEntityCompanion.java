/*
 * Returns the kotlinx.serialization serializer for GalleVanProgressCacheEntity, delegating to that
 * type's own companion.
 */
package app.cache.proto;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class GalleVanProgressCacheEntityCompanion {

  @NotNull
  public final KSerializer serializer() {
    return GalleVanProgressCacheEntity.Companion.serializer();
  }
}
