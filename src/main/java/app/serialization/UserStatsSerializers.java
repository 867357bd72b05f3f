package app.serialization;

import org.jetbrains.annotations.NotNull;

public final class UserStatsSerializers {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return AddRecentlyPlayedModel.Companion.serializer();
    }
}
