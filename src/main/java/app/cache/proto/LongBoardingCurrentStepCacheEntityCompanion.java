/*
 * Returns the kotlinx.serialization serializer for LongBoardingCurrentStepCacheEntity, delegating
 * to that type's own companion object.
 */
package app.cache.proto;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class LongBoardingCurrentStepCacheEntityCompanion {

  @NotNull
  public final KSerializer serializer() {
    return LongBoardingCurrentStepCacheEntity.Companion.serializer();
  }
}
