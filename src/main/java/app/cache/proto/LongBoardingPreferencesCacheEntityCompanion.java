/*
 * Returns the kotlinx.serialization serializer for LongBoardingPreferencesCacheEntity, delegating
 * to that type's own companion object.
 */
package app.cache.proto;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class LongBoardingPreferencesCacheEntityCompanion {

  @NotNull
  public final KSerializer serializer() {
    return LongBoardingPreferencesCacheEntity.Companion.serializer();
  }
}
