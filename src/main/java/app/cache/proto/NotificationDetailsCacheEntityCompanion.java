/*
 * Returns the kotlinx.serialization serializer for NotificationDetailsCacheEntity, delegating to
 * that type's own companion.
 */
package app.cache.proto;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class NotificationDetailsCacheEntityCompanion {

  @NotNull
  public final KSerializer serializer() {
    return NotificationDetailsCacheEntity.Companion.serializer();
  }
}
