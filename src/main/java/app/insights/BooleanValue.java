/*
 * Serializable interface, implemented by LongValueAlt, with CompletionScreenEntityMapper as its
 * serializer and the BooleanValueSerializers singleton as its Companion.
 */
package app.insights;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

@Serializable(with = CompletionScreenEntityMapper.class)
public interface BooleanValue {
    @NotNull
    public static final BooleanValueSerializers Companion = BooleanValueSerializers.instance;
}
