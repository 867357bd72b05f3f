/*
 * Returns the kotlinx.serialization serializer for LongBoardingCurrentStep, delegating to that
 * type's own companion.
 */
package app.cache.proto;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class LongBoardingCurrentStepCompanion {

  @NotNull
  public final KSerializer serializer() {
    return LongBoardingCurrentStep.Companion.serializer();
  }
}
