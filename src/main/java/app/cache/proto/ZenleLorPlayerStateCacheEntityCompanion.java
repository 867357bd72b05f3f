/*
 * Returns ZenleLorPlayerStateCacheEntitySerializer.INSTANCE directly as the kotlinx.serialization
 * serializer for this player state entity.
 */
package app.cache.proto;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class ZenleLorPlayerStateCacheEntityCompanion {

  @NotNull
  public final KSerializer serializer() {
    return ZenleLorPlayerStateCacheEntitySerializer.INSTANCE;
  }
}
