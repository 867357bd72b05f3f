/*
 * Returns UserProgressModel's companion serializer; the class itself holds no state.
 */
package app.serialization;

import org.jetbrains.annotations.NotNull;

public final class SubscriptionDetailsSerializers {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return UserProgressModel.Companion.serializer();
    }
}
