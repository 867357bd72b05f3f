/*
 * Returns the DeepLinkShareParameters serializer obtained from its companion, typed as a kotlinx
 * SerializationStrategy.
 */
package app.deeplink;

import kotlinx.serialization.SerializationStrategy;

import org.jetbrains.annotations.NotNull;

public final class SerializableColorBase {
    @NotNull
    public final SerializationStrategy serializer() {
        return org.quasania.android.deeplinks.DeepLinkShareParameters.Companion.serializer();
    }
}
