/*
 * Returns the serializer for UserProgressCacheEntity, obtained from that type's companion object
 * on each call.
 */
package app.cache.proto;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class UserProgressCacheCompanion {

  @NotNull
  public final KSerializer serializer() {
    return UserProgressCacheEntity.Companion.serializer();
  }
}
