/*
 * Returns the kotlinx.serialization serializer for SearchFilterCacheEntity, delegating to that
 * type's own companion.
 */
package app.cache.proto;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class SearchFilterCacheEntityCompanion {

  @NotNull
  public final KSerializer serializer() {
    return SearchFilterCacheEntity.Companion.serializer();
  }
}
