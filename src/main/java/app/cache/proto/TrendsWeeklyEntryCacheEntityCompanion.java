/*
 * Returns the kotlinx.serialization serializer for TrendsWeeklyEntryCacheEntity, delegating to
 * that type's own companion.
 */
package app.cache.proto;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class TrendsWeeklyEntryCacheEntityCompanion {

  @NotNull
  public final KSerializer serializer() {
    return TrendsWeeklyEntryCacheEntity.Companion.serializer();
  }
}
