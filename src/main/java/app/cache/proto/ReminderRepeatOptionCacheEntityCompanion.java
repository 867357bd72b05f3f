/*
 * Returns ReminderRepeatOptionCacheSerializer.INSTANCE directly as the serializer for reminder
 * repeat option entries.
 */
package app.cache.proto;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class ReminderRepeatOptionCacheEntityCompanion {

  @NotNull
  public final KSerializer serializer() {
    return ReminderRepeatOptionCacheSerializer.INSTANCE;
  }
}
