/*
 * Returns the kotlinx.serialization serializer for SearchFilterCacheEntityType, delegating to that
 * type's own companion.
 */
package app.cache.proto;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class SearchFilterCacheEntityTypeCompanion {

  @NotNull
  public final KSerializer serializer() {
    return SearchFilterCacheEntityType.Companion.serializer();
  }
}
