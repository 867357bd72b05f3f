/*
 * Returns the kotlinx.serialization serializer for TrendsSectionCacheEntity, delegating to that
 * type's own companion.
 */
package app.cache.proto;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class TrendsSectionCacheEntityCompanion {

  @NotNull
  public final KSerializer serializer() {
    return TrendsSectionCacheEntity.Companion.serializer();
  }
}
