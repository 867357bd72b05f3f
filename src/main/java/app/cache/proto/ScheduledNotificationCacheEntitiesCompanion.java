/*
 * Returns the kotlinx.serialization serializer for ScheduledNotificationCacheEntities, delegating
 * to that type's own companion object.
 */
package app.cache.proto;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class ScheduledNotificationCacheEntitiesCompanion {

  @NotNull
  public final KSerializer serializer() {
    return ScheduledNotificationCacheEntities.Companion.serializer();
  }
}
