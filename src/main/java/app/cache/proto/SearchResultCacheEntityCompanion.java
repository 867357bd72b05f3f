/*
 * Returns the kotlinx.serialization serializer for SearchResultCacheEntity, delegating to that
 * type's own companion.
 */
package app.cache.proto;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class SearchResultCacheEntityCompanion {

  @NotNull
  public final KSerializer serializer() {
    return SearchResultCacheEntity.Companion.serializer();
  }
}
