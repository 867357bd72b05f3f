/*
 * Returns the serializer for ElveLixCacheEntity, obtained from that type's companion object.
 */
package app.cache.proto;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class ElveLixCompanion {

  @NotNull
  public final KSerializer serializer() {
    return ElveLixCacheEntity.Companion.serializer();
  }
}
