/*
 * Returns the serializer for PushNotificationIdsCacheEntity, obtained from that type's companion
 * object.
 */
package app.cache.proto;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class PushNotificationIdsCompanion {

  @NotNull
  public final KSerializer serializer() {
    return PushNotificationIdsCacheEntity.Companion.serializer();
  }
}
