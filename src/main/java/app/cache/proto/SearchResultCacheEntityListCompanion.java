/*
 * Returns the kotlinx.serialization serializer for SearchResultCacheEntityList, delegating to that
 * type's own companion.
 */
package app.cache.proto;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class SearchResultCacheEntityListCompanion {

  @NotNull
  public final KSerializer serializer() {
    return SearchResultCacheEntityList.Companion.serializer();
  }
}
