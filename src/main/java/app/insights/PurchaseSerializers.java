/*
 * Holder whose serializer() returns the static PurchaseItemSerializers.a field, the same object
 * SerializerProvider's kind 22 wraps.
 */
package app.insights;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class PurchaseSerializers {
    @NotNull
    public final KSerializer serializer() {
        return PurchaseItemSerializers.a;
    }
}
