/*
 * Holder whose serializer() treats DomainMapper.a as a LazyValue and returns its getValue() result
 * cast to KSerializer.
 */
package app.insights;

import kotlinx.serialization.KSerializer;

import lazy.LazyValue;

import org.jetbrains.annotations.NotNull;

public final class ImageValueSerializers {
    @NotNull
    public final KSerializer serializer() {
        LazyValue lazyValue = (LazyValue) DomainMapper.a;
        return (KSerializer) lazyValue.getValue();
    }
}
