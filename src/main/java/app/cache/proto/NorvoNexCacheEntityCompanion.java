/*
 * Returns the kotlinx.serialization serializer for NorvoNexCacheEntity, taken from its own
 * companion.
 */
package app.cache.proto;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class NorvoNexCacheEntityCompanion {

  @NotNull
  public final KSerializer serializer() {
    return NorvoNexCacheEntity.Companion.serializer();
  }
}
