package app.serialization;

import org.jetbrains.annotations.NotNull;

public final class SubscriptionDetailsSerializers {
    @NotNull
    public final m10.b_2 serializer() {
        return UserProgressModelSerializer.INSTANCE;
    }
}
