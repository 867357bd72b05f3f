/*
 * Returns ProfileTrendsCacheEntitySerializer.INSTANCE directly as the kotlinx.serialization
 * serializer for profile trends entries.
 */
package app.cache.proto;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class ProfileTrendsCacheEntityCompanion {

  @NotNull
  public final KSerializer serializer() {
    return ProfileTrendsCacheEntitySerializer.INSTANCE;
  }
}
