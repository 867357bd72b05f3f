/*
 * Returns the kotlinx.serialization serializer for a single ScheduledNotificationCacheEntity,
 * delegating to that type's own companion.
 */
package app.cache.proto;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class ScheduledNotificationCacheEntityCompanion {

  @NotNull
  public final KSerializer serializer() {
    return ScheduledNotificationCacheEntity.Companion.serializer();
  }
}
