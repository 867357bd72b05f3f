/*
 * Holder whose serializer() treats ListItem.a as a LazyValue and returns its getValue() result
 * cast to KSerializer.
 */
package app.insights;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

import lazy.LazyValue;

public final class ObjectIdSerializers {
    @NotNull
    public final KSerializer serializer() {
        LazyValue lazyValue = (LazyValue) ListItem.a;
        return (KSerializer) lazyValue.getValue();
    }
}
