/*
 * Returns UserUpdateModel's companion serializer; the class itself holds no state.
 */
package app.serialization;

import org.jetbrains.annotations.NotNull;

public final class SubscriptionPlanSerializers {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return UserUpdateModel.Companion.serializer();
    }
}
