/*
 * Holder whose serializer() returns the static ReadyFlowCollector.a field, the object
 * SerializerProvider's kind 17 wraps.
 */
package app.insights;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class ValueSerializersAlt {
    @NotNull
    public final KSerializer serializer() {
        return ReadyFlowCollector.a;
    }
}
