/*
 * Returns the single EmailNotificationSettingsCacheEntitySerializer.INSTANCE from serializer();
 * the entity's static Companion field holds an instance of this class.
 */
package app.cache.proto;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class EmailNotificationSettingsCacheEntitySerializer2 {
    @NotNull
    public final KSerializer serializer() {
        return EmailNotificationSettingsCacheEntitySerializer.INSTANCE;
    }
}
