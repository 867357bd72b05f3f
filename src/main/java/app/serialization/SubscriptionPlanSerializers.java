package app.serialization;

import org.jetbrains.annotations.NotNull;

public final class SubscriptionPlanSerializers {
    @NotNull
    public final m10.b_2 serializer() {
        return UserUpdateModelSerializer.instance;
    }
}
