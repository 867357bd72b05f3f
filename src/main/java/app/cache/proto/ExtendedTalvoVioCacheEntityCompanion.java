/*
 * Returns the kotlinx.serialization serializer for ExtendedTalvoVioCacheEntity, delegating to that
 * type's own companion.
 */
package app.cache.proto;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class ExtendedTalvoVioCacheEntityCompanion {

  @NotNull
  public final KSerializer serializer() {
    return ExtendedTalvoVioCacheEntity.Companion.serializer();
  }
}
