/*
 * Serializable interface, implemented by LongValue, with CompletionScreenEntityMapper as its
 * serializer and the DoubleSerializers singleton as its Companion.
 */
package app.insights;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

@Serializable(with = CompletionScreenEntityMapper.class)
public interface  NumericValueMarker {
    @NotNull
    public static final DoubleSerializers Companion = DoubleSerializers.instance;
}
