/*
 * Returns the kotlinx.serialization serializer for ClosingMethodCacheType, delegating to that
 * type's own companion object.
 */
package app.cache.proto;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class ClosingMethodCacheTypeCompanion {

  @NotNull
  public final KSerializer serializer() {
    return ClosingMethodCacheType.Companion.serializer();
  }
}
