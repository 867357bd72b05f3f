/*
 * Returns the kotlinx.serialization serializer for PracticeFrequencyType, delegating to that
 * type's own companion object.
 */
package app.cache.proto;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class PracticeFrequencyTypeCompanion {

  @NotNull
  public final KSerializer serializer() {
    return PracticeFrequencyType.Companion.serializer();
  }
}
