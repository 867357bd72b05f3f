/*
 * Returns BookmarkCacheEntitySerializer.INSTANCE directly as the kotlinx.serialization serializer
 * for bookmark cache entries.
 */
package app.cache.proto;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class BookmarkCacheEntityCompanion {

  @NotNull
  public final KSerializer serializer() {
    return BookmarkCacheEntitySerializer.INSTANCE;
  }
}
