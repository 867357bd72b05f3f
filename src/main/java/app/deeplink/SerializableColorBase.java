package app.deeplink;

import app.serializers.SerializationStrategy;

import org.jetbrains.annotations.NotNull;

public final class SerializableColorBase {
    @NotNull
    public final SerializationStrategy serializer() {
        return DeepLinkShareParametersSerializer.instance;
    }
}
