/*
 * Returns the kotlinx.serialization serializer for TrendsWeeklyEntriesCacheEntity, delegating to
 * that type's own companion.
 */
package app.cache.proto;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class TrendsWeeklyEntriesCacheEntityCompanion {

  @NotNull
  public final KSerializer serializer() {
    return TrendsWeeklyEntriesCacheEntity.Companion.serializer();
  }
}
