/*
 * Returns the kotlinx.serialization serializer for SearchResultItemCacheEntity, delegating to that
 * type's own companion.
 */
package app.cache.proto;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class SearchResultItemCacheEntityCompanion {

  @NotNull
  public final KSerializer serializer() {
    return SearchResultItemCacheEntity.Companion.serializer();
  }
}
