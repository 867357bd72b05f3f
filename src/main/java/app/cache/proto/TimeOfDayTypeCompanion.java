/*
 * Returns the kotlinx.serialization serializer for TimeOfDayType, taken from its own companion.
 */
package app.cache.proto;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class TimeOfDayTypeCompanion {

  @NotNull
  public final KSerializer serializer() {
    return TimeOfDayType.Companion.serializer();
  }
}
