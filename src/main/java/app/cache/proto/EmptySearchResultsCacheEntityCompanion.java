/*
 * Returns EmptySearchResultsCacheEntitySerializer.INSTANCE directly as the serializer for empty
 * search result cache entries.
 */
package app.cache.proto;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class EmptySearchResultsCacheEntityCompanion {

  @NotNull
  public final KSerializer serializer() {
    return EmptySearchResultsCacheEntitySerializer.INSTANCE;
  }
}
