/*
 * Returns the shared RemoteNotificationSettingsCacheEntitySerializer.INSTANCE from serializer();
 * the entity's static Companion field is an instance of this class.
 */
package app.cache.proto;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class RemoteNotificationSettingsCacheEntitySerializer2 {
    @NotNull
    public final KSerializer serializer() {
        return RemoteNotificationSettingsCacheEntitySerializer.INSTANCE;
    }
}
