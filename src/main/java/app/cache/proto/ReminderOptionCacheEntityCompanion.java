/*
 * Returns the kotlinx.serialization serializer for ReminderOptionCacheEntity, delegating to that
 * type's own companion.
 */
package app.cache.proto;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class ReminderOptionCacheEntityCompanion {

  @NotNull
  public final KSerializer serializer() {
    return ReminderOptionCacheEntity.Companion.serializer();
  }
}
