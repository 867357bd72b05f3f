/*
 * Returns the kotlinx.serialization serializer for ProgressType, taken from its own companion
 * object.
 */
package app.cache.proto;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class ProgressTypeCompanion {

  @NotNull
  public final KSerializer serializer() {
    return ProgressType.Companion.serializer();
  }
}
