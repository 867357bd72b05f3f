/*
 * Returns the kotlinx.serialization serializer for GarraFenPreferencesCacheEntity, delegating to
 * that type's own companion.
 */
package app.cache.proto;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class GarraFenPreferencesCacheEntityCompanion {

  @NotNull
  public final KSerializer serializer() {
    return GarraFenPreferencesCacheEntity.Companion.serializer();
  }
}
