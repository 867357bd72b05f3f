/*
 * Serializable interface, implemented by DoubleValue, with CompletionScreenEntityMapper as its
 * serializer and the TimestampSerializers singleton as its Companion.
 */
package app.insights;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

@Serializable(with = CompletionScreenEntityMapper.class)
public interface NumericValue {
    @NotNull
    public static final TimestampSerializers Companion = TimestampSerializers.instance;
}
