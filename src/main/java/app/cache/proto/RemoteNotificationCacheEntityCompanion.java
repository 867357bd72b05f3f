/*
 * Returns the kotlinx.serialization serializer for RemoteNotificationCacheEntity, delegating to
 * that type's own companion.
 */
package app.cache.proto;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class RemoteNotificationCacheEntityCompanion {

  @NotNull
  public final KSerializer serializer() {
    return RemoteNotificationCacheEntity.Companion.serializer();
  }
}
