package app.serialization;

import org.jetbrains.annotations.NotNull;

public final class UserStatsSerializers {
    @NotNull
    public final m10.b_2 serializer() {
        return AddRecentlyPlayedModelSerializer.instance;
    }
}
